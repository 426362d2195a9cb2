/*
 * Detail screen for a cancelled or failed transaction, titled as a failed deal. On refresh it runs
 * the superclass update and then fills the cancellation block: who cancelled, why, and the block's
 * visibility. The bottom bar shows the first and third buttons. The yellow one dials the
 * customer-service number taken from the app config, and a refund note appears when the refund
 * status is 2. The question options area is replaced by one orange label chosen by refund status.
 * The address status uses the same branch order as the expert-success screen.
 */
package com.valrorio.app.module.mine.ui.appointment.sub;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.module.common.config.ConfigDataUtils;
import com.valrorio.app.module.mine.ui.appointment.AppointmentBottomBarFragment;
import com.valrorio.app.module.mine.ui.widget.AppointmentConfrimAddress;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingDetailData;
import com.wendianshi.app.ask.R;

/**
 * 取消结束
 */
public class SubFailureFragment extends AbsApptDetailFragment {

    @Override
    protected String getParentTitle() {
        return "交易失败";
    }

    @Override
    protected void setBottomBarFragment(MResMemberBookingDetailData detail) {
        super.setBottomBarFragment(detail);
        AppointmentBottomBarFragment fragment = getBottomBarFragment();

        if (fragment != null) {
            fragment.switchOptions(false);
            fragment.setVisiable(true);
            fragment.setViewVisiable(true, false, true);
            fragment.setYellowBtnText("联系客服");

            // Only refund status 2 adds the note that the money went back by the original payment
            // route; any other value leaves the description as set before.
            if (detail.getRefundStatus() == 2) fragment.setDescText("退款已原路退回");
        }
    }

    @Override
    protected void setDetailOption(final MResMemberBookingDetailData detail) {
        super.setDetailOption(detail);

        AskDetailOpt optionView = getOptionView();
        if (optionView != null) {
            // Clearing first means each refresh leaves exactly the one status label added below,
            // not a growing row of them.
            optionView.clearAllOpt();

            AskDetailOptUtils.addRightQuestionOpts(optionView, new AskDetailOptUtils.ViewGetter<TextView>() {

                @Override
                public TextView getView() {
                    TextView tv = new TextView(getContext());

                    // Refund status 1 shows the refund-requested text; every other value,
                    // including 2, shows the cancelled text.
                    if (detail.getRefundStatus() != 1) {
                        tv.setText("已取消");
                    } else tv.setText("申请退款");

                    tv.setGravity(Gravity.CENTER);
                    // The dimension is already resolved to pixels, so COMPLEX_UNIT_PX keeps it
                    // from being scaled a second time.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_22));
                    tv.setTextColor(getResources().getColor(R.color.text_orange));

                    return tv;
                }
            });
        }

    }

    @Override
    public void onYellowBtnClickListener() {
        super.onYellowBtnClickListener();

        // The number comes from the cached config entry under the service-phone key. If no entry
        // is found, the click does nothing.
        MResCommonConfigData configData = ConfigDataUtils.getConfigData(ApplicationData.getInstance().getConfigData(),
                "config.servicePhone.key");

        if (configData != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + configData.getStrVal()));
            // ACTION_DIAL only opens the dialer with the number filled in. The user still places
            // the call, so no call permission is involved.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void setAppointAddressVisiable(@NonNull AppointmentConfrimAddress layout) {
        if (layout != null) layout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void refreshUI(MResMemberBookingDetailData detail) {
        super.refreshUI(detail);
        // Runs after the superclass refresh. setCancelVisiable reads the address layout's
        // visibility at that moment.
        setCancelInfo(detail);
    }


    @Override
    protected void setAppointAddress(MResMemberBookingDetailData detail) {
        if (detail != null) {
            if (detail.getAgreeState() == 0) {    // 待选择
                if (getAppointmentAddressLayout() != null) getAppointmentAddressLayout().setVisibility(View.GONE);
            } else {
                super.setAppointAddress(detail);
            }
        }
    }

    @Override
    protected AppointmentConfrimAddress.Status getAppointmentAddressStatus(MResMemberBookingDetailData detail) {
        // kDisagree is only the starting value. As with the success screen, the agree state wins
        // over the expert-change flag.
        AppointmentConfrimAddress.Status status = AppointmentConfrimAddress.Status.kDisagree;

        if (detail.getAgreeState() == 0) {
            status = AppointmentConfrimAddress.Status.kWaitSelect;
        } else if (detail.getAgreeState() == 1) {
            status = AppointmentConfrimAddress.Status.kAgree;
        } else if (detail.getIsExpertChangeAddr() == 1) {
            status = AppointmentConfrimAddress.Status.kRefilled;
        } else {
            status = AppointmentConfrimAddress.Status.kDisagree;
        }

        return status;
    }

    //----------------------------------------------------------------------------------------
    // 取消原因
    //----------------------------------------------------------------------------------------
    protected void setCancelInfo(MResMemberBookingDetailData detail) {
        String cancelBy = "";
        // Because it is built by concatenation, reason is never a null reference; a null reason
        // becomes the text null.
        String reason = "" + detail.getCancelReason();

        // Types 1 and 3 are both attributed to the member and type 2 to the consultant. Type 3
        // also replaces the server reason with the payment-timeout text. Any other type leaves the
        // label empty and keeps the server reason.
        switch (detail.getCancelType()) {
            case 1:
                cancelBy = "会员取消：";
                break;

            case 2:
                cancelBy = "顾问取消：";
                break;

            case 3:
                cancelBy = "会员取消：";
                reason = "支付超时";
                break;

            default:
                break;
        }

        // Each update runs only when its view was found, which also requires mQuery to be set.
        if (getCancelByText() != null) setCancelBy(cancelBy);
        if (getCancelReasonText() != null) setCancelReason(reason);
        if (getCancelReasonLayout() != null) setCancelVisiable(detail.getCancelType(), getCancelReasonLayout());
    }

    protected void setCancelVisiable(int type, View view) {
        // The divider above the cancel block shows only when the address block is visible, so a
        // separator appears only between two shown sections.
        if (getAppointmentAddressLayout().getVisibility() == View.VISIBLE) {
            getViews(R.id.appt_detail_div_cancel).setVisibility(View.VISIBLE);
        }

        view.setVisibility(View.VISIBLE);
    }

    protected ViewGroup getCancelReasonLayout() {
        // Returns null before the view helper mQuery exists, which lets setCancelInfo skip the
        // block instead of touching views.
        return mQuery == null ? null : (ViewGroup) getViews(R.id.appt_detail_layout_cancel);
    }


    private TextView getCancelByText() {
        return mQuery == null ? null : (TextView) getViews(R.id.appt_detail_tv_cancel_by);
    }

    private void setCancelBy(String txt) {
        setViewText(txt, R.id.appt_detail_tv_cancel_by);
    }


    private TextView getCancelReasonText() {
        return mQuery == null ? null : (TextView) getViews(R.id.appt_detail_tv_cancel_reason);
    }

    private void setCancelReason(String txt) {
        setViewText(txt, R.id.appt_detail_tv_cancel_reason);
    }
}
