// Plain stand-in for the WeChat Pay billing SDK's BaseReq (WeChat is not available here; the
// stand-in API always answers unpaid).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
