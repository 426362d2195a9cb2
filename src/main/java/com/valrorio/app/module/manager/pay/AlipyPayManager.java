/*
 * Rejects a null or empty order string at once. Otherwise it runs PayTask.payV2 on a new thread
 * and posts the result map back to the main thread. There handleResult maps resultStatus to
 * notifySuccess or notifyFailure with a message for the user.
 */
package com.valrorio.app.module.manager.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：把服务端签好的订单串交给支付宝，按 resultStatus 告知结果
 *
 */
public class AlipyPayManager extends AbsPayManager<AlipyPayData> {

    /** 支付成功 */
    private static final String STATUS_SUCCESS = "9000";
    /** 正在处理中，结果未知 */
    private static final String STATUS_PROCESSING = "8000";
    /** 结果未知（如网络中断） */
    private static final String STATUS_UNKNOWN = "6004";
    /** 用户中途取消 */
    private static final String STATUS_CANCEL = "6001";
    /** 网络连接出错 */
    private static final String STATUS_NET_ERROR = "6002";

    /**
     * On the main looper, so the notify calls and toast run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AlipyPayManager(Activity activity) {
        super(activity);
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.pay.AbsPayManager#toPay(com.valrorio.app.module.manager.pay.AbsPayData)
     */
    @Override
    public void toPay(final AlipyPayData data) {

        // The failure is reported before any thread is started.
        if (data == null || TextUtils.isEmpty(data.getAlipyCode())) {
            notifyFailure("支付信息有误，请稍后重试");
            return;
        }

        // payV2 会阻塞，须在子线程调用；结果回到主线程处理
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask is built with the Activity given to the constructor.
                PayTask task = new PayTask(mActivity);
                final Map<String, String> result = task.payV2(data.getAlipyCode(), true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleResult(result);
                    }
                });
            }
        }).start();
    }

    private void handleResult(Map<String, String> result) {
        // A null map or a missing key gives a null status, which falls through to the generic
        // failure.
        String status = result == null ? null : result.get("resultStatus");

        // Only "9000" counts as success.
        if (STATUS_SUCCESS.equals(status)) {
            notifySuccess("支付成功");
        } else if (STATUS_PROCESSING.equals(status) || STATUS_UNKNOWN.equals(status)) {
            notifyFailure("支付结果确认中，请稍后查看");
        } else if (STATUS_CANCEL.equals(status)) {
            notifyFailure("支付已取消");
        } else if (STATUS_NET_ERROR.equals(status)) {
            notifyFailure("网络连接出错，支付未完成");
        } else {
            notifyFailure("支付失败");
        }
    }
}
