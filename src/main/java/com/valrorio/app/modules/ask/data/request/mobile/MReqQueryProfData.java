/*
 * Holds a single long profession id for a profession query; no range is checked, and it reads 0
 * until set.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryProfData implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 专业编号
	 */
	private long profId;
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
