/*
 * Holds the search options for a profession query: four lists of MResQueryIdPairData plus an int
 * year, each in a private field behind a getter/setter pair that stores and returns values
 * unchanged.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/***
 * 查询专业文理科对应搜索选项信息
 */
public class MResQueryProfSubjectSearchParamData implements Serializable {
    private static final long serialVersionUID = 1L;
    // 培训类型
    private List<MResQueryIdPairData> pxlx;
    // 选考科目
    private List<MResQueryIdPairData> xtkms;
    // 专业类别
    private List<MResQueryIdPairData> zylb;
    // 学校类别
    private List<MResQueryIdPairData> xxlb;
    // 专业最新数据所属年份
    private int year;

    public List<MResQueryIdPairData> getPxlx() {
        return pxlx;
    }

    /**
     * Stores the given list reference itself, as the other list setters here also do, so later
     * edits to the passed list stay visible through this object.
     */
    public void setPxlx(List<MResQueryIdPairData> pxlx) {
        this.pxlx = pxlx;
    }

    public List<MResQueryIdPairData> getXtkms() {
        return xtkms;
    }

    public void setXtkms(List<MResQueryIdPairData> xtkms) {
        this.xtkms = xtkms;
    }

    public List<MResQueryIdPairData> getZylb() {
        return zylb;
    }

    public void setZylb(List<MResQueryIdPairData> zylb) {
        this.zylb = zylb;
    }

    public List<MResQueryIdPairData> getXxlb() {
        return xxlb;
    }

    public void setXxlb(List<MResQueryIdPairData> xxlb) {
        this.xxlb = xxlb;
    }

    /**
     * Reads 0 when setYear is never called, because int fields default to zero.
     */
    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
