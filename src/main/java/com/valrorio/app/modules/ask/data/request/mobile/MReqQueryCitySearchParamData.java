/*
 * Holds a single int home flag for a city search parameter request; any int is accepted, and it
 * reads 0 until set.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryCitySearchParamData implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 是否首页
	 */
	private int isHome;
	/**
	 * 获得是否首页
	 * @return
	 */
	public int getIsHome() {
		return isHome;
	}
	/**
	 * 赋值是否首页
	 * @param isHome
	 */
	public void setIsHome(int isHome) {
		this.isHome = isHome;
	}
	
}
