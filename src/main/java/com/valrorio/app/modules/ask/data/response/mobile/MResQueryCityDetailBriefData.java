/*
 * Carries the brief section of a city detail: the city id, the csdw string, the rkqh and zfcb
 * tables, a rkqhDataFrom string, and the three description strings dtDes, gtDes and jcDes, with
 * accessors and no logic. The fields are declared in two groups, with the second group after the
 * first group's accessors; Java treats this the same as declaring them all at the top.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQueryCityDetailBriefData implements Serializable {

    private static final long serialVersionUID = 1L;

    //城市ID
    private long cityId;

    //城市地位描述
    private String csdw;

    //人口气候描述
    private List<MResQueryTableIconData> rkqh;

    /**
     * A plain string kept next to rkqh; nothing in this class links its value to the rkqh list.
     */
    private String rkqhDataFrom;

    //自费成本
    private List<MResQueryTablePairWithIconTextData> zfcb;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCsdw() {
        return csdw;
    }

    public void setCsdw(String csdw) {
        this.csdw = csdw;
    }

    public List<MResQueryTableIconData> getRkqh() {
        return rkqh;
    }

    public void setRkqh(List<MResQueryTableIconData> rkqh) {
        this.rkqh = rkqh;
    }

    public String getRkqhDataFrom() {
        return rkqhDataFrom;
    }

    public void setRkqhDataFrom(String rkqhDataFrom) {
        this.rkqhDataFrom = rkqhDataFrom;
    }

    public List<MResQueryTablePairWithIconTextData> getZfcb() {
        return zfcb;
    }

    public void setZfcb(List<MResQueryTablePairWithIconTextData> zfcb) {
        this.zfcb = zfcb;
    }

    //地铁
    private String dtDes;

    private String gtDes;

    //机场
    private String jcDes;

    public String getDtDes() {
        return dtDes;
    }

    /**
     * These setter parameters carry an m prefix that the fields lack, so no parameter shadows a
     * field here and the this qualifier is not strictly needed.
     */
    public void setDtDes(String mDtDes) {
        this.dtDes = mDtDes;
    }

    public String getGtDes() {
        return gtDes;
    }

    public void setGtDes(String mGtDes) {
        this.gtDes = mGtDes;
    }

    public String getJcDes() {
        return jcDes;
    }

    public void setJcDes(String mJcDes) {
        this.jcDes = mJcDes;
    }
}
