/*
 * Feeds a pull-to-refresh list of answered questions. Refresh requests the first page and replaces
 * the view's data. Load-more requests the next page, using the view's current item count as the
 * offset, and appends the result. Both methods read the list type from the view and take the page
 * size from one field. On failure the view only receives onLoadComplete.
 */
package com.valrorio.app.module.mine.presenter;

import android.support.annotation.Nullable;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertListAnsweredData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class PtrPresenterImplAnswerList implements PtrPresenter {

    private PtrView<MResExpertListAnsweredData> mPtrView;
    /**
     * Page size sent with every request. Offset and size both go out as strings.
     */
    private int size = 20;

    public PtrPresenterImplAnswerList(PtrView<MResExpertListAnsweredData> ptrView) {
        mPtrView = ptrView;
    }

    @Override
    public void onRefresh() {
        // Refresh always starts at offset 0 with a page of 20, so on success setListDatas replaces
        // whatever the list held.
        Request.getExpertQuestionListAnsweredQuestion(mPtrView.getType(), String.valueOf(0), String.valueOf(size),ListenerAdapter.createArrayListener(MResExpertListAnsweredData.class,new UsualDataBackListener<List<MResExpertListAnsweredData>>(mPtrView,true,true,false){
            @Override
            protected void onComplete(boolean success, @Nullable List<MResExpertListAnsweredData> data) {
                if (success) {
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
        // The offset is the number of items already shown. With 40 loaded, the request asks for 20
        // items starting at offset 40, and addListDatas appends them on success.
        Request.getExpertQuestionListAnsweredQuestion(mPtrView.getType(), String.valueOf(mPtrView.getListSize()), String.valueOf(size),ListenerAdapter.createArrayListener(MResExpertListAnsweredData.class,new UsualDataBackListener<List<MResExpertListAnsweredData>>(mPtrView,true,true,false){
            @Override
            protected void onComplete(boolean success, @Nullable List<MResExpertListAnsweredData> data) {
                if (success) {
                    mPtrView.addListDatas(data);
                }else{
                    mPtrView.onLoadComplete();
                }
            }
        }));
    }

}
