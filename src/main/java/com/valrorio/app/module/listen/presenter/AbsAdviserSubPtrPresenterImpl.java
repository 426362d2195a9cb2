/*
 * Abstract base for adviser list presenters: it keeps the PtrView given at construction, and
 * subclasses supply the refresh and load-more requests that fill it.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;

import java.util.List;

public abstract class AbsAdviserSubPtrPresenterImpl<T> implements PtrPresenter {

    private PtrView<T> mPtrView;

    public AbsAdviserSubPtrPresenterImpl(PtrView<T> ptrView) {
        mPtrView = ptrView;
    }

    private void setDatas(List<T> datas) {
        mPtrView.setListDatas(datas);
    }

    private void addDatas(List<T> datas) {
        mPtrView.addListDatas(datas);
    }
}
