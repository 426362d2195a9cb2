/*
 * Holds the server's detail record for one of the user's own 志愿 entries. It carries the chosen
 * major's id and name, the year, score, rank and subject list, a collected flag, and a list of
 * nearby schools' admission records with their data source. It also carries two tip strings. It is
 * a plain Serializable bean with paired getters and setters and no logic, so every value is
 * whatever the deserializer or caller stores.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 我的志愿 - 详情
 * 
 */
public class MResQueryVolu2MineDetailData implements Serializable {


    private static final long serialVersionUID = 1L;

    /** 志愿 id */
    private long voluId;
    /** 志愿名称 */
    private String voluName;
    /** 志愿时间 */
    private String voluDate;
    /** 专业 id (志愿专业) */
    private long proId;
    /** 专业名称 (志愿专业) */
    private String proName;

    /**
     * Year and score carry no label; as primitives, a value the response omits reads as 0 and 0.0
     * rather than null, so it cannot be told apart from a real zero.
     */
    private int admissYear;
    private double score;
    /** 排名 */
    private int proRank;
    /** 选科信息 */
    private List<String> subjects;
    /** 备注 */
    private String remark;
    /**
     * 1 已加入
     * 2 没加入
     */
    private int isCollected;
    /** 志愿描述 */
    private String desc;
    /** 志愿附近的学校录取信息 */
    private List<MResQueryVolu2AdmissionData> admissionDatas;
    /** 志愿附近的学校录取信息 - 数据来源 */
    private String admissionDataFrom;
    /** 专业悬崖 */
    private String profLessTip;
    /** 招生悬崖 */
    private String recruitCountLessTip;

    
    public long getVoluId() {
        return voluId;
    }
    public void setVoluId(long mVoluId) {
        this.voluId = mVoluId;
    }
    public String getVoluName() {
        return voluName;
    }
    public void setVoluName(String mVoluName) {
        this.voluName = mVoluName;
    }
    public String getVoluDate() {
        return voluDate;
    }
    public void setVoluDate(String mVoluDate) {
        this.voluDate = mVoluDate;
    }
    public long getProId() {
        return proId;
    }
    public void setProId(long mProId) {
        this.proId = mProId;
    }
    public String getProName() {
        return proName;
    }
    public void setProName(String mProName) {
        this.proName = mProName;
    }
    public int getAdmissYear() {
        return admissYear;
    }
    public void setAdmissYear(int mAdmissYear) {
        this.admissYear = mAdmissYear;
    }
    public double getScore() {
        return score;
    }
    public void setScore(double mScore) {
        this.score = mScore;
    }
    public int getProRank() {
        return proRank;
    }
    public void setProRank(int mProRank) {
        this.proRank = mProRank;
    }
    /**
     * Returns the stored list reference itself, so changes a caller makes to it are seen by every
     * other holder of this object; null when never set.
     */
    public List<String> getSubjects() {
        return subjects;
    }
    public void setSubjects(List<String> mSubjects) {
        this.subjects = mSubjects;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String mRemark) {
        this.remark = mRemark;
    }
    /**
     * An instance that was never filled holds 0, which is neither of the two codes documented on
     * the field.
     */
    public int getIsCollected() {
        return isCollected;
    }
    public void setIsCollected(int mIsCollected) {
        this.isCollected = mIsCollected;
    }
    public String getDesc() {
        return desc;
    }
    public void setDesc(String mDesc) {
        this.desc = mDesc;
    }
    /**
     * Elements are MResQueryVolu2AdmissionData, a different type from MResQueryVoluAdmissionData;
     * the list may be null when the response omits it.
     */
    public List<MResQueryVolu2AdmissionData> getAdmissionDatas() {
        return admissionDatas;
    }
    public void setAdmissionDatas(List<MResQueryVolu2AdmissionData> mAdmissionDatas) {
        this.admissionDatas = mAdmissionDatas;
    }
    public String getAdmissionDataFrom() {
        return admissionDataFrom;
    }
    public void setAdmissionDataFrom(String admissionDataFrom) {
        this.admissionDataFrom = admissionDataFrom;
    }
    public String getProfLessTip() {
        return profLessTip;
    }
    public void setProfLessTip(String profLessTip) {
        this.profLessTip = profLessTip;
    }
    public String getRecruitCountLessTip() {
        return recruitCountLessTip;
    }
    public void setRecruitCountLessTip(String recruitCountLessTip) {
        this.recruitCountLessTip = recruitCountLessTip;
    }
    
}
