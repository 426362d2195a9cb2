/*
 * Contract for setting or clearing a concern of the given type string.
 */
package com.valrorio.app.module.mine.presenter;

public interface IConcern {

    void concern(String type,boolean isConcern);
}
