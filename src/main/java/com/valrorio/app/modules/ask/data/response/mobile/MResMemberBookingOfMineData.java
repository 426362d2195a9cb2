/*
 * Read-only view of one booking: order id, the expert's id, name and head image url, a time
 * description string, a price and an order state, all with getters only.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResMemberBookingOfMineData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long orderId;

    private long expertUserId;

    private String expertUserName;

    private String expertUserHeadImgUrl;

    private String publishTimeDesc;

    /**
     * A double, so amounts such as 0.1 are binary approximations; round when formatting.
     */
    private double price;

    private int orderState;

    public long getOrderId() {
        return orderId;
    }

    public long getExpertUserId() {
        return expertUserId;
    }

    public String getExpertUserName() {
        return expertUserName;
    }

    public String getExpertUserHeadImgUrl() {
        return expertUserHeadImgUrl;
    }

    public String getPublishTimeDesc() {
        return publishTimeDesc;
    }

    public double getPrice() {
        return price;
    }

    public int getOrderState() {
        return orderState;
    }
}
