/*
 * Read-only result of an order id and a payTag int; neither has a setter, and both are 0 on an
 * instance never filled.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResMemberQuestionMakeOrderData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long orderId;

    /**
     * 2 when no further payment is needed.
     */
    private int payTag;

    public long getOrderId() {
        return orderId;
    }

    public int getPayTag() {
        return payTag;
    }
}
