/*
 * Represents one school row in an employment search result: id, name, logo URL, a rank description
 * and a value, all stored through plain accessors.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 查询学校就业数据搜索返回
 */
public class MResQuerySchoolEmploymentSearchData implements Serializable{
    /**
     * An explicit serial id keeps serialized rows readable as long as the field types stay the
     * same.
     */
    private static final long serialVersionUID = 1L;
    // 学校编码
    private long schoolId;
    // 学校名称
    private String schoolName;
    // 学校LOGO图片URL
    private String schoolIconUrl;
    // 排名信息
    private String rankDes;
    // 数值
    private String val;

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolIconUrl() {
        return schoolIconUrl;
    }

    public void setSchoolIconUrl(String schoolIconUrl) {
        this.schoolIconUrl = schoolIconUrl;
    }

    public String getRankDes() {
        return rankDes;
    }

    public void setRankDes(String rankDes) {
        this.rankDes = rankDes;
    }

    /**
     * val is a String, so a figure such as 95.3 arrives as text and must be parsed before any
     * numeric comparison or sorting.
     */
    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
