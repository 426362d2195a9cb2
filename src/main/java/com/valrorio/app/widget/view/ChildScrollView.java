/*
 * A ScrollView that hands mostly horizontal drags to its children. onInterceptTouchEvent records
 * where each gesture goes down. On each later move it declines to intercept once the sideways
 * travel passes the touch slop and exceeds the vertical travel. All other events fall through to
 * ScrollView's own interception.
 */
package com.valrorio.app.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 内部含有横向滑动控件的ScrollView：只有竖向滑动时才拦截触摸事件，横向滑动留给子控件
 */
public class ChildScrollView extends ScrollView {
    private float   mDownX;
    private float   mDownY;
    /**
     * System touch slop in pixels for this context, read in the constructors; a sideways drag
     * shorter than this is still left to ScrollView.
     */
    private int     mTouchSlop;

    public ChildScrollView(Context context) {
        this(context, null);
    }

    public ChildScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ChildScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is kept for the whole gesture, so dx and dy below are measured
                // from it and not from the previous move.
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 16, a move 30px right and 5px down returns false, while
                // 5px right and 30px down goes on to ScrollView.
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // A mostly horizontal drag stays with the child.
                if (dx > mTouchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
