/*
 * Declares the two actions of a pull-to-refresh list: refresh and load more.
 */
package com.valrorio.app.module.common.ptr.presenter;

public interface PtrPresenter {

    // 下拉刷新
    void onRefresh();

    // 上拉加载
    void onLoadMore();

}
