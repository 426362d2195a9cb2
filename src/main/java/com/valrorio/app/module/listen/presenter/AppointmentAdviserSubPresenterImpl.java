/*
 * Sends a booking request through Request and hands the parsed MResMemberBookingAddData, with its
 * success flag, back to the caller's Callback.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingAddData;
import com.valrorio.app.util.request.Request;

public class AppointmentAdviserSubPresenterImpl implements AppointmentAdviserSubPresenter {

    private FragmentListener.UsualViewOperator mOperator;

    /**
     * The operator is given to the response listener of every booking request.
     */
    public AppointmentAdviserSubPresenterImpl(FragmentListener.UsualViewOperator operator) {
        mOperator = operator;
    }

    @Override
    public void doBook(long uid, String question, final Callback<MResMemberBookingAddData> l) {
        // The uid goes out as a decimal string and the question text unchanged. If the callback is
        // null, the booking is still sent but nobody learns the result.
        Request.getMemberBookingAddBooking(
                String.valueOf(uid),
                question,
                ListenerAdapter.createObjectListener(MResMemberBookingAddData.class,
                        new UsualDataBackListener<MResMemberBookingAddData>(mOperator) {
                            @Override
                            protected void onComplete(boolean isSuccess, MResMemberBookingAddData data) {
                                if (l != null) {
                                    l.callback(isSuccess, data);
                                }
                            }
                        }));
    }
}
