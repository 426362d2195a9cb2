/*
 * Keeps start, end and default dates as {year, month, day} arrays set through the public setters,
 * which must be called before onActivityCreated because the wheels read them once there.
 * initDateWheels fills the year wheel, and linked DatasGetters rebuild the month list from the
 * chosen year and the day list from the chosen year and month, each trimmed to the start and end
 * dates. After that, each day change copies the three wheels into mSelectedDate through
 * onDayChanged, which subclasses override, and the complete button calls onCompleteBtnClicked.
 */
package com.valrorio.app.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;

import com.valrorio.app.lib.util.TextGetter;
import com.valrorio.app.widget.dialog.wheel.DatasGetter;
import com.valrorio.app.widget.dialog.wheel.Wheel;
import com.wendianshi.app.ask.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期选择弹窗的基类：年、月、日三个联动滚轮，可限定起止日期。
 * The subclass inflates a layout holding the wheels common_dialog_data_year / _month / _day and
 * the buttons common_dialog_wheel_complete_btn / common_dialog_wheel_cancel_btn. Months are
 * 1-based everywhere.
 */
public abstract class TakeDateDialog extends DialogFragment {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /** Units for setLastAsDefaultTime(int, int, int). */
    public static final int UNIT_YEAR   = 0;
    /**
     * toCalendarField treats any value other than UNIT_YEAR and UNIT_MONTH as a day.
     */
    public static final int UNIT_MONTH  = 1;
    public static final int UNIT_DAY    = 2;

    private static final int YEARS_BEFORE   = 100;  // 无开始日期时，可选到今年之前的年数
    private static final int YEARS_AFTER    = 10;   // 无结束日期时，可选到今年之后的年数

    private int[] mStartDate;                       // 开始日期：年、月、日，null 为不限
    private int[] mEndDate;                         // 结束日期：年、月、日，null 为不限
    private int[] mDefaultDate;                     // 默认选中日期，null 为开始日期或今天
    /**
     * Starts as {0, 0, 0} and then holds the last full selection, because updateSelectedDate
     * leaves it unchanged while any wheel has nothing selected.
     */
    private int[] mSelectedDate = new int[3];       // 当前选中日期

    private Wheel<Integer> mYearWheel;
    private Wheel<Integer> mMonthWheel;
    private Wheel<Integer> mDayWheel;

    /**
     * 设置默认选中的日期，格式 yyyy-MM-dd；无法解析时不改变
     */
    public void setDefaultTime(String defaultTime) {
        int[] date = parseDate(defaultTime);
        if (date != null) {
            mDefaultDate = date;
        }
    }

    /**
     * 默认选中今天（true）或明天（false）
     */
    public void setDefaultTime(boolean isIncludCurrDay) {
        // Uses the device clock; Calendar.add rolls over, so tomorrow after the last day of a year
        // falls in January of the next year.
        Calendar calendar = Calendar.getInstance();
        if (!isIncludCurrDay) {
            calendar.add(Calendar.DATE, 1);
        }
        mDefaultDate = toDate(calendar);
    }

    /**
     * 默认选中最后一个可选日期：结束日期，没有结束日期时为今天
     */
    public void setLastAsDefaultTime() {
        mDefaultDate = getLastDate();
    }

    /**
     * 默认选中最后一个可选日期之前 number 个 unitIndex 单位（UNIT_*）的日期，
     * 比 currUnitIndex 小的单位取第一个值。例：(1, UNIT_MONTH, UNIT_MONTH) 为上个月的1日。
     */
    public void setLastAsDefaultTime(int number, int unitIndex, int currUnitIndex) {
        int[] last = getLastDate();
        Calendar calendar = Calendar.getInstance();
        // clear drops the time of day, so only the three date fields count.
        calendar.clear();
        calendar.set(last[0], last[1] - 1, last[2]);
        // With last = {Y, 3, 15}, (1, UNIT_MONTH, UNIT_MONTH) gives {Y, 2, 15} here and then day
        // 1, so {Y, 2, 1}; with currUnitIndex UNIT_YEAR the month also becomes January, giving {Y,
        // 1, 1}.
        calendar.add(toCalendarField(unitIndex), -number);
        // UNIT_DAY as currUnitIndex keeps both the day and the month.
        if (currUnitIndex <= UNIT_MONTH) {
            calendar.set(Calendar.DATE, 1);
        }
        if (currUnitIndex <= UNIT_YEAR) {
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
        }
        mDefaultDate = toDate(calendar);
    }

