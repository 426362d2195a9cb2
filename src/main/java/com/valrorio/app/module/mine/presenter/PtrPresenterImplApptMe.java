/*
 * Pages the list returned by getExpertBookingListBookingMe into a pull-to-refresh view. Refresh
 * asks for offset "0" and replaces the data; load-more asks from the view's current item count and
 * appends. No list type is sent. Each method does nothing when the view is null, and a failed
 * request only ends loading through onLoadComplete.
 */
package com.valrorio.app.module.mine.presenter;

import android.support.annotation.Nullable;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertBookingListOfMineData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class PtrPresenterImplApptMe implements PtrPresenter {

    private PtrView<MResExpertBookingListOfMineData> mPtrView;

    /**
     * Number of items requested per page, sent as a string.
     */
    private int size = 20;
    public PtrPresenterImplApptMe(PtrView<MResExpertBookingListOfMineData> ptrView) {
        mPtrView = ptrView;
    }

    @Override
    public void onRefresh() {
        // The null check guards both the request and the callbacks, which use mPtrView without
        // checking it again.
        if (mPtrView != null) {
            Request.getExpertBookingListBookingMe("0", String.valueOf(size),ListenerAdapter.createArrayListener(MResExpertBookingListOfMineData.class,new UsualDataBackListener<List<MResExpertBookingListOfMineData>>(mPtrView,true,true,false){
                @Override
                protected void onComplete(boolean success, @Nullable List<MResExpertBookingListOfMineData> data) {
                    if (success) {
                        // A successful refresh replaces the current items with the first page.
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
            // The offset equals the items already shown. With 20 loaded, the request asks for 20
            // more starting at offset 20.
            Request.getExpertBookingListBookingMe(String.valueOf(mPtrView.getListSize()), String.valueOf(size),ListenerAdapter.createArrayListener(MResExpertBookingListOfMineData.class,new UsualDataBackListener<List<MResExpertBookingListOfMineData>>(mPtrView,true,true,false){
                @Override
                protected void onComplete(boolean success, @Nullable List<MResExpertBookingListOfMineData> data) {
                    if (success) {
                        // On success the page is appended rather than replacing the list.
                        mPtrView.addListDatas(data);
                    }else{
                        mPtrView.onLoadComplete();
                    }
                }
            }));
        }
    }
}
