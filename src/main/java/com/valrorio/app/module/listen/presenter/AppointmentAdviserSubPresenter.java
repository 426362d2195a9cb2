/*
 * Contract for booking an adviser by user id with a question text, reporting the outcome through a
 * Callback.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingAddData;

public interface AppointmentAdviserSubPresenter {
    /**
     * 预约
     *
     * @param question
     */
    void doBook(long uid, String question, Callback<MResMemberBookingAddData> l);
}
