/*
 * A full-screen dialog for picking a call time as year, month, day, hour and minute, with the
 * earliest allowed moment set 49 hours after the dialog is constructed. The constructor fills
 * mStartTime and hands its date to the parent's date limit. setDefault optionally parses a
 * preselected time into mSelectedTime. After onActivityCreated the hour and minute wheels are
 * built. Hour choices shrink to the start hour on the start date, and minute choices shrink to the
 * start minute when that first hour is chosen. On completion the listener receives all five
 * values.
 */
package com.valrorio.app.widget.dialog.wheel;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.valrorio.app.lib.util.TextGetter;
import com.valrorio.app.widget.dialog.TakeDateDialog;
import com.wendianshi.app.ask.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 专属通话，选择通话时间弹窗
 */
public class AppointmentSelectTimeDialog extends TakeDateDialog{
    private Wheel<Integer>  mWheerHour;     // 小时的滚轮选择器
    private Wheel<Integer>  mWheerMinute;   // 分钟的滚轮选择器
    private AQuery          mQuery;

    private OnCompleteListener  mCompleteListener;

    /**
     * Five ints in the order year, month (1 to 12), day, hour (0 to 23), minute; computed once in
     * the constructor.
     */
    private int[] mStartTime     = new int[5];  // 开始时间：年、月、日、时、分
    /**
     * Stays null until setDefault runs; readers fall back to mStartTime while it is null.
     */
    private int[] mSelectedTime  = null;        // 当前选中的时间：年、月、日、时、分

    /**
     * 设置当前选中的时间
     */
    public void setDefault(String mDefaultTime) {
        // 默认选中时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // On a parse failure mSelectedTime points at the same array as mStartTime, not a copy, so
        // the start time becomes the default.
        try {
            Date date = sdf.parse(mDefaultTime);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // 获取年月日时分
            mSelectedTime = getCalendarTime(calendar);

        } catch (ParseException e) {
            mSelectedTime = mStartTime;
            e.printStackTrace();
        }

        // 设置默认日期
        super.setDefaultTime(String.format("%04d-%02d-%02d", mSelectedTime[0], mSelectedTime[1], mSelectedTime[2]));
    }

    /**
     * Calls super.setTimeLimite directly, because this class's override is an empty no-op; the end
     * limit is null and the start is the start date formatted as yyyy-MM-dd.
     */
    public AppointmentSelectTimeDialog() {
        // 设置起始时间，当前时间+49小时
        getStartTime();

        // 设置起始日期
        super.setTimeLimite(String.format("%04d-%02d-%02d", mStartTime[0], mStartTime[1], mStartTime[2]), null);
    }

    public void setOnCompleteListener(OnCompleteListener l) {
        this.mCompleteListener = l;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_appointment_dialog_select_time, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super.onCreateDialog so the created dialog picks it up.
        setStyle(0, R.style.full_screen_dialog);
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * These parent setters are emptied, so calling them on this dialog changes nothing. Limits
     * come only from the constructor and defaults only from setDefault.
     */
    @Override
    @Deprecated
    public void setLastAsDefaultTime(int number, int unitIndex, int currUnitIndex) {
    }

    @Override
    @Deprecated
    public void setLastAsDefaultTime() {
    }

    @Override
    @Deprecated
    public void setDefaultTime(boolean isIncludCurrDay) {
    }

    @Override
    @Deprecated
    public void setDefaultTime(String defaultTime) {
    }

    @Override
    @Deprecated
    public void setTimeLimite(String start, String end) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initData must run before initView, because initView finds the wheels through mQuery,
        // which wraps the view inflated in onCreateView.
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mQuery = new AQuery(getView());
    }

    /**
     * 获取起始时间
     */
    private void getStartTime() {
        Calendar calendar = Calendar.getInstance();
        // Adding hours rolls over day, month and year as needed; for example, 10:15 on the 1st
        // becomes 11:15 on the 3rd.
        calendar.add(Calendar.HOUR_OF_DAY, 49);

        // 获取年月日时分
        mStartTime = getCalendarTime(calendar);
    }

    /**
     * 获取日历实例的年月日时分
     * @param calendar
     * @return
     */
    private int[] getCalendarTime(Calendar calendar) {
        // A null calendar falls back to the current time.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        // Calendar.MONTH is zero-based, so one is added to give 1 to 12.
        return new int[]{
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)
        };
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // 设置小时滚轮
        mWheerHour = (Wheel<Integer>) mQuery.id(R.id.common_dialog_data_hour).getView();
        mWheerHour.holdDefault(true);
        // The parent's date-only check is used here, because this class's override also reads the
        // hour wheel's index, and that wheel is still being filled.
        mWheerHour.setWheelDatas(createHourDatas(super.isSelectedStartTime()));
        // mSelectedTime is null until setDefault is called, and then the start time is used.
        // The text must match the TextGetter format or no item is found.
        mWheerHour.setDefaultData(String.format("%02d时", mSelectedTime != null ? mSelectedTime[3] : mStartTime[3]));
        mWheerHour.setTextGetter(new TextGetter<Integer>() {
            @Override
            public String getText(Integer obj) {
                return String.format("%02d时", obj);
            }
        });
        mWheerHour.invalidate();

