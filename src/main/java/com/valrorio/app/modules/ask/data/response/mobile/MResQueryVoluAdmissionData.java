/*
 * Holds one school or major admission record for a 志愿 result: ids, names, a level code with its
 * display text, and an average score. It is a Serializable bean with no logic, and which fields
 * are filled depends on the query that produced it.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 志愿 - 已录取学校
 * 如果在志愿录取搜索列表中，服务器返回的数据就存在 profName、schoolName 和 admissionAvg ；
 * 如果是对应學校的专业招生或招生历年录取数据中，服务器返回的数据就存在 profName、xlcc 和 admissionAvg
 * 
 */
public class MResQueryVoluAdmissionData implements Serializable {


    private static final long serialVersionUID = 1L;

    private long schoolId;
    private String schoolName;
    private long profId;
    private String profName;
    /**
     * Kept as the raw String the server sends; nothing here parses or checks it.
     */
    private String isClass;
    /** 学历层次 1:专科 2:本科 3:中外合办 4:本硕博 5:硕博 6:工程硕士 7:硕士 8:双学士 99:其它 */
    private int xlcc;
    /**
     * Display text for the xlcc code; each is set separately and nothing here keeps the two
     * consistent.
     */
    private String xlccName;
    /** 均分 */
    private double admissionAvg;

    /**
     * 构造函数
     */
    public MResQueryVoluAdmissionData() {
        super();
    }


    public long getSchoolId() {
        return schoolId;
    }
    public void setSchoolId(long mSchoolId) {
        this.schoolId = mSchoolId;
    }
    public long getProfId() {
        return profId;
    }
    public void setProfId(long mProfId) {
        this.profId = mProfId;
    }
    public String getSchoolName() {
        return schoolName;
    }
    public void setSchoolName(String mSchoolName) {
        this.schoolName = mSchoolName;
    }
    public String getProfName() {
        return profName;
    }
    public void setProfName(String mProfName) {
        this.profName = mProfName;
    }
    public String getIsClass() {
        return isClass;
    }
    public void setIsClass(String mIsClass) {
        this.isClass = mIsClass;
    }
    public int getXlcc() {
        return xlcc;
    }
    public void setXlcc(int mXlcc) {
        this.xlcc = mXlcc;
    }
    /**
     * Primitive double, so a record without an average reads as 0.0, not null.
     */
    public double getAdmissionAvg() {
        return admissionAvg;
    }
    public void setAdmissionAvg(double mAdmissionAvg) {
        this.admissionAvg = mAdmissionAvg;
    }


    public String getXlccName() {
        return xlccName;
    }


    public void setXlccName(String mXlccName) {
        this.xlccName = mXlccName;
    }

}
