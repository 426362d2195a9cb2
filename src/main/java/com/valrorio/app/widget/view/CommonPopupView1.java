/*
 * A FrameLayout that inflates a layout holding one MaxListView into itself and exposes that list,
 * so the caller fills it with its own adapter and click handling.
 */
package com.valrorio.app.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.wendianshi.app.ask.R;

/**
 * 单列列表选择器，PopupView（选中即关闭，没有重置和完成按钮）
 */
public class CommonPopupView1 extends FrameLayout {
    private MaxListView     mMaxListView;       // 列表

    public CommonPopupView1(Context context) {
        this(context, null);
    }

    public CommonPopupView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPopupView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates into this view, so the found list belongs to it.
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.common_popup_view1, this);
        if (view != null) {
            // The cast expects common_popup_list1 to be a MaxListView; if the id is absent, the
            // field stays null and getListView returns null.
            mMaxListView    = (MaxListView) view.findViewById(R.id.common_popup_list1);
        }
    }

    /**
     * The caller supplies the adapter and item handling.
     */
    public MaxListView getListView() {
        return mMaxListView;
    }
}
