/*
 * Ties AbsBasePresenter to the DataLoadPresenter contract. The only code here is the constructor,
 * which hands the page's view operator on to the base class.
 */
package com.valrorio.app.module.common.fragment.ptrscrollviewcontainer;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;

/**
 * 详情数据加载Presenter的基类：保存页面的通用View操作接口（{@link #getUsualOperator()}），
 * 子类实现 {@link #loadData} 发起请求
 */
public abstract class AbsDataLoadPresenter<T> extends AbsBasePresenter implements DataLoadPresenter<T> {

    public AbsDataLoadPresenter(FragmentListener.UsualViewOperator operator) {
        super(operator);
    }
}
