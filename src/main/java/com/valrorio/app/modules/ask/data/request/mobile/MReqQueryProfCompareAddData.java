/*
 * Carries profession ids packed into one string, plus an int compare flag, for a compare request;
 * the class neither parses the id string nor checks the flag's range.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryProfCompareAddData implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 专业编号集合
	 */
	private String profIds;
	/**
	 * 是否对比
	 */
	private int isCompare;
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
	/**
	 * 获得是否对比
	 * @return
	 */
	public int getIsCompare() {
		// Returns 0 until setIsCompare has been called, because int fields start at 0.
		return isCompare;
	}
	/**
	 * 赋值是否对比
	 * @param isCompare
	 */
	public void setIsCompare(int isCompare) {
		this.isCompare = isCompare;
	}
	
}
