/*
 * Holds the order string that AlipyPayManager hands to the Alipay SDK.
 */
package com.valrorio.app.module.manager.pay;

/**
 * 支付宝支付数据：服务端签好的订单串
 *
 */
public class AlipyPayData extends AbsPayData {

    /** 订单信息串（服务端返回的 payInfo） */
    private String alipyCode;

    public String getAlipyCode() {
        return alipyCode;
    }

    public void setAlipyCode(String alipyCode) {
        this.alipyCode = alipyCode;
    }
}
