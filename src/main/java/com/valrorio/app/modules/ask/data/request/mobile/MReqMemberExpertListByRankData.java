/*
 * Serializable request of rankType plus start and size, three ints with getters and setters, each
 * 0 when not set.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqMemberExpertListByRankData implements Serializable
{
    private static final long serialVersionUID = 1L;

    private int rankType;
    private int start;
    private int size;

    public int getRankType()
    {
        return rankType;
    }

    /**
     * rankType is a bare int; this class defines no allowed values and accepts any.
     */
    public void setRankType(int rankType)
    {
        this.rankType = rankType;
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
