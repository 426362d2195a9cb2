// Plain stand-in for the WeChat Pay billing SDK's IWXAPIEventHandler (WeChat is not available
// here; the stand-in API always answers unpaid).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