        // 设置分钟滚轮
        mWheerMinute = (Wheel<Integer>) mQuery.id(R.id.common_dialog_data_minute).getView();
        // No item list is set on the minute wheel here; its items come from the getter passed to
        // setLinkedWheel below.
        mWheerMinute.holdDefault(true);
        mWheerMinute.setDefaultData(String.format("%02d分", mSelectedTime != null ? mSelectedTime[4] : mStartTime[4]));
        mWheerMinute.setTextGetter(new TextGetter<Integer>() {
            @Override
            public String getText(Integer obj) {
                return String.format("%02d分", obj);
            }
        });

        // 小时滚轮会影响分钟滚轮
        mWheerHour.setLinkedWheel(mWheerMinute, new DatasGetter<Integer>() {
            @Override
            public List<Integer> getDatas(Integer selectedDatas) {
                // The selected hour argument is ignored; the range depends on this class's
                // isSelectedStartTime, which needs both the start date and the first hour item.
                return createMinuteDatas(isSelectedStartTime());
            }
        });
    }

    /**
     * 创建小时的滚轮的数据
     * 0 - 23
     * @return
     */
    private List<Integer> createHourDatas(boolean isSelectedStartTime) {
        List<Integer> result = new ArrayList<>();

        int start = 0;
        // For example, with a start hour of 14 on the start date the list is 14 to 23, ten items;
        // on any later date it is 0 to 23.
        if (isSelectedStartTime) {
            // 选中的日期为起始日期时，小时列表需从起始小时开始
            start = mStartTime[3];
        }

        for (int i = start; i < 24; ++i) {
            result.add(i);
        }

        return result;
    }

    /**
     * 创建分钟滚轮的数据
     * 0 - 59
     * @return
     */
    private List<Integer> createMinuteDatas(boolean isSelectedStartTime) {
        List<Integer> result = new ArrayList<>();

        int start = 0;
        // For example, with a start of 14:37, choosing 14 on the start date gives minutes 37 to
        // 59; any other hour gives 0 to 59.
        if (isSelectedStartTime) {
            // 选中的为起始日期且选中第一个小时时，分钟列表需从起始分钟开始
            start = mStartTime[4];
        }

        for (int i = start; i < 60; ++i) {
            result.add(i);
        }

        return result;
    }

    private void setEvent() {
    }

    @Override
    protected void onCompleteBtnClicked() {
        // Values are passed in the order year, month, day, hour, minute; the first three come from
        // the parent's date wheels.
        if (mCompleteListener != null) {
            mCompleteListener.onCompleteClick(
                    getSelectedYear(),
                    getSelectedMonth(),
                    getSelectedDay(),
                    getSelectedHour(),
                    getSelectedMinute()
            );
        }
        super.onCompleteBtnClicked();
    }

    @Override
    protected void onDayChanged() {
        // The parent updates first, so the date check below sees the new day.
        super.onDayChanged();

        // 日改变后，时间随即改变
        mWheerHour.setWheelDatas(createHourDatas(super.isSelectedStartTime()));

        mWheerHour.invalidate();
        // Makes the minute wheel refetch its items, since the first hour item may now equal, or
        // stop equalling, the start hour.
        mWheerHour.noticiChangeLinkWheel();
    }

    /**
     * 是否选择了开始时间
     * 即，选中的是开始时间的日期，且小时滚轮选择了第一个条目
     * @return
     */
    @Override
    protected boolean isSelectedStartTime() {
        // Index 0 is the first item in the hour list, which is the start hour only when the list
        // was built from it.
        return super.isSelectedStartTime() && mWheerHour.getCurrentIndex() == 0;
    }

    /**
     * 获取选择的小时
     * @return
     */
    private int getSelectedHour() {
        return mWheerHour.getSelectedDatas();
    }

    /**
     * 获取选择的分钟
     * @return
     */
    private int getSelectedMinute() {
        return mWheerMinute.getSelectedDatas();
    }


    /**
     * 按钮完成事件
     */
    public interface OnCompleteListener {
        /**
         * Receives five values: year, month (1 to 12), day, hour, minute.
         */
        void onCompleteClick(int... numbers);
    }
}
