package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Carries a pay point and a point order id for a pay-result query.
 */
public class MReqMemberOrderPayResultData implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 unless set.
     */
    private int payPoint;
    /**
     * A long, so ids beyond the int range fit.
     */
    private long    pointOrderId;
    
    public int getPayPoint() {
        return payPoint;
    }

    public void setPayPoint(int payPoint) {
        this.payPoint = payPoint;
    }

    public long getPointOrderId() {
        return pointOrderId;
    }

    public void setPointOrderId(long pointOrderId) {
        this.pointOrderId = pointOrderId;
    }
}
