/*
 * Builds the appointment-edit form block: a time row, a duration row, a region row and an address
 * row, plus divider views whose style comes from a layout attribute. The constructor inflates the
 * layout, then attaches click listeners that open picker dialogs through the FragmentManager
 * returned by FragmentManagerGetter. Each picker writes its choice back into a row's text and, for
 * duration and region, into fields that the public getters read. The getter must be set before a
 * row is tapped, and setLengthData must run before the duration picker is opened, or that picker
 * gets an empty list.
 */
package com.valrorio.app.module.mine.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.valrorio.app.lib.util.TextGetter;
import com.valrorio.app.util.region.Region;
import com.valrorio.app.widget.dialog.WheelDialogHelper;
import com.valrorio.app.widget.dialog.wheel.AppointmentSelectTimeDialog;
import com.valrorio.app.widget.dialog.wheel.TakeAddrWheelDialog;
import com.valrorio.app.widget.view.lineview.LineViewHelper;
import com.valrorio.app.widget.view.lineview.LineViewText;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约修改-选择答题时间地址
 *
 */
public class AppointmentSelectAddress<T> extends LinearLayout {

    /**
     * Divider style values read from the first attribute of the AppointmentSelectAddress
     * styleable; 1 selects the short dividers.
     */
    private static final int DIV_TYPE_SHORT = 1;
    private static final int DIV_TYPE_LONG = 2;

    /**
     * Any value other than DIV_TYPE_SHORT makes initView show the long dividers instead.
     */
    private int divType = DIV_TYPE_SHORT;   // 样式

    private View mRootView;

    /**
     * Filled in initView with three divider views each; only one of the two lists is visible at a
     * time.
     */
    private List<View> mViewShortDivs = new ArrayList<>(3);
    private List<View> mViewLongDivs = new ArrayList<>(3);

    /**
     * Options for the duration picker; setLengthData appends to it and nothing here clears it, so
     * repeated calls add duplicates.
     */
    private List<LengthData> mLengthDatas = new ArrayList<>();
    /**
     * Null until the user picks from the duration wheel, so getLength returns null until then.
     */
    private LengthData mSelectedLength;

    /**
     * The three regions are overwritten together when the region dialog completes, and are passed
     * back to it as its default selection.
     */
    private Region mRegionPro;      // 省份
    private Region mRegionCity;     // City
    private Region mRegionDis;      // 地区

    /**
     * When this is null or returns a null manager, taps on the picker rows do nothing.
     */
    public FragmentManagerGetter mFragmentManagerGetter;

