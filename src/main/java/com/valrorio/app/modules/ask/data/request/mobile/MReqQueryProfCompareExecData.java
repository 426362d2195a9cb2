/*
 * Holds one string of profession ids for a compare request; it is stored as given, without
 * parsing, and stays null until it is set.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryProfCompareExecData implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 专业编号集合
	 */
	private String profIds;
	/**
	 * 获得专业编号集合
	 * @return
	 */
	public String getProfIds() {
		return profIds;
	}
	/**
	 * 赋值专业编号集合
	 * @param profIds
	 */
	public void setProfIds(String profIds) {
		this.profIds = profIds;
	}
	
}
