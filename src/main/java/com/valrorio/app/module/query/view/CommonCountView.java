/*
 * Shows a named value as a progress bar and formatted number. For a fraction such as 0.2534 with
 * isRide true, the progress is 0.2534*10000 = 2534 out of the default maximum of 10000, and the
 * text is PriceUtil.format(25.34). With isRide false the value is taken as is: 37.5 gives progress
 * 3750 and the text shows 37.5.
 */
package com.valrorio.app.module.query.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrorio.app.modules.ask.data.response.mobile.MResQueryKeyNumberData;
import com.valrorio.app.util.PriceUtil;
import com.wendianshi.app.ask.R;

public class CommonCountView extends FrameLayout {

    private MResQueryKeyNumberData mData;
    private ProgressBar mProgressBar;
    private TextView mNameText;
    private TextView mValText;
    // 数值是否为小数比例（显示时乘以100）
    private boolean mIsRide = true;
    // 进度条的最大值
    private int mMax = -1;

    public CommonCountView(Context context, MResQueryKeyNumberData data, boolean isRide) {
        // Uses a maximum of 10000, which matches the 10000 scale used for fractional values.
        this(context, null, data, isRide, 10000);
    }

    public CommonCountView(Context context, MResQueryKeyNumberData data, boolean isRide, int max) {
        this(context, null, data, isRide, max);
    }

    public CommonCountView(Context context, AttributeSet attrs, MResQueryKeyNumberData data, boolean isRide, int max) {
        this(context, attrs, 0, data, isRide, max);
    }

    public CommonCountView(Context context, AttributeSet attrs, int defStyleAttr, MResQueryKeyNumberData data, boolean isRide, int max) {
        super(context, attrs, defStyleAttr);

        mData = data;
        mIsRide = isRide;
        mMax = max;

        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.query_common_count_view, this);
        if (view != null) {
            mNameText = (TextView) view.findViewById(R.id.query_common_count_name);
            mProgressBar = (ProgressBar) view.findViewById(R.id.query_common_count_seek_bar);
            mValText = (TextView) view.findViewById(R.id.query_common_count_val);
        }

        // 设置最大值
        if (mMax > 0) {
            mProgressBar.setMax(mMax);
        }

        if (mData != null) {
            // 设置名字
            mNameText.setText(mData.getName());

            // 设置数量
            int progress = (int) (mIsRide ? mData.getVal() * 10000.0:
                    mData.getVal() * 100.0);
            // The int cast truncates, so precision finer than the scale is dropped, for example
            // 0.25349 becomes 2534.
            mProgressBar.setProgress(progress);
            mValText.setText(PriceUtil.format(mIsRide ? mData.getVal() * 100.0:
                    mData.getVal()));
        }
    }

}
