/*
 * Holds payment-binding info: an int binding flag and two URL strings, qrCodeUrl and weiChatUrl.
 * Each value is stored and returned unchanged by its getter and setter.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResMemberBindPayInfoData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * isBindWecahtAccount is an int, not a boolean. This class attaches no meaning to particular
     * values, and the field reads 0 until set.
     */
    private int isBindWecahtAccount;        // 是否绑定微信账号
    private String qrCodeUrl;               // 二维码Url
    /**
     * weiChatUrl is set independently of qrCodeUrl, and nothing here requires either one to be
     * non-null.
     */
    private String weiChatUrl;

    public int getIsBindWecahtAccount() {
        return isBindWecahtAccount;
    }

    public void setIsBindWecahtAccount(int isBindWecahtAccount) {
        this.isBindWecahtAccount = isBindWecahtAccount;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getWeiChatUrl() {
        return weiChatUrl;
    }

    public void setWeiChatUrl(String weiChatUrl) {
        this.weiChatUrl = weiChatUrl;
    }
}
