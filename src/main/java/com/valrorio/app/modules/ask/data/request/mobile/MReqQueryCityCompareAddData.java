package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Adds cities to a comparison in one request. cityIds is a single String that the caller builds.
 */
public class MReqQueryCityCompareAddData implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * 城市集合
	 */
	private String cityIds;
	/**
	 * 是否添加
	 */
	private int isAdd;
	/**
	 * 获得城市集合
	 * @return
	 */
	public String getCityIds() {
		return cityIds;
	}
	/**
	 * 赋值城市集合
	 * @param cityIds
	 */
	public void setCityIds(String cityIds) {
		this.cityIds = cityIds;
	}
	/**
	 * 获得是否添加
	 * @return
	 */
	public int getIsAdd() {
		return isAdd;
	}
	/**
	 * 赋值是否添加
	 * @param isAdd
	 */
	public void setIsAdd(int isAdd) {
		// isAdd is an int flag and is not checked here; a new instance holds 0.
		this.isAdd = isAdd;
	}

}