    /**
     * 设置可选的起止日期，格式 yyyy-MM-dd；null、空或无法解析表示不限
     */
    public void setTimeLimite(String start, String end) {
        // Both bounds are replaced, so passing null for one removes any bound set before.
        mStartDate = parseDate(start);
        mEndDate = parseDate(end);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The wheels are looked up in getView here, so the subclass's onCreateView must already
        // have inflated the layout.
        initDateWheels(getView());
    }

    private void initDateWheels(View root) {
        // The casts rely on those ids being Wheel views in the subclass's layout.
        mYearWheel = (Wheel<Integer>) root.findViewById(R.id.common_dialog_data_year);
        mMonthWheel = (Wheel<Integer>) root.findViewById(R.id.common_dialog_data_month);
        mDayWheel = (Wheel<Integer>) root.findViewById(R.id.common_dialog_data_day);

        mYearWheel.setTextGetter(new TextGetter<Integer>() {
            @Override
            public String getText(Integer obj) {
                return String.format("%d年", obj);
            }
        });
        mMonthWheel.setTextGetter(new TextGetter<Integer>() {
            @Override
            public String getText(Integer obj) {
                return String.format("%02d月", obj);
            }
        });
        mDayWheel.setTextGetter(new TextGetter<Integer>() {
            @Override
            public String getText(Integer obj) {
                return String.format("%02d日", obj);
            }
        });
        // Month and day keep their choice when the year or month changes, where they can.
        mMonthWheel.holdDefault(true);
        mDayWheel.holdDefault(true);

        // The default is today when none was set, and it is then pulled into start..end; with no
        // default and an end date before today, the wheels open on the end date.
        int[] defaultDate = clampDate(mDefaultDate != null ? mDefaultDate : toDate(Calendar.getInstance()));
        // Defaults are given as display text matching the TextGetters, for example month 3 as 03月.
        mYearWheel.setDefaultData(String.format("%d年", defaultDate[0]));
        mMonthWheel.setDefaultData(String.format("%02d月", defaultDate[1]));
        mDayWheel.setDefaultData(String.format("%02d日", defaultDate[2]));

        mYearWheel.setLinkedWheel(mMonthWheel, new DatasGetter<Integer>() {
            @Override
            public List<Integer> getDatas(Integer year) {
                // A null year or month gives an empty list instead of failing.
                return year == null ? new ArrayList<Integer>() : createMonths(year);
            }
        });
        mMonthWheel.setLinkedWheel(mDayWheel, new DatasGetter<Integer>() {
            @Override
            public List<Integer> getDatas(Integer month) {
                // The day list needs the year too, so it is read from the year wheel when the
                // month changes.
                Integer year = mYearWheel.getSelectedDatas();
                return year == null || month == null ? new ArrayList<Integer>() : createDays(year, month);
            }
        });
        mYearWheel.setWheelDatas(createYears(defaultDate[0]));
        // Records the first selection directly, since the day listener is not attached yet.
        updateSelectedDate();

        // Set last, so that the filling above does not call onDayChanged before the subclass has
        // set up its own views.
        mDayWheel.setOnSelectedChangedListener(new Wheel.OnSelectedChangedListener() {
            @Override
            public void onSelectedChanged(Wheel<?> wheel, int index) {
                onDayChanged();
            }
        });

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.common_dialog_wheel_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.common_dialog_wheel_complete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCompleteBtnClicked();
            }
        });
    }

    /**
     * 完成按钮：关闭弹窗。Subclasses report the selection before calling super.
     */
    protected void onCompleteBtnClicked() {
        dismiss();
    }

    /**
     * 选中的日期改变（年、月的改变也会引起日的改变）
     */
    protected void onDayChanged() {
        updateSelectedDate();
    }

    /**
     * 选中的是否为开始日期；没有开始日期时为 false
     */
    protected boolean isSelectedStartTime() {
        return mStartDate != null
                && mSelectedDate[0] == mStartDate[0]
                && mSelectedDate[1] == mStartDate[1]
                && mSelectedDate[2] == mStartDate[2];
    }

    protected int getSelectedYear() {
        return mSelectedDate[0];
    }

    protected int getSelectedMonth() {
        return mSelectedDate[1];
    }

    protected int getSelectedDay() {
        return mSelectedDate[2];
    }

    private void updateSelectedDate() {
        Integer year = mYearWheel.getSelectedDatas();
        Integer month = mMonthWheel.getSelectedDatas();
        Integer day = mDayWheel.getSelectedDatas();
        // If any wheel has nothing selected, the previous selection is kept.
        if (year != null && month != null && day != null) {
            mSelectedDate = new int[]{year, month, day};
        }
    }

    /**
     * Without limits the years run around this year and always include the default year.
     */
    private List<Integer> createYears(int defaultYear) {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Without bounds, in year T with default T, the years run from T-100 to T+10; a default of
        // T+20 moves the end to T+30, and a default of T-150 moves the start to T-250. With only a
        // start date after this year, the end is counted from the start year.
        int start = mStartDate != null ? mStartDate[0] : Math.min(thisYear, defaultYear) - YEARS_BEFORE;
        int end = mEndDate != null ? mEndDate[0] : Math.max(Math.max(start, thisYear), defaultYear) + YEARS_AFTER;
        List<Integer> years = new ArrayList<>();
        for (int y = start; y <= end; y++) {
            years.add(y);
        }
        return years;
    }

    private List<Integer> createMonths(int year) {
        // Only the start year and the end year are trimmed; for example, a start of {Y, 4, 10}
        // gives months 4 to 12 in year Y and 1 to 12 in later years.
        int start = mStartDate != null && year == mStartDate[0] ? mStartDate[1] : 1;
        int end = mEndDate != null && year == mEndDate[0] ? mEndDate[1] : 12;
        List<Integer> months = new ArrayList<>();
        for (int m = start; m <= end; m++) {
            months.add(m);
        }
        return months;
    }

    private List<Integer> createDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear before set keeps the time fields at zero, and month - 1 converts to Calendar's
        // 0-based months.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int start = mStartDate != null && year == mStartDate[0] && month == mStartDate[1] ? mStartDate[2] : 1;
        // getActualMaximum gives the real month length, for example 29 for month 2 in a leap year,
        // and an end date in the same month can only shorten it.
        int end = calendar.getActualMaximum(Calendar.DATE);
        if (mEndDate != null && year == mEndDate[0] && month == mEndDate[1]) {
            end = Math.min(end, mEndDate[2]);
        }
        List<Integer> days = new ArrayList<>();
        for (int d = start; d <= end; d++) {
            days.add(d);
        }
        return days;
    }

    /**
     * The date moved into the start..end range.
     */
    private int[] clampDate(int[] date) {
        if (mStartDate != null && compare(date, mStartDate) < 0) {
            return mStartDate;
        }
        if (mEndDate != null && compare(date, mEndDate) > 0) {
            return mEndDate;
        }
        return date;
    }

    private int[] getLastDate() {
        return mEndDate != null ? mEndDate : toDate(Calendar.getInstance());
    }

    private static int compare(int[] a, int[] b) {
        // The year decides first, then the month, then the day; for example, {Y, 2, 28} comes
        // before {Y, 3, 1}.
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    private static int toCalendarField(int unitIndex) {
        switch (unitIndex) {
            case UNIT_YEAR:
                return Calendar.YEAR;
            case UNIT_MONTH:
                return Calendar.MONTH;
            default:
                return Calendar.DATE;
        }
    }

    private static int[] toDate(Calendar calendar) {
        return new int[]{
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE)
        };
    }

    private static int[] parseDate(String text) {
        // Null or empty text gives no value, which setTimeLimite reads as no bound and
        // setDefaultTime reads as no change.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        // Strict parsing rejects an impossible day such as February 30 instead of rolling it into
        // March.
        sdf.setLenient(false);
        try {
            Date date = sdf.parse(text);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return toDate(calendar);
        } catch (ParseException e) {
            return null;
        }
    }
}
