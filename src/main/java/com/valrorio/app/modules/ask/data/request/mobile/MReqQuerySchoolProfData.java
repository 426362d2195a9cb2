package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Holds proId and profId, both longs that default to 0.
 */
public class MReqQuerySchoolProfData implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 省份编号
	 */
	private long proId;
	/**
	 * 专业编号
	 */
	private long profId;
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
