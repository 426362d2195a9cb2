/*
 * Read-only pair of a long typeId and a double price, exposed through getters only.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResMemberUserListRewardData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long typeId;

    private double price;

    public long getTypeId() {
        return typeId;
    }

    public double getPrice() {
        return price;
    }
}
