/*
 * Describes one recharge option as a type id, an integer appMoney amount, a double price and a
 * typeUrl string, with accessors and no logic.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResMemberUserListRechargeData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long typeId;

    private int appMoney;

    /**
     * A binary double, so prices such as 0.1 are not held exactly and any sum or comparison built
     * on them carries rounding error.
     */
    private double price;

    private String typeUrl;

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public int getAppMoney() {
        return appMoney;
    }

    public void setAppMoney(int appMoney) {
        this.appMoney = appMoney;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }

}
