/*
 * Detail screen for an expert whose appointment is still waiting for payment. It hides the bottom
 * action bar, shows the address section in expert mode and reports the address status as waiting
 * for a selection.
 */
package com.valrorio.app.module.mine.ui.appointment.sub;

import android.support.annotation.NonNull;
import android.view.View;

import com.valrorio.app.module.mine.ui.appointment.AppointmentBottomBarFragment;
import com.valrorio.app.module.mine.ui.widget.AppointmentConfrimAddress;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingDetailData;

/**
 * 专家待支付
 */
public class SubExpertPayFragment extends AbsApptDetailFragment {

    @Override
    protected void setBottomBarFragment(MResMemberBookingDetailData detail) {
        AppointmentBottomBarFragment fragment = getBottomBarFragment();
        if (fragment != null) fragment.setVisiable(false);
    }

    @Override
    protected void setAppointAddressVisiable(@NonNull AppointmentConfrimAddress layout) {
        if (layout != null) layout.setVisibility(View.VISIBLE);
        layout.isExpert(true);
    }

    @Override
    protected AppointmentConfrimAddress.Status getAppointmentAddressStatus(MResMemberBookingDetailData detail) {
        // The detail is ignored here, so no agree-state branching applies while payment is pending
        // and every refresh yields kWaitSelect.
        return AppointmentConfrimAddress.Status.kWaitSelect;
    }

}
