/*
 * Shows an appointment's details to the expert at the meeting stage and lets them confirm the
 * meeting. initData fetches meeting-length options into mMeetingTimeDatas, which the
 * refill-address dialog uses later. The address widget's status comes from the order's agreement
 * fields, and its refill button opens that dialog, whose values are saved with modifyAddress. The
 * gray button dials the member's number, and the yellow button calls toMeet after a confirmation
 * dialog. Each successful change reloads the detail.
 */
package com.valrorio.app.module.mine.ui.appointment.sub;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;

import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.module.mine.presenter.appointment.AppMeetPresenterImpl;
import com.valrorio.app.module.mine.presenter.appointment.ApptMeetPresenter;
import com.valrorio.app.module.mine.presenter.appointment.ApptMeetingTimesPresetner;
import com.valrorio.app.module.mine.presenter.appointment.ApptMeetingTimesPresetnerImpl;
import com.valrorio.app.module.mine.presenter.appointment.ApptModifyAddressPresenter;
import com.valrorio.app.module.mine.presenter.appointment.ApptModifyAddressPresenterImpl;
import com.valrorio.app.module.mine.ui.appointment.AppointmentBottomBarFragment;
import com.valrorio.app.module.mine.ui.widget.AppointmentConfrimAddress;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertBookingMeetingTimeData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingDetailData;
import com.valrorio.app.widget.dialog.AppointmentAddressSelectDialog;
import com.valrorio.app.widget.dialog.SelfAlertDialogHelper;

import java.util.List;

/**
 * 预约详情
 *  专家确认见面
 */
public class SubExpertMeetFragment extends AbsApptDetailFragment {
    /**
     * Null until the fetch callback runs. Whatever list arrives is then kept, because isSuccess is
     * not checked.
     */
    private List<MResExpertBookingMeetingTimeData> mMeetingTimeDatas;
    private ApptMeetingTimesPresetner mMeetingTimePresetern;
    private ApptMeetPresenter mMeetPresenter;
    private ApptModifyAddressPresenter mModifyAddressPresenter;

    @Override
    protected void initData() {
        super.initData();
        mMeetPresenter = new AppMeetPresenterImpl(this);
        mModifyAddressPresenter = new ApptModifyAddressPresenterImpl(this);
        mMeetingTimePresetern = new ApptMeetingTimesPresetnerImpl(this);
        getMeetingTimeDatas();
    }

    private void getMeetingTimeDatas() {
        mMeetingTimePresetern.getMeetingTimesDatas(new Callback<List<MResExpertBookingMeetingTimeData>>() {
            @Override
            public void callback(boolean isSuccess, List<MResExpertBookingMeetingTimeData> data) {
                mMeetingTimeDatas = data;
            }

            @Override
            public void onFailed(NetData result) {
            }
        });
    }

    @Override
    protected void setBottomBarFragment(MResMemberBookingDetailData data) {
        super.setBottomBarFragment(data);
        AppointmentBottomBarFragment fragment = getBottomBarFragment();
        if (fragment != null) {
            fragment.setVisiable(true);
            // Same flags as the confirm screen: the gray button calls the member and the yellow
            // button confirms the meeting.
            fragment.setViewVisiable(false, true, true);
            fragment.switchOptions(false);
            fragment.setGrayBtnText("联系电话");
            fragment.setYellowBtnText("确认见面");
        }
    }

    @Override
    protected void setAppointAddressVisiable(@NonNull AppointmentConfrimAddress address) {
        if (address != null) {
            address.setVisibility(View.VISIBLE);
            address.setOnRefillBtnClickEvent(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field when the button is clicked, so the fetched list is used if
                    // it has arrived by then.
                    toRefillAddress(mMeetingTimeDatas);
                }
            });
        }

        address.isExpert(true);
    }

    @Override
    protected AppointmentConfrimAddress.Status getAppointmentAddressStatus(MResMemberBookingDetailData data) {
        AppointmentConfrimAddress.Status kRefill = AppointmentConfrimAddress.Status.kRefill;
        AppointmentConfrimAddress.Status result;
        // agreeState 0 maps to kWaitSelect and 1 maps to kAgree. Any other value falls through to
        // the expert-change flag: agreeState 2 with getIsExpertChangeAddr 1 gives kRefilled, and
        // with 0 gives kRefill.
        if (data.getAgreeState() == 0) {
            result = AppointmentConfrimAddress.Status.kWaitSelect;
        } else if (data.getAgreeState() == 1) {
            result = AppointmentConfrimAddress.Status.kAgree;
        } else if (data.getIsExpertChangeAddr() == 1) {
            result = AppointmentConfrimAddress.Status.kRefilled;
        } else {
            result = kRefill;
        }
        return result;
    }

    @Override
    public void onGrayBtnClickListener() {
        super.onGrayBtnClickListener();

        if (getData() != null) {
            // ACTION_DIAL opens the dialer with the number filled in. The user still places the
            // call, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getData().getMemberPhone()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onYellowBtnClickListener() {
        super.onYellowBtnClickListener();
        // toMeet runs only after the user confirms this dialog.
        SelfAlertDialogHelper.showDialog(getFragmentManager(), "确定已经和用户见面了吗？确定后不可恢复。", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMeet();
            }
        });
    }

    private void toMeet() {
        if (getData() != null) {
            mMeetPresenter.toMeet(getData().getOrderId(), new OperatorListener() {
                @Override
                public void success() {
                    reloadData();
                }

                @Override
                public void failure() {

                }
            });
        }
    }

    private void toRefillAddress(List<MResExpertBookingMeetingTimeData> data) {
        AppointmentAddressSelectDialog dialog = new AppointmentAddressSelectDialog(getFragmentManager());
        // The list may still be null if the fetch has not returned.
        dialog.setLengthDatas(data);
        dialog.setOnConfirmBtnClickListener(new AppointmentAddressSelectDialog.OnConfirmBtnClickListener() {
            @Override
            public void onConfirmBtnClick(String time, String length, String proId, String cityId, String disId, String address) {
                if (getData() != null) {
                    // Saves the values chosen in the dialog for the current order. On success the
                    // detail reloads to show the new address.
                    mModifyAddressPresenter.modifyAddress(getData().getOrderId(),
                            time,
                            length,
                            proId,
                            cityId,
                            disId,
                            address,
                            new OperatorListener() {
                                @Override
                                public void success() {
                                    reloadData();
                                }

                                @Override
                                public void failure() {

                                }
                            });
                }
            }
        });
        dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
    }
}
