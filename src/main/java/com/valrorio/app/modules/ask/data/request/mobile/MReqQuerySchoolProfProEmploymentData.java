package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Keyed by profId, proId and year. Any of them left unset stays 0.
 */
public class MReqQuerySchoolProfProEmploymentData implements Serializable {

	private static final long serialVersionUID = 1L;

	private long profId;	//专业编号
	private long proId;	//省份编号
	private int year;	//年份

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
		// year is an unchecked int.
		this.year = year;
	}
	
}
