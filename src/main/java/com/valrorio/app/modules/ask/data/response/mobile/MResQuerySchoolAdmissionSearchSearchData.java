/*
 * Bundles one school's admission search hit: its schoolId and name, an admissionCount, and two
 * MResQueryTextTableData payloads, xxlqsj and zylqsj, all kept as set through plain accessors.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 查询学校录取数据搜索返回
 */
public class MResQuerySchoolAdmissionSearchSearchData implements Serializable {
    /**
     * An explicit serial id keeps serialized instances readable as long as existing field types
     * stay the same.
     */
    private static final long serialVersionUID = 1L;
    // 学校编码
    private long schoolId;
    // 学校名称
    private String schoolName;
    // 录取情况的条数
    private int admissionCount;
    // 学校录取数据
    private MResQueryTextTableData xxlqsj;
    // 专业录取数据
    private MResQueryTextTableData zylqsj;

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

    public int getAdmissionCount() {
        return admissionCount;
    }

    /**
     * Nothing ties this count to the contents of xxlqsj or zylqsj; callers set it separately, and
     * it is returned unchanged.
     */
    public void setAdmissionCount(int admissionCount) {
        this.admissionCount = admissionCount;
    }

    public MResQueryTextTableData getXxlqsj() {
        return xxlqsj;
    }

    /**
     * Keeps the object reference passed in, so a null leaves the payload absent and later changes
     * to the object show here.
     */
    public void setXxlqsj(MResQueryTextTableData xxlqsj) {
        this.xxlqsj = xxlqsj;
    }

    public MResQueryTextTableData getZylqsj() {
        return zylqsj;
    }

    public void setZylqsj(MResQueryTextTableData zylqsj) {
        this.zylqsj = zylqsj;
    }
}
