/*
 * Carries zyIds packed into one string, plus an int collect flag, for a collect request; the class
 * neither parses the string nor checks the flag's range.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryProfPairZyCollectAddData implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 对应专业编号
	 */
	private String zyIds;
	/**
	 * 是收藏
	 */
	private int isCollect;
	/**
	 * 获得对应专业编号
	 * @return
	 */
	public String getZyIds() {
		return zyIds;
	}
	/**
	 * 赋值对应专业编号
	 * @param zyIds
	 */
	public void setZyIds(String zyIds) {
		this.zyIds = zyIds;
	}
	/**
	 * 获得是收藏
	 * @return
	 */
	public int getIsCollect() {
		// Returns 0 until setIsCollect has been called.
		return isCollect;
	}
	/**
	 * 赋值是收藏
	 * @param isCollect
	 */
	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}
	
}
