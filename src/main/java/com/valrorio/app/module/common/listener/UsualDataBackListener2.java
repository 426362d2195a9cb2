/*
 * Narrows UsualDataBackListener by redeclaring onComplete as abstract, so every concrete subclass
 * must implement it; both constructors only forward their arguments to the parent.
 */
package com.valrorio.app.module.common.listener;

import com.valrorio.app.framework.fragment.FragmentListener;

public abstract class UsualDataBackListener2<T> extends UsualDataBackListener<T> {
    public UsualDataBackListener2(FragmentListener.UsualViewOperator fragment) {
        super(fragment);
    }

    public UsualDataBackListener2(FragmentListener.UsualViewOperator fragment, boolean isTipError, boolean isToLogin, boolean isShowLoading) {
        super(fragment, isTipError, isToLogin, isShowLoading);
    }

    @Override
    public abstract void onComplete(boolean success, T reultData);

}
