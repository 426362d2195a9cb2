/*
 * Mutable bean holding one student's input: province, city and area as id and name pairs, school
 * name, grade, total score, province rank and a list of subject entries. It only stores values;
 * callers fill it through the setters and read them back with the getters. Score and rank are kept
 * as strings rather than numbers, so callers must parse them before doing arithmetic. The subject
 * list is stored and returned as the same reference, so changes made through the getter's result
 * show up in this object.
 */
package com.valrorio.app.module.query.entity;

import java.util.List;

public class QueryInputInfoDetailData  {
	private long proId;
	/**
	 * The id fields are primitive longs, so an unset id reads as 0 rather than null.
	 */
	private long cityId;
	private long areaId;
	private String proName; // 高考省份
	private String cityName; // 高考市
	private String areaname; // 高考地区
	private String schoolName; // 高中名称
	/**
	 * The grade is held both as an id and as a display name, and the two setters are independent,
	 * so callers must keep them consistent.
	 */
	private long gradeId; // 在读年级
	private String gradeName; // 在读年级
	private String score; // 总分
	private String proRank; // 省排名
	/**
	 * The list is null until setSubjects is called.
	 */
	private List<QueryInputInfoSubjectData> subjects; // 科目数据

	public long getProId() {
		return proId;
	}

	public void setProId(long mProId) {
		proId = mProId;
	}

	public long getCityId() {
		return cityId;
	}

	public void setCityId(long mCityId) {
		cityId = mCityId;
	}

	public long getAreaId() {
		return areaId;
	}

	public void setAreaId(long mAreaId) {
		areaId = mAreaId;
	}

	public String getProName() {
		return proName;
	}

	public void setProName(String mProName) {
		proName = mProName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String mCityName) {
		cityName = mCityName;
	}

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String mAreaname) {
		areaname = mAreaname;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String mSchoolName) {
		schoolName = mSchoolName;
	}

	public long getGradeId() {
		return gradeId;
	}

	public void setGradeId(long mGradeId) {
		gradeId = mGradeId;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String mGradeName) {
		gradeName = mGradeName;
	}

	public List<QueryInputInfoSubjectData> getSubjects() {
		return subjects;
	}

	public void setSubjects(List<QueryInputInfoSubjectData> mSubjects) {
		subjects = mSubjects;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String mScore) {
		score = mScore;
	}

	public String getProRank() {
		return proRank;
	}

	public void setProRank(String mProRank) {
		proRank = mProRank;
	}

}
