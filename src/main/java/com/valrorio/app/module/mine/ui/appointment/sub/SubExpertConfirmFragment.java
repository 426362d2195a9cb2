/*
 * Shows an appointment's details to the expert and lets them confirm the order. initData creates
 * the presenters and fetches meeting-length options, which the address selector receives as
 * LengthData. refreshUI shows the address section and lets the selector open dialogs through this
 * fragment's FragmentManager. The bottom bar offers cancel, call the member, and confirm.
 * Confirming first saves the selected time, length and address with modifyAddress, and only if
 * that succeeds calls toConfirm, after which the detail is reloaded.
 */
package com.valrorio.app.module.mine.ui.appointment.sub;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.module.mine.presenter.appointment.ApptConfirmPresenter;
import com.valrorio.app.module.mine.presenter.appointment.ApptConfirmPresenterImpl;
import com.valrorio.app.module.mine.presenter.appointment.ApptMeetingTimesPresetner;
import com.valrorio.app.module.mine.presenter.appointment.ApptMeetingTimesPresetnerImpl;
import com.valrorio.app.module.mine.presenter.appointment.ApptModifyAddressPresenter;
import com.valrorio.app.module.mine.presenter.appointment.ApptModifyAddressPresenterImpl;
import com.valrorio.app.module.mine.ui.appointment.AppointmentBottomBarFragment;
import com.valrorio.app.module.mine.ui.widget.AppointmentSelectAddress;
import com.valrorio.app.module.mine.ui.widget.DataGetter;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertBookingMeetingTimeData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingDetailData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 预约详情
 * 专家确认订单
 */
public class SubExpertConfirmFragment extends AbsApptDetailFragment {
    private ApptModifyAddressPresenter mModifyAddressPresenter;
    private ApptConfirmPresenter mConfirmPresenter;
    private ApptMeetingTimesPresetner mMeetingTimesPresenter;

    @Override
    protected void initData() {
        super.initData();

        mModifyAddressPresenter = new ApptModifyAddressPresenterImpl(this);
        mConfirmPresenter = new ApptConfirmPresenterImpl(this);
        mMeetingTimesPresenter = new ApptMeetingTimesPresetnerImpl(this);
        getMeetingTimesData();
    }

    private void getMeetingTimesData() {
        mMeetingTimesPresenter.getMeetingTimesDatas(new Callback<List<MResExpertBookingMeetingTimeData>>() {
            @Override
            public void callback(boolean isSuccess, List<MResExpertBookingMeetingTimeData> data) {
                AppointmentSelectAddress<MResExpertBookingMeetingTimeData> address = getAppointAddress();
                if (address != null) {
                    address.setLengthData(data, new DataGetter<MResExpertBookingMeetingTimeData, AppointmentSelectAddress.LengthData>() {
                        @Nullable
                        @Override
                        public AppointmentSelectAddress.LengthData getData(MResExpertBookingMeetingTimeData meetData) {
                            AppointmentSelectAddress.LengthData result = null;
                            if (meetData != null) {
                                result = new AppointmentSelectAddress.LengthData(meetData.getDesc(),
                                        meetData.getTimeLong());
                            }
                            return result;
                        }
                    });
                }
            }

            @Override
            public void onFailed(NetData result) {

            }
        });
    }

    @Override
    protected void refreshUI(MResMemberBookingDetailData data) {
        super.refreshUI(data);
        // Both views are looked up through mQuery, and the lookup gives null while mQuery is
        // unset, so the null check skips this step then.
        View addressLayout = getAppointAddressLayout();
        if (addressLayout != null) {
            addressLayout.setVisibility(View.VISIBLE);
            configSelectAddress(getAppointAddress());
        }
    }

    private void configSelectAddress(AppointmentSelectAddress address) {
        if (address != null) {
            address.setFragmentManagerGetter(new AppointmentSelectAddress.FragmentManagerGetter() {
                @Override
                public FragmentManager getManager() {
                    // Supplies the manager at the moment the selector asks for it instead of
                    // storing one.
                    return getFragmentManager();
                }
            });
        }
    }

    @Override
    protected void setBottomBarFragment(MResMemberBookingDetailData data) {
        super.setBottomBarFragment(data);
        AppointmentBottomBarFragment framgment = getBottomBarFragment();
        if (framgment != null) {
            // Sets up the bar for this state: the gray button cancels, the second gray button
            // calls the member, and the yellow button confirms the order.
            framgment.switchOptions(false);
            framgment.setVisiable(true);
            framgment.setViewVisiable(false, true, true);
            framgment.setGrayBtn2Visiable(true);
            framgment.setGrayBtnText("取消预约");
            framgment.setGrayBtn2Text("联系电话");
            framgment.setYellowBtnText("确认订单");
        }

    }

    @Override
    public void onGrayBtnClickListener() {
        super.onGrayBtnClickListener();
        if (getData() != null) {
            // true is the expert flag, so the cancel screen uses toCancelByExpert. The listener
            // reloads the detail only when that screen returns RESULT_OK, which it sets after a
            // successful cancellation.
            FragmentJumpUtil.toCancelFragmentForResult(getUsualFragment(), getData().getOrderId(), true);
            setResultListener(new UsualFragment.OnActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        reloadData();
                    }
                }
            });
        }
    }

    @Override
    public void onGrayBtn2ClickListener() {
        super.onGrayBtn2ClickListener();
        if (getData() != null) {
            FragmentJumpUtil.toCalling(getUsualFragment(), getData().getMemberPhone());
        }
    }

    @Override
    public void onYellowBtnClickListener() {
        super.onYellowBtnClickListener();
        toModifyAddress();
    }

    private void toModifyAddress() {
        AppointmentSelectAddress address = getAppointAddress();
        if (address != null && getData() != null) {
            // Sends the values currently chosen in the selector. toConfirmOrder runs only from
            // success, so a failed address update leaves the order unconfirmed.
            mModifyAddressPresenter.modifyAddress(getData().getOrderId(),
                    address.getTime(),
                    address.getLength(),
                    address.getProvinceId(),
                    address.getCityId(),
                    address.getDistrictId(),
                    address.getAddress(),
                    new OperatorListener() {
                        @Override
                        public void success() {
                            toConfirmOrder();
                        }

                        @Override
                        public void failure() {

                        }
                    });
        }
    }

    private void toConfirmOrder() {
        if (getData() != null) {
            mConfirmPresenter.toConfirm(getData().getOrderId(), new OperatorListener() {
                @Override
                public void success() {
                    // Reloads so the screen shows the order's state after confirmation.
                    reloadData();
                }

                @Override
                public void failure() {

                }
            });
        }
    }

    private AppointmentSelectAddress getAppointAddress() {
        // Returns null while mQuery is not available; every caller checks for null.
        return mQuery == null ? null
                : (AppointmentSelectAddress)mQuery.id(R.id.mine_appointment_detail_select_address).getView();
    }

    private View getAppointAddressLayout() {
        return mQuery == null ? null
                : mQuery.id(R.id.mine_appointment_detail_layout_address).getView();
    }
}
