/*
 * Chooses which sub-fragment class shows a booking from the expert's side, based on the booking's
 * order state as converted by TypeStats.AppointmentStatusUtil.getStatus. Each of the five known
 * states maps to its own class. Four of them are expert-specific; failure uses the shared
 * SubFailureFragment.
 */
package com.valrorio.app.module.mine.ui.appointment;

import com.valrorio.app.module.mine.ui.appointment.sub.AbsApptDetailFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubExpertConfirmFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubExpertMeetFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubExpertPayFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubExpertSuccessFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubFailureFragment;
import com.valrorio.app.module.mine.ui.type.TypeStats;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingDetailData;

/**
 * 专家用户预约
 *
 */
public class ExpertAppointmentDetailFragment extends AppointmentDetailFragment {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected Class getSubFragmentClass(MResMemberBookingDetailData data) {
        // Kept as the result for any status outside the five cases below, because the switch has
        // no default branch.
        Class clazz = AbsApptDetailFragment.class;

        switch (TypeStats.AppointmentStatusUtil.getStatus(data.getOrderState())) {
            case kWaitConform:
                clazz = SubExpertConfirmFragment.class;
                break;
            case kWaitPay:
                clazz = SubExpertPayFragment.class;
                break;
            case kMeeting:
                clazz = SubExpertMeetFragment.class;
                break;
            case kSuccess:
                clazz = SubExpertSuccessFragment.class;
                break;
            case kFailure:
                clazz = SubFailureFragment.class;
                break;
        }

        return clazz;
    }
}
