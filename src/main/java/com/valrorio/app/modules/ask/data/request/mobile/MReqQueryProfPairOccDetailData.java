/*
 * Holds a single long zyId for a detail query, with a plain getter and setter.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryProfPairOccDetailData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Reads 0 until setZyId is called, and no range is checked.
	 */
	private long zyId;

	/**
	 * 获得专业编号
	 * @return
	 */
	public long getZyId() {
		return zyId;
	}
	/**
	 * 赋值专业编号
	 * @param zyId
	 */
	public void setZyId(long zyId) {
		this.zyId = zyId;
	}
}
