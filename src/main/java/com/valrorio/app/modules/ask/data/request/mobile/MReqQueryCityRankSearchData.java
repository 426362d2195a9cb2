/*
 * Serializable holder for one long, tspmId, with a getter and setter; it is 0 until set.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryCityRankSearchData implements Serializable
{
    private static final long serialVersionUID = 1L;

    private long tspmId;

    public long getTspmId()
    {
        return tspmId;
    }

    public void setTspmId(long tspmId)
    {
        this.tspmId = tspmId;
    }
}
