/*
 * Chooses which sub-fragment class shows a booking from the ordinary member's side, based on the
 * booking's order state as converted by TypeStats.AppointmentStatusUtil.getStatus. Each of the
 * five known states maps to its own class. Four are member-specific; failure uses the same
 * SubFailureFragment as the expert side.
 */
package com.valrorio.app.module.mine.ui.appointment;

import com.valrorio.app.module.mine.ui.appointment.sub.AbsApptDetailFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubFailureFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubMemberConfirmFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubMemberMeetFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubMemberPayFragment;
import com.valrorio.app.module.mine.ui.appointment.sub.SubMemberSuccessFragment;
import com.valrorio.app.module.mine.ui.type.TypeStats;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingDetailData;

/**
 * 普通用户的面基预约
 *
 */
public class MemberAppointmentDetailFragment extends AppointmentDetailFragment {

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
                clazz = SubMemberConfirmFragment.class;
                break;
            case kWaitPay:
                clazz = SubMemberPayFragment.class;
                break;
            case kMeeting:
                clazz = SubMemberMeetFragment.class;
                break;
            case kSuccess:
                clazz = SubMemberSuccessFragment.class;
                break;
            case kFailure:
                clazz = SubFailureFragment.class;
                break;
        }

        return clazz;
    }
}
