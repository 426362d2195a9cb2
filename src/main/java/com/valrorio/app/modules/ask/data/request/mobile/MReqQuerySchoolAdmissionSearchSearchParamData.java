/*
 * Carries a school id, a province id and a string of subject ids as admission search parameters;
 * the class only stores them and does not check or parse them.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQuerySchoolAdmissionSearchSearchParamData implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Both long ids read 0 until their setters are called.
	 */
	private long schoolId;
	private long proId;
	/**
	 * Kept as one string exactly as given, and null until set.
	 */
	private String subjectIds;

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
		this.subjectIds = subjectIds;
	}
	
}
