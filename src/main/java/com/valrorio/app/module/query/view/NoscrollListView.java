/*
 * Differs from ListView only in height measurement. onMeasure replaces the parent's height spec
 * with a very large AT_MOST bound and passes the width spec through unchanged, so the list reports
 * the full height of its rows.
 */
package com.valrorio.app.module.query.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的ListView：高度展开为全部条目的高度，由外层的ScrollView滚动
 */
public class NoscrollListView extends ListView {

    public NoscrollListView(Context context) {
        super(context);
    }

    public NoscrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoscrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST size makes the list measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MAX_VALUE >> 2 fits the 30 size bits of a MeasureSpec, whose top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
