package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * 预约请求数据
 *
 */
public class MReqExpertDoBookingData implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 unless set.
     */
    private long    expertUserId; //专家的USERID

    public long getExpertUserId()
    {
        return expertUserId;
    }

    public void setExpertUserId(long expertUserId)
    {
        this.expertUserId = expertUserId;
    }
}
