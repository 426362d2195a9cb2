package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Holds the expert user id for an expert detail request as a Serializable object.
 */
public class MReqMemberExpertDetailData implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 unless set.
     */
    private long    expertUserId;

    public long getExpertUserId()
    {
        return expertUserId;
    }

    public void setExpertUserId(long expertUserId)
    {
        this.expertUserId = expertUserId;
    }
}
