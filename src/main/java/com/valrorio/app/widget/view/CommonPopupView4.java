/*
 * A popup body for a three-level picker, with three lists plus reset and complete buttons inflated
 * into this view. Callers get each list through its getter and do the cascading between levels
 * themselves; the buttons take click handlers through the setters.
 */
package com.valrorio.app.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

/**
 * 三级联动选择器，PopupView
 */
public class CommonPopupView4 extends FrameLayout {
    private MaxListView mMaxListView1;       // 第1级列表
    private MaxListView mMaxListView2;       // 第2级列表
    private MaxListView mMaxListView3;       // 第3级列表
    private TextView    mResetBtn;          // 重置
    private TextView    mCompleteBtn;       // 完成

    public CommonPopupView4(Context context) {
        this(context, null);
    }

    public CommonPopupView4(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPopupView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.common_popup_view4, this);
        if (view != null) {
            mMaxListView1   = (MaxListView) view.findViewById(R.id.common_popup_list_level1);
            mMaxListView2   = (MaxListView) view.findViewById(R.id.common_popup_list_level2);
            mMaxListView3   = (MaxListView) view.findViewById(R.id.common_popup_list_level3);
            mResetBtn       = (TextView) view.findViewById(R.id.common_popup4_reset_btn);
            mCompleteBtn    = (TextView) view.findViewById(R.id.common_popup4_complete_btn);
        }
    }

    public MaxListView getListView1() {
        return mMaxListView1;
    }

    public MaxListView getListView2() {
        return mMaxListView2;
    }

    public MaxListView getListView3() {
        return mMaxListView3;
    }

    public void setResetBtnClickListener(OnClickListener l) {
        // A null listener is ignored, so any earlier listener stays attached.
        if (l != null) mResetBtn.setOnClickListener(l);
    }

    public void setCompleteBtnClickListener(OnClickListener l) {
        // As with reset, null keeps the existing listener.
        if (l != null) mCompleteBtn.setOnClickListener(l);
    }


}
