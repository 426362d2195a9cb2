/*
 * Holds six lists of MResQueryIdPairData, one per filter group, for a city-detail school search
 * response. It is a plain bean with no logic, and each getter hands back the very list reference
 * its setter stored. Nothing checks or copies input, so an unset list stays null and callers must
 * handle that.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 查询参数
 */
public class MResQueryCityDetailSchoolSearchParamData implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * All six lists start as null and are independent; setting one never touches another, and a
     * null or empty list is stored exactly as given.
     */
    private List<MResQueryIdPairData> zhpm;
    private List<MResQueryIdPairData> yxlb;
    private List<MResQueryIdPairData> yxts;
    private List<MResQueryIdPairData> yxns;
    private List<MResQueryIdPairData> xlcc;
    private List<MResQueryIdPairData> bxxz;

    public List<MResQueryIdPairData> getZhpm() {
        return zhpm;
    }

    public void setZhpm(List<MResQueryIdPairData> zhpm) {
        this.zhpm = zhpm;
    }

    public List<MResQueryIdPairData> getYxlb() {
        return yxlb;
    }

    public void setYxlb(List<MResQueryIdPairData> yxlb) {
        this.yxlb = yxlb;
    }

    public List<MResQueryIdPairData> getYxts() {
        return yxts;
    }

    public void setYxts(List<MResQueryIdPairData> yxts) {
        this.yxts = yxts;
    }

    public List<MResQueryIdPairData> getYxns() {
        return yxns;
    }

    public void setYxns(List<MResQueryIdPairData> yxns) {
        this.yxns = yxns;
    }

    public List<MResQueryIdPairData> getXlcc() {
        return xlcc;
    }

    public void setXlcc(List<MResQueryIdPairData> xlcc) {
        this.xlcc = xlcc;
    }

    public List<MResQueryIdPairData> getBxxz() {
        return bxxz;
    }

    public void setBxxz(List<MResQueryIdPairData> bxxz) {
        this.bxxz = bxxz;
    }
}
