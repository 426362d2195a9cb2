package com.valrorio.app.module.mine.intf;

import com.valrorio.app.module.mine.model.Callback;

/**
 * Loads data of type T for an account and delivers it through the callback.
 */
public interface ILoadData<T> {
    /**
     * 加载数据
     *
     * @param accountId
     * @param listener
     */
    void loadData(long accountId, Callback<T> listener);
}
