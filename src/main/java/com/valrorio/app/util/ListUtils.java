package com.valrorio.app.util;

import java.util.Collection;

/**
 * ListUtils
 */
public class ListUtils {

    /** True for null or no items. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
