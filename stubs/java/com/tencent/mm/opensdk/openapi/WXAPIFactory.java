// Plain stand-in for the WeChat Pay billing SDK's WXAPIFactory (WeChat is not available here). The
// API it makes always answers unpaid: every PayReq is answered "user cancelled" (errCode -2).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    /** The errCode every pay request is answered with. */
    private static int sPayErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi();
    }

    /**
     * Sending a PayReq stands for the trip through WeChat; its answer is handed to the next
     * handleIntent.
     */
    private static class StandInApi implements IWXAPI {

        private PayResp mPending;

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = sPayErrCode;
            resp.errStr = sPayErrCode == BaseResp.ErrCode.ERR_OK ? null : "用户取消";
            mPending = resp;
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (mPending == null || handler == null) {
                return false;
            }
            PayResp resp = mPending;
            mPending = null;
            handler.onResp(resp);
            return true;
        }
    }
}
