/*
 * Pages the seen-video list into a pull-to-refresh view, with no type parameter. Refresh fetches
 * from offset 0 and replaces the data; load-more fetches from the view's current item count and
 * appends. Both methods skip the request entirely when the view is null. A failed request only
 * calls onLoadComplete.
 */
package com.valrorio.app.module.mine.presenter;

import android.support.annotation.Nullable;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoListData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class PtrPresenterImplVideo implements PtrPresenter {

    private PtrView<MResMemberVideoListData> mPtrView;

    /**
     * Number of items requested per page, sent as a string.
     */
    private int size = 20;
    public PtrPresenterImplVideo(PtrView<MResMemberVideoListData> ptrView) {
        mPtrView = ptrView;
    }

    @Override
    public void onRefresh() {
        // When the view is null, no request is sent, so the callbacks never see a null mPtrView.
        if (mPtrView != null) {
            Request.getMemberVideoListSeen(String.valueOf(0), String.valueOf(size),ListenerAdapter.createArrayListener(MResMemberVideoListData.class,new UsualDataBackListener<List<MResMemberVideoListData>>(mPtrView,true,true,false){
                @Override
                protected void onComplete(boolean success, @Nullable List<MResMemberVideoListData> data) {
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
    }

    @Override
    public void onLoadMore() {
        if (mPtrView != null) {
            // With 40 items loaded, the next request is offset 40, size 20.
            Request.getMemberVideoListSeen(String.valueOf(mPtrView.getListSize()), String.valueOf(size),ListenerAdapter.createArrayListener(MResMemberVideoListData.class,new UsualDataBackListener<List<MResMemberVideoListData>>(mPtrView,true,true,false){
                @Override
                protected void onComplete(boolean success, @Nullable List<MResMemberVideoListData> data) {
                    if (success) {
                        // On success the page is appended to the existing items.
                        mPtrView.addListDatas(data);
                    }else{
                        mPtrView.onLoadComplete();
                    }
                }
            }));
        }
    }
}
