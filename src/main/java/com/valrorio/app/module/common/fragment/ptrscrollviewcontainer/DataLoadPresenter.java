/*
 * Declares a data load whose result is delivered through the given Callback.
 */
package com.valrorio.app.module.common.fragment.ptrscrollviewcontainer;

import com.valrorio.app.module.mine.model.Callback;

public interface DataLoadPresenter<T> {
    void loadData(Callback<T> callback, String... indication);
}
