/*
 * Detail screen for a member waiting to meet the expert. The bottom bar shows a gray cancel button
 * and a yellow call button. Cancelling goes straight to the cancel screen when no meeting date is
 * set or the refund tag is 1, and asks for confirmation first when the tag is 2. Any other tag
 * with a date set does nothing. The yellow button dials the expert's phone, and the address status
 * maps agree state 0 to kSelect.
 */
package com.valrorio.app.module.mine.ui.appointment.sub;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.mine.ui.appointment.AppointmentBottomBarFragment;
import com.valrorio.app.module.mine.ui.widget.AppointmentConfrimAddress;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingDetailData;
import com.valrorio.app.util.DateHelper;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.widget.dialog.SelfAlertDialogHelper;

/**
 * 会员。待见面
 */
public class SubMemberMeetFragment extends AbsApptDetailFragment {

    @Override
    protected String getParentTitle() {
        return "待见面";
    }

    @Override
    protected void setBottomBarFragment(MResMemberBookingDetailData detail) {
        super.setBottomBarFragment(detail);
        AppointmentBottomBarFragment fragment = getBottomBarFragment();
        if (fragment != null) {
            fragment.setViewVisiable(false, true, true);
            fragment.switchOptions(false);
            fragment.setGrayBtnText("取消预约");
            fragment.setYellowBtnText("联系电话");
        }
    }

    @Override
    public void onGrayBtnClickListener() {
        super.onGrayBtnClickListener();

        if (getData() != null) {
            // TextUtils.isEmpty treats null and "" alike, so a missing meeting date in either form
            // allows a direct cancel.
            if (TextUtils.isEmpty(getData().getMeetDate())) {
                // 无见面时间-可取消
                toCancel();

            } else {  // 按退款标记决定直接取消或先确认

                if (getData().getRefundTag() == 1) {
                    toCancel();
                } else if (getData().getRefundTag() == 2) {
                    // The warning embeds the refund cutoff as formatted by DateHelper and says
                    // cancelling now gets no refund. Only the confirm click goes on to toCancel.
                    String timeDesc = DateHelper.getTimeDesc(getData().getRefundMeetingTime());

                    SelfAlertDialogHelper.showDialog(getFragmentManager(),
                            "见面时间" + timeDesc + "以内，取消预约也不能退款，确认要取消吗？", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    toCancel();
                                }
                            });
                }
            }
        }
    }

    private void toCancel() {
        // Every path here starts inside the getData() null check in onGrayBtnClickListener.
        FragmentJumpUtil.toCancelFragmentForResult(getUsualFragment(), getData().getOrderId(), false);

        // A RESULT_OK from the cancel screen reloads the detail; other results keep the current
        // view.
        getUsualFragment().setResultListener(new UsualFragment.OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    reloadData();
                }
            }
        });
    }

    @Override
    public void onYellowBtnClickListener() {
        super.onYellowBtnClickListener();

        if (getData() != null) {
            // ACTION_DIAL opens the dialer with the expert's number prefilled, and the member
            // places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getData().getExpertPhone()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void setAppointAddressVisiable(@NonNull AppointmentConfrimAddress layout) {
        if (layout != null) layout.setVisibility(View.VISIBLE);
    }

    @Override
    protected AppointmentConfrimAddress.Status getAppointmentAddressStatus(MResMemberBookingDetailData detail) {
        AppointmentConfrimAddress.Status status = AppointmentConfrimAddress.Status.kDisagree;

        // Agree state 0 maps to kSelect here, unlike the kWaitSelect used by the expert and
        // failure screens. The later branches follow the same order as theirs.
        if (detail.getAgreeState() == 0) {
            status = AppointmentConfrimAddress.Status.kSelect;
        } else if (detail.getAgreeState() == 1) {
            status = AppointmentConfrimAddress.Status.kAgree;
        } else if (detail.getIsExpertChangeAddr() == 1) {
            status = AppointmentConfrimAddress.Status.kRefilled;
        } else {
            status = AppointmentConfrimAddress.Status.kDisagree;
        }

        return status;
    }
}
