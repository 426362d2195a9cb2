/*
 * Carries the result of adding a booking: the new booking order's ID and a payment tag, each a
 * primitive with a plain getter and setter.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResMemberBookingAddData implements Serializable {
    private static final long serialVersionUID = 1L;

    private long bookingOrderId;                // 预约订单的ID
    /**
     * payTag is an int with no values defined in this class, so callers must interpret it; it
     * reads 0 if never set.
     */
    private int payTag;                         // 付款标记

    public long getBookingOrderId() {
        return bookingOrderId;
    }

    public void setBookingOrderId(long bookingOrderId) {
        this.bookingOrderId = bookingOrderId;
    }

    public int getPayTag() {
        return payTag;
    }

    public void setPayTag(int payTag) {
        this.payTag = payTag;
    }
}
