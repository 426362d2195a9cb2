/*
 * Serializable bean of pass-through fields: long ids recommendId, schoolId, profId, schoolProId
 * and schoolCityId; name and code strings; int fields xlcc, admissionAvg, admissionRank,
 * recruitPlanCount, xfck, tag and sort; and text fields for the rest. Every setter assigns only
 * its own field, so related pairs such as an id and its name are kept in step only by whoever
 * fills the object.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryVolu2AdmissionData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Ids are primitive longs, so an id that is never set reads as 0 rather than null and cannot
	 * be told apart from a real 0.
	 */
	private long recommendId;
	private long schoolId;
	private long profId;
	private String schoolName;
	private String profName;
	private String schoolCode;
	private String profCode;
	private long schoolProId;
	/**
	 * Nothing in this class ties schoolCityId to schoolCityName, or schoolProId to schoolProName;
	 * setting one leaves its partner unchanged.
	 */
	private long schoolCityId;// 上学地点
	private String schoolProName;
	private String schoolCityName;
	/**
	 * isClass is a String, not a boolean, so callers have to compare its text rather than test a
	 * flag.
	 */
	private String isClass;
	/**
	 * xlcc holds a number while xlccName holds text; each setter changes only its own field, so
	 * updating one leaves the other stale.
	 */
	private int xlcc;
	private String xlccName;
	/**
	 * admissionAvg, admissionRank and recruitPlanCount are ints, so values stored here are whole
	 * numbers, and any that are unset read as 0.
	 */
	private int admissionAvg;
	private int admissionRank;
	private int recruitPlanCount;
	private String xz;
	private int xfck;
	private String subjectName;
	/**
	 * subjectScore is kept as a String rather than a number, so any arithmetic on it needs parsing
	 * by the caller, which must also handle null.
	 */
	private String subjectScore;
	/**
	 * tag and sort are plain ints; this class does no ordering or checking with them itself, and
	 * unset values read as 0.
	 */
	private int tag;
	private int sort;
	private String remarks;

	public long getRecommendId() {
		return recommendId;
	}

	public void setRecommendId(long recommendId) {
		this.recommendId = recommendId;
	}

	public long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(long schoolId) {
		this.schoolId = schoolId;
	}

	public long getProfId() {
		return profId;
	}

	public void setProfId(long profId) {
		this.profId = profId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getProfName() {
		return profName;
	}

	public void setProfName(String profName) {
		this.profName = profName;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	public String getProfCode() {
		return profCode;
	}

	public void setProfCode(String profCode) {
		this.profCode = profCode;
	}

	public long getSchoolProId() {
		return schoolProId;
	}

	public void setSchoolProId(long schoolProId) {
		this.schoolProId = schoolProId;
	}

	public long getSchoolCityId() {
		return schoolCityId;
	}

	public void setSchoolCityId(long schoolCityId) {
		this.schoolCityId = schoolCityId;
	}

	public String getSchoolProName() {
		return schoolProName;
	}

	public void setSchoolProName(String schoolProName) {
		this.schoolProName = schoolProName;
	}

	public String getSchoolCityName() {
		return schoolCityName;
	}

	public void setSchoolCityName(String schoolCityName) {
		this.schoolCityName = schoolCityName;
	}

	public String getIsClass() {
		return isClass;
	}

	public void setIsClass(String isClass) {
		this.isClass = isClass;
	}

	public int getXlcc() {
		return xlcc;
	}

	public void setXlcc(int xlcc) {
		this.xlcc = xlcc;
	}

	public String getXlccName() {
		return xlccName;
	}

	public void setXlccName(String xlccName) {
		this.xlccName = xlccName;
	}

	public int getAdmissionAvg() {
		return admissionAvg;
	}

	public void setAdmissionAvg(int admissionAvg) {
		this.admissionAvg = admissionAvg;
	}

	public int getAdmissionRank() {
		return admissionRank;
	}

	public void setAdmissionRank(int admissionRank) {
		this.admissionRank = admissionRank;
	}

	public int getRecruitPlanCount() {
		return recruitPlanCount;
	}

	public void setRecruitPlanCount(int recruitPlanCount) {
		this.recruitPlanCount = recruitPlanCount;
	}

	public String getXz() {
		return xz;
	}

	public void setXz(String xz) {
		this.xz = xz;
	}

	public int getXfck() {
		return xfck;
	}

	public void setXfck(int xfck) {
		this.xfck = xfck;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getSubjectScore() {
		return subjectScore;
	}

	public void setSubjectScore(String subjectScore) {
		this.subjectScore = subjectScore;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
