// Plain stand-in for the WeChat Pay billing SDK's IWXAPI (WeChat is not available here); its only
// implementation, from WXAPIFactory, always answers unpaid (user cancelled).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
