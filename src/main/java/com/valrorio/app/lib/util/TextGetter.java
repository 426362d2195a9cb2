package com.valrorio.app.lib.util;

/**
 * Gives the text that shows an item, for example in a wheel or a select dialog.
 */
public interface TextGetter<T> {

    String getText(T obj);
}
