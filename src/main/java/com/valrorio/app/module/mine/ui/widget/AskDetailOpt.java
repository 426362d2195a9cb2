/*
 * Wraps an inflated operations bar for the question detail page: a label text plus a left and a
 * right container for action views. Callers add views to either side, optionally with a click
 * listener, and clearAllOpt empties both containers so the bar can be rebuilt. All additions go
 * through one helper that gives each view centered gravity and a fixed start margin before adding
 * it.
 */
package com.valrorio.app.module.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

/**
 * 问答详情页中用户操作区域的View包装
 *
 */
public class AskDetailOpt extends LinearLayout {

    private TextView mTvLabel;  // 操作区域标题
    private ViewGroup mVGOptsContainerRight;    // 操作区域容器
    private ViewGroup mVGOptsContainerLeft;    // 操作区域容器

    public AskDetailOpt(Context context) {
        this(context, null);
    }

    public AskDetailOpt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AskDetailOpt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The child views must be looked up here, because clearAllOpt, setText and addView use
        // them without null checks.
        initView(context);
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.mine_ask_detail_opt, this);
        mTvLabel = (TextView) rootView.findViewById(R.id.mine_ask_detail_opt_tv_label);
        mVGOptsContainerRight = (ViewGroup) rootView.findViewById(R.id.mine_ask_detail_layout_opt_right_container);
        mVGOptsContainerLeft = (ViewGroup) rootView.findViewById(R.id.mine_ask_detail_layout_opt_left_container);
    }

    /**
     * 清除所有View
     */
    public void clearAllOpt() {
        // The label text is left as it is; only the added views are removed.
        mVGOptsContainerRight.removeAllViews();
        mVGOptsContainerLeft.removeAllViews();
    }

    /**
     * 设置说明文字
     *
     * @param desc 文字
     */
    public void setText(String desc) {
        mTvLabel.setText(desc);
    }

    /**
     * 添加右侧操作按钮/View
     *
     * @param view View
     */
    public void addRightOptView(View view) {
        // Adds without a click listener, so any listener already set on the view stays.
        addRightOptView(view, null);
    }

    /**
     * 添加右侧操作按钮/View
     *
     * @param view View
     * @param l    点击事件
     */
    public void addRightOptView(View view, View.OnClickListener l) {
        addView(view, l, mVGOptsContainerRight);
    }

    /**
     * 添加左侧操作按钮/View
     *
     * @param view View
     */
    public void addLeftOptView(View view) {
        addLeftOptView(view, null);
    }

    /**
     * 添加左侧操作按钮/View
     *
     * @param view View
     * @param l    点击事件
     */
    public void addLeftOptView(View view, View.OnClickListener l) {
        addView(view, l, mVGOptsContainerLeft);
    }

    /**
     * This overload takes a target container and does not add to this layout itself; a null view
     * is ignored.
     */
    protected void addView(View view, View.OnClickListener l, ViewGroup container) {
        if (view != null) {
            LayoutParams lp;
            // Existing params are reused only when they are LinearLayout params; any other kind is
            // replaced with wrap_content params.
            if (view.getLayoutParams() == null || !(view.getLayoutParams() instanceof LayoutParams)) {
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            } else {
                lp = (LayoutParams) view.getLayoutParams();
            }

            // Overwrites all four margins: a view_margin gap on the left and zero elsewhere, so
            // any margins set by the caller are lost.
            lp.setMargins(getResources().getDimensionPixelOffset(R.dimen.view_margin), 0, 0, 0);
            lp.gravity = Gravity.CENTER;
            view.setLayoutParams(lp);

            container.addView(view);

            // The listener is set only when given, after the view has been added to its container.
            if (l != null) {
                view.setOnClickListener(l);
            }
        }
    }
}
