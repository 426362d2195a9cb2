/*
 * Base class for presenters that need the shared view-operation interface. The constructor stores
 * whatever operator it is given, with no null check. Subclasses read it back through the final
 * getter, which is marked nullable for that reason.
 */
package com.valrorio.app.module.mine.presenter;

import android.support.annotation.Nullable;

import com.valrorio.app.framework.fragment.FragmentListener;

/**
 * 如无特殊需求，其他操作需要统一格式的Presenter一般继承该类，用以获取带有通用化View操作功能的接口实例
 *
 */
public abstract class AbsBasePresenter {

    protected FragmentListener.UsualViewOperator mOperator;

    public AbsBasePresenter(FragmentListener.UsualViewOperator  operator) {
        mOperator = operator;
    }

    @Nullable
    protected final FragmentListener.UsualViewOperator getUsualOperator(){
        return mOperator;
    }

}
