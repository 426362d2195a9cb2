/*
 * Extends the inherited rank data with a country id and a profession id, each held as a long with
 * a plain getter and setter.
 */
package com.valrorio.app.module.query.data;

import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfRankDirData;

/**
 * 班级适应度数据
 */
public class ClassAdaptionData extends MResQueryProfRankDirData
{
    /**
     * Fixed version number used by Java serialization for this subclass's fields.
     */
    private static final long serialVersionUID = 1L;

    private long countryId;
    private long proId;         // 专业ID

    public long getCountryId() {
        return countryId;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public long getProId() {
        return proId;
    }

    public void setProId(long proId) {
        this.proId = proId;
    }
}
