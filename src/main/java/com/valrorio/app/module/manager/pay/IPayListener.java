package com.valrorio.app.module.manager.pay;

/**
 * 支付结果监听
 *
 */
public interface IPayListener {

    /**
     * 支付成功
     * @param msg 提示信息
     */
    void onSuccess(String msg);

    /**
     * 支付失败（含取消）
     * @param msg 给用户看的原因
     */
    void onFailure(String msg);
}
