/*
 * Pages an adviser's booking list into a pull-to-refresh view. onRefresh asks for the first page
 * and hands it to setListDatas, while onLoadMore asks for the page after the rows already shown
 * and hands it to addListDatas. Both read type, adviser id and current list size from the same
 * view, which is also the listener's operator.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.module.listen.view.AdviserSubPtrView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingListData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class AppointmentAdviserSubPtrPresenterImpl extends AbsAdviserSubPtrPresenterImpl<MResMemberBookingListData> {

    /**
     * Page size sent with every request, so each request asks for 20 rows.
     */
    private int size = 20;

    private AdviserSubPtrView mSubPtrView;

    public AppointmentAdviserSubPtrPresenterImpl(PtrView<MResMemberBookingListData> ptrView) {
        super(ptrView);
        // onRefresh and onLoadMore use mSubPtrView without a null check, so the view passed in
        // must implement AdviserSubPtrView.
        if (ptrView instanceof AdviserSubPtrView) {
            mSubPtrView = (AdviserSubPtrView) ptrView;
        }
    }

    @Override
    public void onRefresh() {
        Request.getMemberBookingListBooking(
                mSubPtrView.getType(),
                String.valueOf(mSubPtrView.getAdviserId()),
                true,
                "0",
                String.valueOf(size),
                ListenerAdapter.createArrayListener(MResMemberBookingListData.class,
                        new UsualDataBackListener<List<MResMemberBookingListData>>(mSubPtrView) {

                            @Override
                            protected void onComplete(boolean isSuccess, List<MResMemberBookingListData> data) {
                                if (isSuccess) {
                                    mSubPtrView.setListDatas(data);
                                } else {
                                    // On failure the list is left unchanged and only
                                    // onLoadComplete is called.
                                    mSubPtrView.onLoadComplete();
                                }
                            }
                        }));
    }

    @Override
    public void onLoadMore() {
        // The offset is the number of rows already held: with 40 rows shown, the request asks for
        // offset "40" and count "20".
        Request.getMemberBookingListBooking(
                mSubPtrView.getType(),
                String.valueOf(mSubPtrView.getAdviserId()),
                true,
                String.valueOf(mSubPtrView.getListSize()),
                String.valueOf(size),
                ListenerAdapter.createArrayListener(MResMemberBookingListData.class,
                        new UsualDataBackListener<List<MResMemberBookingListData>>(mSubPtrView) {

                            @Override
                            protected void onComplete(boolean isSuccess, List<MResMemberBookingListData> data) {
                                if (isSuccess) {
                                    mSubPtrView.addListDatas(data);
                                } else {
                                    // A failed page keeps the existing rows, and a retry reuses
                                    // the same offset because the list size did not change.
                                    mSubPtrView.onLoadComplete();
                                }
                            }
                        }));
    }
}
