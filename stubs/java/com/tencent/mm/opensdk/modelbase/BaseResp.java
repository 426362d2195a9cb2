// Plain stand-in for the WeChat Pay billing SDK's BaseResp (WeChat is not available here; the
// stand-in API always answers unpaid).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;

    public String errStr;
}
