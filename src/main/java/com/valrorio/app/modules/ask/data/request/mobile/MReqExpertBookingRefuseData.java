/*
 * Serializable pair of an order id and a text reason with plain accessors; orderId is 0 and
 * content null until set.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqExpertBookingRefuseData implements Serializable
{
    private static final long serialVersionUID = 1L;
    private long              orderId;
    /** 取消理由 */
    private String            content;

    public long getOrderId()
    {
        return orderId;
    }

    /**
     * Stores any value, including 0 or negatives; no check is made here.
     */
    public void setOrderId(long orderId)
    {
        this.orderId = orderId;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }
}
