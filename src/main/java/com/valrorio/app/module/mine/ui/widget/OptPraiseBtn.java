/*
 * Shows a praise button as an icon plus a count, inflated from a layout. The praised flag and the
 * count are fields, and each setter updates them and then calls refreshUI, which picks the icon,
 * enables or disables the whole view and writes the count. Once praised, the view is disabled, and
 * a disabled view does not pass taps to its click listener, so it cannot be praised twice.
 */
package com.valrorio.app.module.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

/**
 * 点赞按钮
 *
 */
public class OptPraiseBtn extends FrameLayout {

    private ImageView mImg;
    private TextView mTvCount;

    private boolean isPraised = false;
    /**
     * Printed as a plain decimal number, for example 12 shows as "12".
     */
    private long praisedCount = 0;

    public OptPraiseBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public OptPraiseBtn(Context context) {
        this(context, null);
    }

    public OptPraiseBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.mine_ask_detail_opt_praise_btn, this);

        mImg = (ImageView) rootView.findViewById(R.id.praise_img);
        mTvCount = (TextView) rootView.findViewById(R.id.praise_tv_count);
    }


    /**
     * 标记是否被点赞，禁止/允许点击
     * @param praised 是否被点赞
     */
    public void isPraised(boolean praised) {
        isPraised = praised;
        refreshUI();
    }

    /**
     * 点赞
     * 禁止再点击
     */
    public void praise() {
        // Adds one to the local count without re-reading it from elsewhere; for example 12 becomes
        // 13.
        praisedCount++;
        isPraised = true;
        refreshUI();
    }

    /**
     * 设置点赞总数
     * @param count 点赞总数
     */
    public void setPraisedCount(long count) {
        praisedCount = count;
        refreshUI();
    }

    /**
     * mImg and mTvCount must exist, so initView has to run before any setter.
     */
    private void refreshUI() {
        // 已点赞,不能再点击
        if(isPraised) {
            mImg.setImageResource(R.drawable.ask_public_icon_fabulous_sel);
            // Disabling here also re-enables the view when isPraised(false) is called later.
            setEnabled(false);
        }else {
            mImg.setImageResource(R.drawable.ask_public_icon_fabulous);
            setEnabled(true);
        }

        mTvCount.setText(String.valueOf(praisedCount));
    }
}
