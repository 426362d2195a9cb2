/*
 * A LinearLayout whose touch interception is switched by a flag set from outside.
 */
package com.valrorio.app.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 可控制自身是否要拦截触摸事件
 */
public class ControlLinearLayout extends LinearLayout{

    private boolean mIsIntercepted; // 设置是否拦截事件

    public ControlLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // 拦截触摸事件
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // False by default, so children get touches; while true, this layout takes the gestures
        // from its children.
        return mIsIntercepted;
    }

    public void setIntercepted(boolean intercepted) {
        this.mIsIntercepted = intercepted;
    }
}
