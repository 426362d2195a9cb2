/*
 * Carries profession ids packed into one string, plus an int collect flag, for a collect request;
 * the class neither parses the id string nor checks the flag's range.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryProfCollectAddData implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * 专业编号集合
	 */
	private String profIds;
	/**
	 * 是否收藏
	 */
	private int isCollect;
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
	 * 获得是否收藏
	 * @return
	 */
	public int getIsCollect() {
		// Returns 0 until setIsCollect has been called, because int fields start at 0.
		return isCollect;
	}
	/**
	 * 赋值是否收藏
	 * @param isCollect
	 */
	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}
	
}
