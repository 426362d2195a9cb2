// Plain stand-in for the WeChat Pay billing SDK's PayResp (WeChat is not available here; the
// stand-in API always answers unpaid).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
