/*
 * Groups a school's admission home data: xlkllqList of MResQuerySchoolAdmissionData, zylqList of
 * MResQueryProfAdmissionAvgData, three year values, the province and two data-source strings. Each
 * field is read and written only through its own getter/setter pair, with no cross-field checks.
 * Keeping year1, year2 and year3 consistent with the list contents is therefore left to whoever
 * fills the object.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 查询学校详情录取数据首页返回
 */
public class MResQuerySchoolDetailAdmissionHomeData implements Serializable {
    private static final long serialVersionUID = 1L;
    // 近三年录取数据
    private List<MResQuerySchoolAdmissionData> xlkllqList;
    // 专业录取数据
    private List<MResQueryProfAdmissionAvgData> zylqList;
    // 录取数据的年份1
    private long year1;
    // 录取数据的年份2
    private long year2;
    // 录取数据的年份3
    private long year3;
    // 所在省份编码
    private long proId;
    // 所在省份
    private String proName;
    // 录取数据数据来源，没有为空字符串
    private String xxlqDataFrom;
    // 专业录取数据数据来源，没有为空字符串
    private String xxzylqDataFrom;

    public List<MResQuerySchoolAdmissionData> getXlkllqList() {
        return xlkllqList;
    }

    public void setXlkllqList(List<MResQuerySchoolAdmissionData> xlkllqList) {
        this.xlkllqList = xlkllqList;
    }

    /**
     * Unlike the int year fields elsewhere in this package, these three years are long, and each
     * reads as 0 when unset.
     */
    public long getYear1() {
        return year1;
    }

    public void setYear1(long year1) {
        this.year1 = year1;
    }

    public long getYear2() {
        return year2;
    }

    public void setYear2(long year2) {
        this.year2 = year2;
    }

    public long getYear3() {
        return year3;
    }

    public void setYear3(long year3) {
        this.year3 = year3;
    }

    public long getProId() {
        return proId;
    }

    public void setProId(long proId) {
        this.proId = proId;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public List<MResQueryProfAdmissionAvgData> getZylqList() {
        return zylqList;
    }

    public void setZylqList(List<MResQueryProfAdmissionAvgData> zylqList) {
        this.zylqList = zylqList;
    }

    public String getXxlqDataFrom() {
        return xxlqDataFrom;
    }

    /**
     * The field comment says an empty string stands for no source, but a null passed in is stored
     * unchanged and returned as null.
     */
    public void setXxlqDataFrom(String xxlqDataFrom) {
        this.xxlqDataFrom = xxlqDataFrom;
    }

    public String getXxzylqDataFrom() {
        return xxzylqDataFrom;
    }

    public void setXxzylqDataFrom(String xxzylqDataFrom) {
        this.xxzylqDataFrom = xxzylqDataFrom;
    }
}
