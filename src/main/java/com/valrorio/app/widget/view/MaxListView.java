/*
 * A ListView whose height can be capped. setListViewHeight stores a pixel cap and requests a new
 * layout. onMeasure turns the parent's height spec into an AT_MOST spec bounded by that cap. With
 * no cap under an unbounded parent, it uses a very large bound instead, so every row is measured.
 */
package com.valrorio.app.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 限制最大高度的ListView：条目少时按内容高度显示，超过最大高度后在该高度内滚动
 */
public class MaxListView extends ListView {
    private int mMaxHeight;     // 最大高度（px），0 表示不限制

    public MaxListView(Context context) {
        this(context, null);
    }

    public MaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置列表的最大高度，单位为像素
     */
    public void setListViewHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxHeight > 0) {
            // AT_MOST lets a short list keep its own height and caps a long one.
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // Under an unbounded parent only the cap applies; otherwise the smaller of cap and
            // parent size wins. Example: cap 600 with parent AT_MOST 400 gives AT_MOST 400, and
            // cap 600 with parent UNSPECIFIED gives AT_MOST 600.
            int max = (mode == MeasureSpec.UNSPECIFIED) ? mMaxHeight : Math.min(mMaxHeight, size);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // 不限制且父布局不限高（如ScrollView内）：显示全部条目
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
