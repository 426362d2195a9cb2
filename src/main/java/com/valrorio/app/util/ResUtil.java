package com.valrorio.app.util;

import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import com.valrorio.app.framework.AppApplication;

/**
 * 资源工具类，用于没有Context的地方
 */
public class ResUtil {

    /** The colour of a colour resource, read through the application context. */
    public static int getColor(@ColorRes int colorResId) {
        return ContextCompat.getColor(AppApplication.getInstance(), colorResId);
    }
}
