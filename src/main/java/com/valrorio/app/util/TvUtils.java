package com.valrorio.app.util;

import android.widget.TextView;

/**
 * TextView工具类
 */
public class TvUtils {

    /** Sets the text when the view exists; null text clears it. */
    public static void setTextViewText(TextView tv, String text) {
        if (tv != null) {
            tv.setText(text == null ? "" : text);
        }
    }
}
