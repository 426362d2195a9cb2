/*
 * Pages the heard-question list into a pull-to-refresh view without sending a type. Refresh
 * requests offset "0" and replaces the list; load-more requests from the view's current item count
 * and appends. Failures call only onLoadComplete. Neither method checks the view for null.
 */
package com.valrorio.app.module.mine.presenter;

import android.support.annotation.Nullable;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberHeardQuestionListData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class PtrPresenterImplListen implements PtrPresenter {

    private PtrView<MResMemberHeardQuestionListData> mPtrView;

    /**
     * Number of items requested per page, sent as a string.
     */
    private int size = 20;
    public PtrPresenterImplListen(PtrView<MResMemberHeardQuestionListData> ptrView) {
        mPtrView = ptrView;
    }

    @Override
    public void onRefresh() {
        // The first page always starts at offset 0 and holds up to 20 items.
        Request.getMemberQuestionListHeard("0", String.valueOf(size),ListenerAdapter.createArrayListener(MResMemberHeardQuestionListData.class,new UsualDataBackListener<List<MResMemberHeardQuestionListData>>(mPtrView,true,true,false){
            @Override
            protected void onComplete(boolean success, @Nullable List<MResMemberHeardQuestionListData> data) {
                if (success) {
                    // On success the current list is replaced by this page.
                    mPtrView.setListDatas(data);
                }else{
                    // On failure no data method is called; only onLoadComplete runs.
                    mPtrView.onLoadComplete();
                }
            }
        }));
    }

    @Override
    public void onLoadMore() {
        // With 20 items shown, the next request is offset 20, size 20.
        Request.getMemberQuestionListHeard(String.valueOf(mPtrView.getListSize()), String.valueOf(size),ListenerAdapter.createArrayListener(MResMemberHeardQuestionListData.class,new UsualDataBackListener<List<MResMemberHeardQuestionListData>>(mPtrView,true,true,false){
            @Override
            protected void onComplete(boolean success, @Nullable List<MResMemberHeardQuestionListData> data) {
                if (success) {
                    // On success the new page is appended to the list.
                    mPtrView.addListDatas(data);
                }else{
                    mPtrView.onLoadComplete();
                }
            }
        }));
    }

}
