/*
 * Pages the member booking list into a pull-to-refresh view. Refresh fetches from offset "0" and
 * replaces the list; load-more fetches from the view's current item count and appends. No list
 * type is sent. Both methods send no request at all when the view is null.
 */
package com.valrorio.app.module.mine.presenter;

import android.support.annotation.Nullable;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingOfMineData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class PtrPresenterImplApptAdvise implements PtrPresenter {

    private PtrView<MResMemberBookingOfMineData> mPtrView;

    /**
     * Number of items requested per page, sent as a string.
     */
    private int size = 20;
    public PtrPresenterImplApptAdvise(PtrView<MResMemberBookingOfMineData> ptrView) {
        mPtrView = ptrView;
    }

    @Override
    public void onRefresh() {
        // A null view means no request is made, so the callbacks below can use mPtrView directly.
        if (mPtrView != null) {
            Request.getMemberBookingListMyBooking("0", String.valueOf(size),ListenerAdapter.createArrayListener(MResMemberBookingOfMineData.class,new UsualDataBackListener<List<MResMemberBookingOfMineData>>(mPtrView,true,true,false){
                @Override
                protected void onComplete(boolean success, @Nullable List<MResMemberBookingOfMineData> data) {
                    if (success) {
                        // A successful first page replaces the current list.
                        mPtrView.setListDatas(data);
                    }else{
                        // On failure no data is set and only onLoadComplete is called.
                        mPtrView.onLoadComplete();
                    }
                }
            }));
        }
    }

    @Override
    public void onLoadMore() {
        if (mPtrView != null) {
            // With 25 items already loaded, the next request uses offset 25 and size 20, and the
            // result is appended on success.
            Request.getMemberBookingListMyBooking(String.valueOf(mPtrView.getListSize()), String.valueOf(size),ListenerAdapter.createArrayListener(MResMemberBookingOfMineData.class,new UsualDataBackListener<List<MResMemberBookingOfMineData>>(mPtrView,true,true,false){
                @Override
                protected void onComplete(boolean success, @Nullable List<MResMemberBookingOfMineData> data) {
                    if (success) {
                        mPtrView.addListDatas(data);
                    }else{
                        // A failed page adds nothing and only calls onLoadComplete.
                        mPtrView.onLoadComplete();
                    }
                }
            }));
        }
    }
}
