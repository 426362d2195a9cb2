/*
 * Plain stand-in for the Umeng SDK's UMShareAPI (com.umeng.socialize), not available here. The
 * sign-in service is not rebuilt and makes no account: getPlatformInfo() reports to its listener,
 * on the main thread, that the sign-in was cancelled. Only what the app uses.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    public static final int ACTION_GET_PROFILE = 2;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                }
            }
        });
    }
}
