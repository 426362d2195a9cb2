/*
 * Bundles the school part of a city page: a gxgk list of icon-table rows, one gxmdcxcs object of
 * type MResQueryCityDetailSchoolSearchParamData, and a dataFrom string, each set and read through
 * its own accessors.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 查询城市学校首页:返回
 */
public class MResQueryCityDetailSchoolHomeData implements Serializable {

    private static final long serialVersionUID = 1L;

    //各高校基本情况
    private List<MResQueryTableIconData> gxgk;

    //高校查询参数
    private MResQueryCityDetailSchoolSearchParamData gxmdcxcs;

    //数据来源
    private String dataFrom;

    public List<MResQueryTableIconData> getGxgk() {
        return gxgk;
    }

    public void setGxgk(List<MResQueryTableIconData> gxgk) {
        this.gxgk = gxgk;
    }

    /**
     * Returns the same object that was set, not a copy, so a caller that changes it changes this
     * response; it is null until set.
     */
    public MResQueryCityDetailSchoolSearchParamData getGxmdcxcs() {
        return gxmdcxcs;
    }

    public void setGxmdcxcs(MResQueryCityDetailSchoolSearchParamData gxmdcxcs) {
        this.gxmdcxcs = gxmdcxcs;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }
}
