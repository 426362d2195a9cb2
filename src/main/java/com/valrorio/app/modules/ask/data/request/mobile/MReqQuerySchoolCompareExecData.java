/*
 * Holds one string of school ids for a school compare request; it is stored as given, without
 * parsing, and stays null until it is set.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQuerySchoolCompareExecData implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 学校编号集合
	 */
	private String schoolIds;
	/**
	 * 获得学校编号集合
	 * @return
	 */
	public String getSchoolIds() {
		return schoolIds;
	}
	/**
	 * 赋值学校编号集合
	 * @param schoolIds
	 */
	public void setSchoolIds(String schoolIds) {
		this.schoolIds = schoolIds;
	}
	
}
