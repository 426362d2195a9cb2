/*
 * Read-only payment description holding VIP text, two title and content pairs, a price, a coin
 * rate and a coin amount.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryVolu2PayDescData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String vipDesc;

    private String title1;

    private String content1;

    private String title2;

    private String content2;

    /**
     * A double, so compare prices with a tolerance rather than with exact equality.
     */
    private double price;

    /**
     * Coins per yuan.
     */
    private int appMoneyRate;

    /**
     * At a rate in coins per yuan, a price of 6.0 at rate 10 corresponds to 60 coins. That product
     * is not computed here, and appMoney is a separately stored value.
     */
    private int appMoney;

    public String getVipDesc() {
        return vipDesc;
    }

    public String getTitle1() {
        return title1;
    }

    public String getContent1() {
        return content1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getContent2() {
        return content2;
    }

    public double getPrice() {
        return price;
    }

    public int getAppMoneyRate() {
        return appMoneyRate;
    }

    public int getAppMoney() {
        return appMoney;
    }
}
