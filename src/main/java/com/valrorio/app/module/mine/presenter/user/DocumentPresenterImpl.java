/*
 * Loads the help document list into a PtrView as a single page. Each refresh fetches the whole
 * list again, and loading more makes no request.
 */
package com.valrorio.app.module.mine.presenter.user;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonHelpListData;
import com.valrorio.app.util.request.Request;

import java.util.List;

/**
 * 文档
 */
public class DocumentPresenterImpl implements PtrPresenter {

    /**
     * Both receives the list and is bound to the reply listener; when it is null, onRefresh does
     * nothing.
     */
    private PtrView<MResCommonHelpListData> mPtrView;

    public DocumentPresenterImpl(PtrView<MResCommonHelpListData> ptrView) {
        mPtrView = ptrView;
    }

    @Override
    public void onRefresh() {
        if (mPtrView != null) {
            Request.getCommonHelpList(
                    ListenerAdapter.createArrayListener(MResCommonHelpListData.class,
                            new UsualDataBackListener<List<MResCommonHelpListData>>(mPtrView) {
                                @Override
                                protected void onComplete(boolean success, List<MResCommonHelpListData> data) {
                                    // On success setListDatas gets the whole list. On failure only
                                    // onLoadComplete is called, and the view's data is left
                                    // unchanged.
                                    if (success) {
                                        mPtrView.setListDatas(data);
                                    } else {
                                        mPtrView.onLoadComplete();
                                    }
                                }
                            }));
        }
    }

    /**
     * The whole list arrives in one request, so no further page is requested.
     */
    @Override
    public void onLoadMore() {

    }
}
