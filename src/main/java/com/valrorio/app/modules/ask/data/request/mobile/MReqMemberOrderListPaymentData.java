package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Carries a pay point and a platform string for a payment-list request.
 */
public class MReqMemberOrderListPaymentData implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * An int, stays 0 if unset.
     */
    private int payPoint;
    /**
     * A String here, held as given; stays null if unset.
     */
    private String    platform;
    
    public int getPayPoint() {
        return payPoint;
    }

    public void setPayPoint(int payPoint) {
        this.payPoint = payPoint;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
