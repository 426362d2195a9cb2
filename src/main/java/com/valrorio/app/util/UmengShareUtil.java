package com.valrorio.app.util;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a page (title, text, link and an optional image) to one platform through the Umeng share
 * SDK; the outcome reaches the listener.
 */
public class UmengShareUtil {

    public static void share(Activity activity, SHARE_MEDIA platform, String title, String content,
                             String url, String imageUrl, UMShareListener listener) {
        ShareAction action = new ShareAction(activity)
                .setPlatform(platform)
                .withTitle(title)
                .withText(content)
                .withTargetUrl(url)
                .setCallback(listener);
        if (imageUrl != null) {
            action.withMedia(imageUrl);
        }
        action.share();
    }
}
