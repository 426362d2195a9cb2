/*
 * Holds one string of city ids for a city compare request; it is stored as given, without parsing,
 * and stays null until it is set.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryCityCompareExecData implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 城市编号集合
	 */
	private String cityIds;
	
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

}
