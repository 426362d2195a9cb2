/*
 * Carries a city id and a collect type, both long, for a single-city query; neither is checked,
 * and each reads 0 until its setter is called.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryCityData implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 城市编号
	 */
	private long cityId;
	/**
	 * 收藏类型
	 */
	private long collectType;
	
	/**
	 * 城市编号
	 * @return
	 */
	public long getCityId() {
		return cityId;
	}
	/**
	 * 城市编号
	 * @param cityId
	 */
	public void setCityId(long cityId) {
		this.cityId = cityId;
	}
	/**
	 * 收藏类型
	 * @return
	 */
	public long getCollectType() {
		return collectType;
	}
	/**
	 * 收藏类型
	 * @param collectType
	 */
	public void setCollectType(long collectType) {
		this.collectType = collectType;
	}
	
}
