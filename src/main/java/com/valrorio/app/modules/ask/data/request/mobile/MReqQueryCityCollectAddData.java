/*
 * Carries city ids packed into one string, plus an int collect flag, for a city collect request;
 * the class neither parses the id string nor checks the flag's range.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryCityCollectAddData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 城市编号集合
	 */
	private String cityIds;
	/**
	 * 是否收藏
	 */
	private int isCollect;
	
	/**
	 * 获得城市编号集合
	 * @return
	 */
	public String getCityIds() {
		return cityIds;
	}
	/**
	 * 赋值城市编号集合
	 * @param cityIds
	 */
	public void setCityIds(String cityIds) {
		this.cityIds = cityIds;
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
