/*
 * Read-only bundle of nine strings: payType picks the payment method and the others, from payInfo
 * to paySign, carry values for it. All have getters only and are null when never assigned.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResMemberOrderPayData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * "1" Alipay, "2" WeChat, "4" ask coins.
     */
    private String payType;

    /**
     * Used as the Alipay code.
     */
    private String payInfo;

    private String appId;

    private String partnerId;

    private String prepayId;

    /**
     * Named packageStr because package is a reserved word in Java and cannot name a field.
     */
    private String packageStr;

    private String nonceStr;

    /**
     * Kept as text, not a number.
     */
    private String timeStamp;

    private String paySign;

    public String getPayType() {
        return payType;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
