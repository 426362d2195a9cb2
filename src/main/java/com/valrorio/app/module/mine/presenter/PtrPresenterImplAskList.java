/*
 * Pages the member's question list into a pull-to-refresh view. Every request carries the list
 * type read from the view at call time. Refresh starts at offset 0 and replaces the data;
 * load-more starts at the current item count and appends. Failures call only onLoadComplete.
 * Neither method checks the view for null.
 */
package com.valrorio.app.module.mine.presenter;

import android.support.annotation.Nullable;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListOfMineData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class PtrPresenterImplAskList implements PtrPresenter {

    private PtrView<MResMemberQuestionListOfMineData> mPtrView;

    /**
     * Number of items requested per page, sent as a string.
     */
    private int size = 20;
    public PtrPresenterImplAskList(PtrView<MResMemberQuestionListOfMineData> ptrView) {
        mPtrView = ptrView;
    }

    @Override
    public void onRefresh() {
        // The type is read at call time, so switching the view's type followed by a refresh loads
        // the first 20 items of the new type.
        Request.getMemberQuestionListMyQuestion(mPtrView.getType(),String.valueOf(0), String.valueOf(size),ListenerAdapter.createArrayListener(MResMemberQuestionListOfMineData.class,new UsualDataBackListener<List<MResMemberQuestionListOfMineData>>(mPtrView,true,true,false){
            @Override
            protected void onComplete(boolean success, @Nullable List<MResMemberQuestionListOfMineData> data) {
                if (success) {
                    // On success the first page replaces the current list.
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
        // With 60 items loaded, the request asks for 20 items starting at offset 60, keeping the
        // same type; on success they are appended.
        Request.getMemberQuestionListMyQuestion(mPtrView.getType(),String.valueOf(mPtrView.getListSize()), String.valueOf(size),ListenerAdapter.createArrayListener(MResMemberQuestionListOfMineData.class,new UsualDataBackListener<List<MResMemberQuestionListOfMineData>>(mPtrView,true,true,false){
            @Override
            protected void onComplete(boolean success, @Nullable List<MResMemberQuestionListOfMineData> data) {
                if (success) {
                    mPtrView.addListDatas(data);
                }else{
                    mPtrView.onLoadComplete();
                }
            }
        }));
    }

}