    /**
     * initView must run before setEvent, because setEvent looks up the rows through mRootView.
     */
    public AppointmentSelectAddress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        initView(context, attrs, defStyleAttr);
        setEvent();
    }

    public void setFragmentManagerGetter(FragmentManagerGetter getter) {
        mFragmentManagerGetter = getter;
    }

    public AppointmentSelectAddress(Context context) {
        this(context, null);
    }

    public AppointmentSelectAddress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initData() {
    }

    /**
     * Converts each source item with getter and keeps only non-null results; a null or empty list
     * or a null getter leaves the options unchanged.
     */
    public void setLengthData(List<T> datas, DataGetter<T, LengthData> getter) {
        if(datas == null || datas.isEmpty() || getter == null) return;
        for(T item : datas) {
            LengthData itemLengthData = getter.getData(item);
            if(itemLengthData != null) {
                mLengthDatas.add(itemLengthData);
            }
        }
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // 读取属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AppointmentSelectAddress, defStyleAttr, 0);
        // A missing attribute falls back to the short style.
        divType = ta.getInteger(0, DIV_TYPE_SHORT);
        ta.recycle();

        // Inflating with this as the root attaches the layout to this view and returns this view,
        // so mRootView is the widget itself.
        mRootView = View.inflate(context, R.layout.mine_appointment_select_address, this);
        if(mRootView != null) {
            mViewShortDivs.add(mRootView.findViewById(R.id.mine_appointment_address_div_short_1));
            mViewShortDivs.add(mRootView.findViewById(R.id.mine_appointment_address_div_short_2));
            mViewShortDivs.add(mRootView.findViewById(R.id.mine_appointment_address_div_short_3));

            mViewLongDivs.add(mRootView.findViewById(R.id.mine_appointment_address_div_long_1));
            mViewLongDivs.add(mRootView.findViewById(R.id.mine_appointment_address_div_long_2));
            mViewLongDivs.add(mRootView.findViewById(R.id.mine_appointment_address_div_long_3));

            if(divType == DIV_TYPE_SHORT) {
                for(View shortDivView : mViewShortDivs) {
                    shortDivView.setVisibility(VISIBLE);
                }
                for(View longDivView : mViewLongDivs) {
                    longDivView.setVisibility(GONE);
                }
            }else {
                for(View shortDivView : mViewShortDivs) {
                    shortDivView.setVisibility(GONE);
                }
                for(View longDivView : mViewLongDivs) {
                    longDivView.setVisibility(VISIBLE);
                }
            }

        }

    }

    /**
     * Called from the constructor and again from every invalidate(); each call replaces the rows'
     * click listeners with new ones.
     */
    private void setEvent() {
        if(mRootView != null) {
            toSelectTime(); // 选择时间
            toSelectLength();
            toSelectCity(); // 选择城市
        }
    }

    /**
     * 选择时间
     */
    private void toSelectTime() {
        final LineViewText lnvSelectTime = (LineViewText) mRootView.findViewById(R.id.mine_appointment_address_lnv_select_time);
        lnvSelectTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The manager is asked for twice, once to check it and once at show(), so the
                // getter should return the same manager both times.
                if(mFragmentManagerGetter != null && mFragmentManagerGetter.getManager() != null) {
                    AppointmentSelectTimeDialog dialog = new AppointmentSelectTimeDialog();
                    // The dialog starts from whatever the time row currently shows.
                    dialog.setDefault(lnvSelectTime.getText().toString());
                    dialog.setOnCompleteListener(new AppointmentSelectTimeDialog.OnCompleteListener() {
                        @Override
                        public void onCompleteClick(int... values) {
                            // Expects five values, year, month, day, hour and minute; any other
                            // count leaves the row unchanged.
                            if(values != null && values.length == 5) {
                                // Seconds are always written as 00; for example values 3, 5, 9 and
                                // 4 for month, day, hour and minute become "-03-05 09:04:00" after
                                // the zero-padded year.
                                lnvSelectTime.setText(String.format("%04d-%02d-%02d %02d:%02d:%02d", values[0], values[1], values[2],
                                        values[3], values[4], 0));
                            }
                        }
                    });
                    dialog.show(mFragmentManagerGetter.getManager(), dialog.getClass().getSimpleName());
                }
            }
        });
    }

    /**
     * 选择时长
     */
    private void toSelectLength() {
        final LineViewText lnvSelectLength = (LineViewText) mRootView.findViewById(R.id.mine_appointment_address_lnv_select_length);
        lnvSelectLength.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mFragmentManagerGetter != null && mFragmentManagerGetter.getManager() != null) {
                    // The helper gets an empty string as its second argument.
                    WheelDialogHelper<LengthData> helper =
                            new WheelDialogHelper<>(mFragmentManagerGetter.getManager(), "");
                    helper.setTextGetter(new TextGetter<LengthData>() {
                        @Override
                        public String getText(LengthData obj) {
                            return obj.text;
                        }
                    });

                    // The helper receives the list object itself, so entries added later by
                    // setLengthData are part of it.
                    helper.setDatas(mLengthDatas);
                    // Preselects the previous choice, or none when nothing has been picked yet.
                    helper.setSelectedData(mSelectedLength);
                    helper.setEventView(lnvSelectLength, lnvSelectLength.getContentTextView());
                    helper.setListener(new WheelDialogHelper.OnWheelSelectedListener<LengthData>() {
                        @Override
                        public void onSelected(int index, String showText, LengthData data) {
                            // Shows the option's label and keeps the whole option so getLength can
                            // return its numeric value.
                            lnvSelectLength.setText(data.text);
                            mSelectedLength = data;
                        }
                    });

                    // Clicks the row again once the helper has been bound to it with setEventView.
                    lnvSelectLength.performClick();
                }
            }
        });
    }

    /**
     * 选择城市
     */
    private void toSelectCity() {
        final LineViewText lnvSelectCity = (LineViewText) mRootView.findViewById(R.id.mine_appointment_address_lnv_select_city);
        lnvSelectCity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mFragmentManagerGetter != null && mFragmentManagerGetter.getManager() != null) {
                    TakeAddrWheelDialog dialog = new TakeAddrWheelDialog();
                    // 默认选择
                    dialog.setDefaultDatas(
                            getRegionName(mRegionPro),
                            getRegionName(mRegionCity),
                            getRegionName(mRegionDis)
                    );
                    dialog.setOnSelectedCompleteListener(new TakeAddrWheelDialog.OnSelectedComplete() {
                        @Override
                        public void selectedDatas(Region value1, Region value2, Region value3) {
                            // 记录
                            mRegionPro = value1;
                            mRegionCity = value2;
                            mRegionDis = value3;
                            // 因为直辖市省份city一样，所以只要选择一个名字
                            StringBuilder sBuilder = new StringBuilder();
                            sBuilder.append(value1.getName());

                            // For example, province "A", city "A" and district "B" show as "A B",
                            // while "A", "C", "B" show as "A C B".
                            if(!value2.getName().equals(value1.getName())) {    // 省 ＝ 市 时不重复显示市
                                sBuilder.append(" ").append(value2.getName());
                            }
                            sBuilder.append(" ").append(value3.getName());

                            lnvSelectCity.setText(sBuilder.toString());
                        }
                    });

                    dialog.show(mFragmentManagerGetter.getManager(), dialog.getClass().getSimpleName());
                }
            }
        });
    }

    /**
     * Null-safe name lookup for the dialog defaults.
     */
    private String getRegionName(Region region) {
        return region == null ? "" : region.getName();
    }

    /**
     * Every invalidate also re-runs setEvent, so the listeners are rebuilt each time a redraw is
     * requested.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        setEvent();
    }

    /**
     * Returns the text of the time row, which is in the "yyyy-MM-dd HH:mm:ss" form once a time has
     * been picked.
     */
    public String getTime() {
        return LineViewHelper.getValue(mRootView, R.id.mine_appointment_address_lnv_select_time);
    }

    /**
     * Returns the chosen option's value as a decimal string, for example 30 becomes "30", or null
     * when nothing is chosen.
     */
    public String getLength() {
        return mSelectedLength == null ? null : String.valueOf(mSelectedLength.value);
    }

    public String getProvinceId() {
        return mRegionPro == null ? null : mRegionPro.getId();
    }

    public String getDistrictId() {
        return mRegionDis == null ? null : mRegionDis.getId();
    }

    public String getCityId() {
        return mRegionCity == null ? null : mRegionCity.getId();
    }

    /**
     * The address row has no picker here; its text is read as it stands.
     */
    public String getAddress() {
        return LineViewHelper.getValue(mRootView, R.id.mine_appointment_address_lnv_select_address);
    }

    // 获取 Fragment Manager
    public interface FragmentManagerGetter {
        FragmentManager getManager();
    }


    /**
     * 问题长度相关数值
     */
    public static class LengthData {
        String text;    // 显示文字
        long value;     // 长度所对应的值

        public LengthData(String text, long value) {
            this.text = text;
            this.value = value;
        }
    }
}
