/*
 * A filter popup body holding one list plus reset and complete buttons, inflated from a layout
 * into this view. Callers fill the list through getListView and attach button handlers through the
 * two setters.
 */
package com.valrorio.app.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

/**
 * 列表筛选器，PopupView
 */
public class CommonPopupView2 extends FrameLayout {
    private MaxListView     mMaxListView;       // 列表
    private TextView        mResetBtn;
    private TextView        mCompleteBtn;

    public CommonPopupView2(Context context) {
        this(context, null);
    }

    public CommonPopupView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPopupView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.common_popup_view2, this);
        if (view != null) {
            mMaxListView    = (MaxListView) view.findViewById(R.id.common_popup_list2);
            mResetBtn       = (TextView) view.findViewById(R.id.common_popup_reset_btn);
            mCompleteBtn    = (TextView) view.findViewById(R.id.common_popup_complete_btn);
        }
    }

    public MaxListView getListView() {
        return mMaxListView;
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
