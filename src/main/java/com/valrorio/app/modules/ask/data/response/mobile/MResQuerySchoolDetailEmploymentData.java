/*
 * Holds a school's employment data for one year: an int dataType, an overview list with its source
 * text, nine breakdown lists of MResQueryKeyNumberData or MResQueryEntranceData, a text table of
 * main employers and a list of alumni. The fields are independent slots behind getter/setter
 * pairs. None of the accessors validates, copies or derives anything, so every list comes back as
 * the exact reference last set, or null.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 查询学校详情就业数据返回
 */
public class MResQuerySchoolDetailEmploymentData implements Serializable {
    private static final long serialVersionUID = 1L;
    // 数据类型
    private int dataType;
    // 就业概况
    private List<MResQueryTableIconData> jygk;
    // 就业概况数据来源
    private String jygkDataFrom;
    // 就业形式
    private List<MResQueryKeyNumberData> jyxs;
    // 出国留学
    private List<MResQueryEntranceData> cglx;
    // 国内升学
    private List<MResQueryEntranceData> glsx;
    // 毕业后去向
    private List<MResQueryKeyNumberData> byhyx;
    // 就业满意度
    private List<MResQueryKeyNumberData> jymyd;
    // 工作与专业相关度
    private List<MResQueryKeyNumberData> gzyzyxgd;
    // 签约单位性质
    private List<MResQueryKeyNumberData> qydwxz;
    // 签约单位行业分布
    private List<MResQueryKeyNumberData> qydwhyfb;
    // 签约单位区域分布
    private List<MResQueryKeyNumberData> qydwqyfx;
    // 主要签约单位名单
    private MResQueryTextTableData zyqydwmd;
    // 知名校友
    private List<MResQuerySchoolAlumnusData> zmxy;
    // 就业数据年份
    private int year;

    /**
     * This class defines no constants for dataType, so any int is accepted, and an unset value
     * reads as 0.
     */
    public int getDataType() {
        return dataType;
    }

    /**
     * The parameter is named mDataType, so the bare assignment needs no this prefix; if the
     * parameter were renamed to dataType, the line would need this.dataType or the field would
     * never change.
     */
    public void setDataType(int mDataType) {
        dataType = mDataType;
    }

    public List<MResQueryTableIconData> getJygk() {
        return jygk;
    }

    public void setJygk(List<MResQueryTableIconData> jygk) {
        this.jygk = jygk;
    }

    public String getJygkDataFrom() {
        return jygkDataFrom;
    }

    public void setJygkDataFrom(String jygkDataFrom) {
        this.jygkDataFrom = jygkDataFrom;
    }

    public List<MResQueryKeyNumberData> getJyxs() {
        return jyxs;
    }

    public void setJyxs(List<MResQueryKeyNumberData> jyxs) {
        this.jyxs = jyxs;
    }

    /**
     * cglx and glsx use MResQueryEntranceData elements while the other breakdowns use
     * MResQueryKeyNumberData, so their lists cannot be assigned to each other without a conversion
     * outside this class.
     */
    public List<MResQueryEntranceData> getCglx() {
        return cglx;
    }

    public void setCglx(List<MResQueryEntranceData> cglx) {
        this.cglx = cglx;
    }

    public List<MResQueryEntranceData> getGlsx() {
        return glsx;
    }

    public void setGlsx(List<MResQueryEntranceData> glsx) {
        this.glsx = glsx;
    }

    public List<MResQueryKeyNumberData> getByhyx() {
        return byhyx;
    }

    public void setByhyx(List<MResQueryKeyNumberData> byhyx) {
        this.byhyx = byhyx;
    }

    public List<MResQueryKeyNumberData> getJymyd() {
        return jymyd;
    }

    public void setJymyd(List<MResQueryKeyNumberData> jymyd) {
        this.jymyd = jymyd;
    }

    public List<MResQueryKeyNumberData> getGzyzyxgd() {
        return gzyzyxgd;
    }

    public void setGzyzyxgd(List<MResQueryKeyNumberData> gzyzyxgd) {
        this.gzyzyxgd = gzyzyxgd;
    }

    public List<MResQueryKeyNumberData> getQydwxz() {
        return qydwxz;
    }

    public void setQydwxz(List<MResQueryKeyNumberData> qydwxz) {
        this.qydwxz = qydwxz;
    }

    public List<MResQueryKeyNumberData> getQydwhyfb() {
        return qydwhyfb;
    }

    public void setQydwhyfb(List<MResQueryKeyNumberData> qydwhyfb) {
        this.qydwhyfb = qydwhyfb;
    }

    public List<MResQueryKeyNumberData> getQydwqyfx() {
        return qydwqyfx;
    }

    public void setQydwqyfx(List<MResQueryKeyNumberData> qydwqyfx) {
        this.qydwqyfx = qydwqyfx;
    }

    /**
     * A single MResQueryTextTableData rather than a list; null means no employer table was set.
     */
    public MResQueryTextTableData getZyqydwmd() {
        return zyqydwmd;
    }

    public void setZyqydwmd(MResQueryTextTableData zyqydwmd) {
        this.zyqydwmd = zyqydwmd;
    }

    public List<MResQuerySchoolAlumnusData> getZmxy() {
        return zmxy;
    }

    public void setZmxy(List<MResQuerySchoolAlumnusData> zmxy) {
        this.zmxy = zmxy;
    }

    /**
     * One int year covers the whole object; none of the lists in this class carries its own year.
     */
    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
