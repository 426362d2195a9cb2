package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Carries the filter and paging values for listing member bookings: order type, expert id, show
 * type, start and size.
 */
public class MReqMemberBookingListData implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Plain ints with no range checks; every field stays 0 unless set.
     */
    private int            orderType;
    private long        expertUserId;
    private int            showType;
    /**
     * Stored as given; the class does not check start or size against each other or against zero.
     */
    private int            start;
    private int            size;
    
    public int getOrderType()
    {
        return orderType;
    }
    
    public void setOrderType(int orderType)
    {
        this.orderType = orderType;
    }


    public long getExpertUserId()
    {
        return expertUserId;
    }
    
    public void setExpertUserId(long expertUserId)
    {
        this.expertUserId = expertUserId;
    }

    public int getShowType()
    {
        return showType;
    }
    

    public void setShowType(int showType)
    {
        this.showType = showType;
    }

    public int getStart()
    {
        return start;
    }

    public void setStart(int start)
    {
        this.start = start;
    }

    public int getSize()
    {
        return size;
    }

    public void setSize(int size)
    {
        this.size = size;
    }
}
