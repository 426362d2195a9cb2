package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Admission query by schoolId, year, proId, subjectIds and profId. The numbers default to 0 and
 * subjectIds to null.
 */
public class MReqQuerySchoolAdmissionSearchSearchData implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private long schoolId;
	private int year;
	private long proId;
	private String subjectIds;
	private long profId;
	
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
		// year is a plain int that is not validated, so any value, including 0, is sent.
		this.year = year;
	}
	/**
	 * 获得省份编号
	 * @return
	 */
	public long getProId() {
		return proId;
	}
	/**
	 * 赋值省份编号
	 * @param proId
	 */
	public void setProId(long proId) {
		this.proId = proId;
	}
	/**
	 * 获得科目编号集合
	 * @return
	 */
	public String getSubjectIds() {
		return subjectIds;
	}
	/**
	 * 赋值科目编号集合
	 * @param subjectIds
	 */
	public void setSubjectIds(String subjectIds) {
		// subjectIds is stored as given, and joining the ids is the caller's job.
		this.subjectIds = subjectIds;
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
}
