/*
 * Detail screen for an expert after a booking has succeeded. The address section is shown in
 * expert mode but hidden while the agree state is 0; otherwise the superclass handles it, using a
 * status derived from the agree state and from whether the expert changed the address. The bottom
 * bar appears only once the booking has a comment, and then it shows just the yellow button.
 * Clicking that button opens the comment detail for a recommended expert. Otherwise it opens the
 * reply screen and reloads the detail when that screen returns RESULT_OK.
 */
package com.valrorio.app.module.mine.ui.appointment.sub;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.mine.ui.appointment.AppointmentBottomBarFragment;
import com.valrorio.app.module.mine.ui.widget.AppointmentConfrimAddress;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingDetailData;
import com.valrorio.app.util.FragmentJumpUtil;

/**
 * 专家成功
 */
public class SubExpertSuccessFragment extends AbsApptDetailFragment {

    @Override
    protected void setAppointAddressVisiable(@NonNull AppointmentConfrimAddress layout) {
        if (layout != null) layout.setVisibility(View.VISIBLE);
        layout.isExpert(true);
    }

    @Override
    protected void setAppointAddress(MResMemberBookingDetailData detail) {
        if (detail != null) {
            // With agree state 0 the whole address block is hidden instead of showing a
            // wait-select status, so getAppointmentAddressStatus returns kWaitSelect only when
            // called elsewhere.
            if (detail.getAgreeState() == 0) {    // 待选择
                if (getAppointmentAddressLayout() != null) getAppointmentAddressLayout().setVisibility(View.GONE);
            } else {
                super.setAppointAddress(detail);
            }
        }
    }

    @Override
    protected AppointmentConfrimAddress.Status getAppointmentAddressStatus(MResMemberBookingDetailData detail) {
        // kRefill is only the starting value, because every branch below overwrites it. The agree
        // state is tested before the expert-change flag, so agreeState 1 with isExpertChangeAddr 1
        // gives kAgree, not kRefilled.
        AppointmentConfrimAddress.Status status = AppointmentConfrimAddress.Status.kRefill;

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


    @Override
    protected void setBottomBarFragment(MResMemberBookingDetailData detail) {
        super.setBottomBarFragment(detail);
        AppointmentBottomBarFragment fragment = getBottomBarFragment();

        if (detail != null && fragment != null) {
            // Without a comment the bar is hidden. With one, only the third (yellow) button is
            // visible, and its label depends on whether the expert is recommended.
            if (detail.getIsCommented() == 1) {
                fragment.setVisiable(true);
                fragment.setViewVisiable(false, false, true);

                if (detail.getIsRecommend() != 1) {// 不是推荐专家
                    fragment.setYellowBtnText("立即回复");
                } else {
                    fragment.setYellowBtnText("查看评论");
                }
            } else {
                fragment.setVisiable(false);
            }
        }

    }

    @Override
    public void onYellowBtnClickListener() {
        super.onYellowBtnClickListener();

        if (getData() != null) {
            // This must match the label chosen in setBottomBarFragment: a recommended expert gets
            // the view-comments label and a detail page, anyone else gets the reply label and the
            // reply screen.
            if (getData().getIsRecommend() == 1) {
                // 查看评论，进入评论详情页会员评论界面
                FragmentJumpUtil.toAppointmentCommentDetailFragment(getUsualFragment(), getData());
            } else {
                // 进入回复评论界面
                FragmentJumpUtil.toAppointmentCommentFragmentForResult(getUsualFragment(), getData(), true);

                // The listener is set after the reply screen is launched. Only RESULT_OK triggers
                // reloadData; a cancelled reply leaves the shown detail unchanged.
                getUsualFragment().setResultListener(new UsualFragment.OnActivityResultListener() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            reloadData();
                        }
                    }
                });
            }
        }
    }
}
