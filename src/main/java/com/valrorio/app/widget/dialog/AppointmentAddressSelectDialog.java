/*
 * Full-screen dialog for choosing an appointment's time, length, province, city, district and
 * address. Callers supply length options through setLengthDatas and a confirm listener before
 * showing it. onActivityCreated then binds the AppointmentSelectAddress widget, converting each
 * length item into a LengthData and giving the widget a way to reach a FragmentManager. The
 * confirm button checks time, length, city and address in that order and toasts the first missing
 * one. Otherwise it reports all six values to the listener and dismisses.
 */
package com.valrorio.app.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valrorio.app.module.mine.ui.widget.AppointmentSelectAddress;
import com.valrorio.app.module.mine.ui.widget.DataGetter;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertBookingMeetingTimeData;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 类描述：预约见面的时间、时长及地点选择弹框
 */

@SuppressLint("ValidFragment")
public class AppointmentAddressSelectDialog extends DialogFragment {
    private View mRootView;
    /**
     * Length options for the widget. They must be set before the view is initialised, because
     * initView reads them only once.
     */
    private List<MResExpertBookingMeetingTimeData> mLengthDatas;
    private AppointmentSelectAddress<MResExpertBookingMeetingTimeData> mAddress;
    /**
     * Comes from the one-argument constructor. If the framework recreates the dialog through the
     * no-argument constructor, this field, the listener and the length list are all null.
     */
    private FragmentManager mFragmentManager;


    /**
     * 选择完成后的回调接口
     */
    public interface OnConfirmBtnClickListener {
        /**
         * 选择完成的点击事件
         */
        void onConfirmBtnClick(String date , String length , String proId , String cityId , String countyId , String address);
    }

    private OnConfirmBtnClickListener mConfirmClickListener;

    public void setOnConfirmBtnClickListener(OnConfirmBtnClickListener l) {
        mConfirmClickListener = l;
    }
    public void setLengthDatas(List<MResExpertBookingMeetingTimeData> datas) {
        mLengthDatas = datas;
    }

    public AppointmentAddressSelectDialog(FragmentManager manager) {
        mFragmentManager = manager;
    }

    public AppointmentAddressSelectDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.mine_appointment_address_select_dialog , container ,false);
        return mRootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle runs before super.onCreateDialog builds the dialog, so the full_screen_dialog
        // theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView has set mRootView, which initView and setEvent both
        // dereference.
        initData();
        initView();
        setEvent();
    }

    private void initData() {

    }

    private void initView() {
        mAddress = (AppointmentSelectAddress) mRootView.findViewById(R.id.mine_appointment_address);
        mAddress.setLengthData(mLengthDatas, new DataGetter<MResExpertBookingMeetingTimeData, AppointmentSelectAddress.LengthData>() {
            @Nullable
            @Override
            public AppointmentSelectAddress.LengthData getData(MResExpertBookingMeetingTimeData meetData) {
                // A null item yields null instead of a LengthData; otherwise the result is built
                // from the item's description and time length.
                AppointmentSelectAddress.LengthData result  = null;
                if (meetData != null)
                    result = new AppointmentSelectAddress.LengthData(meetData.getDesc() , meetData.getTimeLong());
                return result;
            }
        });
        mAddress.setFragmentManagerGetter(new AppointmentSelectAddress.FragmentManagerGetter() {
            @Override
            public FragmentManager getManager() {
                // This is evaluated each time the widget asks, so the fallback uses the dialog's
                // manager as it is at that moment.
                return mFragmentManager != null ? mFragmentManager : getFragmentManager();
            }
        });
    }

    private void setEvent() {

        // A click that lands on the root view itself, rather than on a child that handles clicks,
        // dismisses the dialog.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRootView.findViewById(R.id.btn_confrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty message means every required field is filled in.
                String msg = checkData(getTime() , getLength() , getCityId() , getAddress());
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(getContext() , msg , Toast.LENGTH_SHORT).show();
                } else {
                    if (mConfirmClickListener != null) {
                        mConfirmClickListener.onConfirmBtnClick(
                                getTime() ,
                                getLength() ,
                                getProId() ,
                                getCityId() ,
                                getDistrictId() ,
                                getAddress()
                        );
                    }
                    // The dialog dismisses even when no listener is set, and the selections are
                    // then discarded.
                    dismiss();
                }
            }
        });
        mRootView.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns the message for the first empty field, checking time, length, city and address in
     * that order. Returns an empty string when all four are present; province and district are not
     * checked. Example: time "10:00" with an empty length returns the length message.
     */
    private String checkData (String time , String timeLength , String cityId , String address) {
        if (TextUtils.isEmpty(time)) {
            return "见面时间未选择！";
        } else if (TextUtils.isEmpty(timeLength)) {
            return "见面时长未选择！";
        } else if (TextUtils.isEmpty(cityId)) {
            return "预约城市未选择！";
        } else if (TextUtils.isEmpty(address)) {
            return "预约地点未选择！";
        }
        return "";
    }

    /**
     * Each getter reads the widget's current value directly, so the confirm handler reads every
     * value twice: once to validate it and once to report it.
     */
    private String getTime() {
        return mAddress.getTime();
    }
    private String getLength() {
        return mAddress.getLength();
    }
    private String getProId() {return mAddress.getProvinceId();}
    private String getDistrictId() {return mAddress.getDistrictId();}
    private String getCityId() {
        return mAddress.getCityId();
    }
    private String getAddress() {return mAddress.getAddress();}
}
