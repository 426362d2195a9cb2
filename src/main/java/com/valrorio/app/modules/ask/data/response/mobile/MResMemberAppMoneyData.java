/*
 * Holds a single int amount, appMoney, with a getter and setter that store it unchanged; it reads
 * 0 until set.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResMemberAppMoneyData implements Serializable {

    private static final long serialVersionUID = 1L;

    private int appMoney;

    public int getAppMoney() {
        return appMoney;
    }

    public void setAppMoney(int appMoney) {
        this.appMoney = appMoney;
    }
}
