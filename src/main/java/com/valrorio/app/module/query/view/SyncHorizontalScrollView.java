/*
 * Copies its horizontal offset onto one follower view. setScrollView stores the follower, and each
 * onScrollChanged moves it to the same x while keeping its own y. With no follower it scrolls like
 * a plain HorizontalScrollView.
 */
package com.valrorio.app.module.query.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动时，带动另一个View滚动到相同的横向位置（例如表头和表格内容同步滚动）
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
    private View mView;     // 跟随滚动的View

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Two views may follow each other: a follower already at the position does not scroll back.
     */
    public void setScrollView(View view) {
        mView = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Example: this view reaches x=120 with the follower at x=40, so the follower gets
        // scrollTo(120, its own y); if the follower is already at 120, nothing is called.
        if (mView != null && mView.getScrollX() != l) {
            mView.scrollTo(l, mView.getScrollY());
        }
    }
}
