/*
 * Carries a school id, a profession id and an int year for a school employment query; the class
 * only stores the three values and checks none of them.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQuerySchoolProfSchoolEmploymentData implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each id reads 0 until its setter is called.
	 */
	private long schoolId;
	private long profId;
	/**
	 * The year is an int with no range check, and it reads 0 when unset.
	 */
	private int year;
	
	/**
	 * 获得学校编号
	 * @return
	 */
	public long getSchoolId() {
		return schoolId;
	}
	/**
	 * 赋值学校编号
	 * @param schoolId
	 */
	public void setSchoolId(long schoolId) {
		this.schoolId = schoolId;
	}
	/**
	 * 获得专业编号
	 * @return
	 */
	public long getProfId() {
		return profId;
	}
	/**
	 * 赋值专业编号
	 * @param profId
	 */
	public void setProfId(long profId) {
		this.profId = profId;
	}
	/**
	 * 获得年份
	 * @return
	 */
	public int getYear() {
		return year;
	}
	/**
	 * 赋值年份
	 * @param year
	 */
	public void setYear(int year) {
		this.year = year;
	}
	
}
