/*
 * Runs one WeChat payment and reports the outcome through the base class's notifySuccess and
 * notifyFailure. toPay checks the data, makes and registers an API handle for the payment's app
 * id, and fills a PayReq from the data. It then sends the request and hands the activity's intent
 * to the SDK. onResp turns the SDK's errCode into exactly one success or failure message.
 */
package com.valrorio.app.module.manager.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用服务端返回的调起参数发 PayReq，按微信返回的 errCode 告知结果
 *
 */
public class WeiChatPayManager extends AbsPayManager<WeiChatPayData> implements IWXAPIEventHandler {

    /**
     * Replaced by every toPay call with a handle for that payment's app id, and null before the
     * first call.
     */
    private IWXAPI mApi;

    public WeiChatPayManager(Activity activity) {
        super(activity);
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.pay.AbsPayManager#toPay(com.valrorio.app.module.manager.pay.AbsPayData)
     */
    @Override
    public void toPay(WeiChatPayData data) {

        // Only the app id and prepay id are checked here; the other PayReq fields pass through as
        // given, even when empty.
        if (data == null || TextUtils.isEmpty(data.getAppId()) || TextUtils.isEmpty(data.getPrepayId())) {
            notifyFailure("支付信息有误，请稍后重试");
            return;
        }

        mApi = WXAPIFactory.createWXAPI(mActivity, data.getAppId());
        mApi.registerApp(data.getAppId());

        if (!mApi.isWXAppInstalled()) {
            notifyFailure("未安装微信，无法使用微信支付");
            return;
        }

        PayReq req = new PayReq();
        req.appId = data.getAppId();
        req.partnerId = data.getPartnerId();
        req.prepayId = data.getPrepayId();
        req.packageValue = data.getPackageStr();
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimeStamp();
        req.sign = data.getPaySign();

        // A false return is reported as a failure and ends the call before handleIntent runs.
        if (!mApi.sendReq(req)) {
            notifyFailure("无法打开微信支付");
            return;
        }

        // 本应用没有 wxapi 回调页，微信回到应用后的结果在此交给 onResp
        mApi.handleIntent(mActivity.getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // ERR_OK succeeds, user cancel fails with a cancel message, and any other code fails with
        // the SDK's errStr, or a default text when that is empty.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            notifySuccess("支付成功");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            notifyFailure("支付已取消");
        } else {
            notifyFailure(TextUtils.isEmpty(resp.errStr) ? "微信支付失败" : resp.errStr);
        }
    }
}
