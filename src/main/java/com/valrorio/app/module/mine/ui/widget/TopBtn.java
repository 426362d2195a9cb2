/*
 * A label that reads 置顶 or 取消置顶 according to isToped, which callers set through setIsToped. The
 * constructor renders the initial false state as 置顶.
 */
package com.valrorio.app.module.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

public class TopBtn extends RelativeLayout {

    private View mRootView;

    private TextView mTop;

    private boolean isToped = false;

    public TopBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        refreshView();
    }

    public TopBtn(Context context) {
        this(context, null);
    }

    public TopBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        mRootView = View.inflate(context, R.layout.mine_ask_detail_opt_top_btn, this);
        mTop = (TextView) mRootView.findViewById(R.id.top_btn);
    }

    private void refreshView() {
        mTop.setText(isToped ? "取消置顶" : "置顶");
    }

    public void setIsToped(boolean isToped) {
        this.isToped = isToped;
        refreshView();
    }

    public boolean isToped() {
        return isToped;
    }

    /**
     * Registers the listener on both this container and the inner text view, so a tap on either
     * reaches it. The view never flips isToped itself; the caller must call setIsToped.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        mTop.setOnClickListener(l);
    }
}
