/*
 * Serializable holder for four lists: menuList of MResQueryVolu2AutoCityMenuParamData, hotCityList
 * of MResQueryVolu2AutoCityHotParamData, and coastalList and allProList of MResQueryIdPairData.
 * Each list is kept and returned by reference with no copying or null checks.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQueryVolu2AutoCityParamData implements Serializable{
	private static final long serialVersionUID = 1L;
	private List<MResQueryVolu2AutoCityMenuParamData> menuList;
	/**
	 * coastalList and allProList share an element type but are separate lists, so setting one
	 * leaves the other unchanged.
	 */
	private List<MResQueryIdPairData> coastalList;
	private List<MResQueryVolu2AutoCityHotParamData> hotCityList;
	private List<MResQueryIdPairData> allProList;
	public List<MResQueryVolu2AutoCityMenuParamData> getMenuList() {
		return menuList;
	}
	public void setMenuList(List<MResQueryVolu2AutoCityMenuParamData> menuList) {
		this.menuList = menuList;
	}
	public List<MResQueryIdPairData> getCoastalList() {
		return coastalList;
	}
	public void setCoastalList(List<MResQueryIdPairData> coastalList) {
		this.coastalList = coastalList;
	}
	public List<MResQueryVolu2AutoCityHotParamData> getHotCityList() {
		return hotCityList;
	}
	public void setHotCityList(List<MResQueryVolu2AutoCityHotParamData> hotCityList) {
		this.hotCityList = hotCityList;
	}
	public List<MResQueryIdPairData> getAllProList() {
		return allProList;
	}
	public void setAllProList(List<MResQueryIdPairData> allProList) {
		this.allProList = allProList;
	}
	
}
