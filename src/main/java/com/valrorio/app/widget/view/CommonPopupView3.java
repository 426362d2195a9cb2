/*
 * A popup body for a two-level picker: a parent list, a child list, and reset and complete buttons
 * inflated into this view. Linking the child list's content to the parent selection is left to
 * callers, who reach both lists through the getters.
 */
package com.valrorio.app.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

/**
 * 两级联动选择器，PopupView
 */
public class CommonPopupView3 extends FrameLayout {
    private MaxListView mMaxListView1;       // 父级列表（第1级）
    private MaxListView mMaxListView2;       // 子级列表（第2级）
    private TextView    mResetBtn;          // 重置
    private TextView    mCompleteBtn;       // 完成

    public CommonPopupView3(Context context) {
        this(context, null);
    }

    public CommonPopupView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPopupView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.common_popup_view3, this);
        if (view != null) {
            mMaxListView1   = (MaxListView) view.findViewById(R.id.common_popup_parent_list);
            mMaxListView2   = (MaxListView) view.findViewById(R.id.common_popup_child_list);
            mResetBtn       = (TextView) view.findViewById(R.id.common_popup3_reset_btn);
            mCompleteBtn    = (TextView) view.findViewById(R.id.common_popup3_complete_btn);
        }
    }

    public MaxListView getListView1() {
        return mMaxListView1;
    }

    public MaxListView getListView2() {
        return mMaxListView2;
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
