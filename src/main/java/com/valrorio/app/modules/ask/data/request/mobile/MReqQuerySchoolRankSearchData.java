/*
 * Serializable filter of four long ids, typeId, rankId, areaId and proId, each with a getter and
 * setter and each 0 until set.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQuerySchoolRankSearchData implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * The four ids are independent: nothing here requires any of them or ties one to another.
     */
    private long typeId;
    private long rankId;
    private long areaId;
    private long proId;

    public long getTypeId()
    {
        return typeId;
    }

    public void setTypeId(long typeId)
    {
        this.typeId = typeId;
    }

    public long getRankId()
    {
        return rankId;
    }

    public void setRankId(long rankId)
    {
        this.rankId = rankId;
    }

    public long getAreaId()
    {
        return areaId;
    }

    public void setAreaId(long areaId)
    {
        this.areaId = areaId;
    }

    public long getProId()
    {
        return proId;
    }

    public void setProId(long proId)
    {
        this.proId = proId;
    }
}
