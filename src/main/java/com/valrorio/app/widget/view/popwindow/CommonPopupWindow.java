package com.valrorio.app.widget.view.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 通用PopupWindow：由Builder指定布局，布局的子View交给ViewInterface设置
 */
public class CommonPopupWindow extends PopupWindow {

    /**
     * Receives the inflated content once, when the window is created.
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private CommonPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
        // A background is needed for touches outside to dismiss the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public static class Builder {
        private Context         mContext;
        private int             mLayoutResId;
        private ViewInterface   mViewInterface;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setView(int layoutResId) {
            mLayoutResId = layoutResId;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            mViewInterface = viewInterface;
            return this;
        }

        /**
         * The window is as wide as the screen and as tall as its content.
         */
        public CommonPopupWindow create() {
            View view = LayoutInflater.from(mContext).inflate(mLayoutResId, null);
            CommonPopupWindow window = new CommonPopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (mViewInterface != null) {
                mViewInterface.getChildView(view, mLayoutResId);
            }
            return window;
        }
    }
}
