/*
 * Stand-in for the Umeng share SDK's UMShareListener (com.umeng.socialize), not served here. A
 * plain stand-in for the type only: there is no share service behind it. Told how a share to a
 * platform ended.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
