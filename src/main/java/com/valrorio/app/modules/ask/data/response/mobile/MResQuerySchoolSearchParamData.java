/*
 * Serializable holder for ten independent lists of MResQueryIdPairData, each with a plain getter
 * and setter. The lists share one element type but no state. None is given a default, so any list
 * left unset stays null.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQuerySchoolSearchParamData implements Serializable {
	/**
	 * Kept at 1L so Java serialization can still read streams written before fields changed;
	 * changing it makes those older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each setter keeps the caller's list object itself rather than a copy, so later edits the
	 * caller makes to that list show through the matching getter.
	 */
	private List<MResQueryIdPairData> dqList;
	private List<MResQueryIdPairData> lbList;
	private List<MResQueryIdPairData> zyList;
	private List<MResQueryIdPairData> lqpcList;
	private List<MResQueryIdPairData> yxtsList;
	private List<MResQueryIdPairData> yxlsList;
	private List<MResQueryIdPairData> xlccList;
	private List<MResQueryIdPairData> bxxzList;
	private List<MResQueryIdPairData> gnsxblList;
	private List<MResQueryIdPairData> cglxblList;
	/**
	 * Getters return the stored list as is, null included, so code iterating any of these lists
	 * has to handle a list that was never set.
	 */
	public List<MResQueryIdPairData> getDqList() {
		return dqList;
	}
	public void setDqList(List<MResQueryIdPairData> dqList) {
		this.dqList = dqList;
	}
	public List<MResQueryIdPairData> getLbList() {
		return lbList;
	}
	public void setLbList(List<MResQueryIdPairData> lbList) {
		this.lbList = lbList;
	}
	public List<MResQueryIdPairData> getZyList() {
		return zyList;
	}
	public void setZyList(List<MResQueryIdPairData> zyList) {
		this.zyList = zyList;
	}
	public List<MResQueryIdPairData> getLqpcList() {
		return lqpcList;
	}
	public void setLqpcList(List<MResQueryIdPairData> lqpcList) {
		this.lqpcList = lqpcList;
	}
	public List<MResQueryIdPairData> getYxtsList() {
		return yxtsList;
	}
	public void setYxtsList(List<MResQueryIdPairData> yxtsList) {
		this.yxtsList = yxtsList;
	}
	public List<MResQueryIdPairData> getYxlsList() {
		return yxlsList;
	}
	public void setYxlsList(List<MResQueryIdPairData> yxlsList) {
		this.yxlsList = yxlsList;
	}
	public List<MResQueryIdPairData> getXlccList() {
		return xlccList;
	}
	public void setXlccList(List<MResQueryIdPairData> xlccList) {
		this.xlccList = xlccList;
	}
	public List<MResQueryIdPairData> getBxxzList() {
		return bxxzList;
	}
	public void setBxxzList(List<MResQueryIdPairData> bxxzList) {
		this.bxxzList = bxxzList;
	}
	public List<MResQueryIdPairData> getGnsxblList() {
		return gnsxblList;
	}
	public void setGnsxblList(List<MResQueryIdPairData> gnsxblList) {
		this.gnsxblList = gnsxblList;
	}
	public List<MResQueryIdPairData> getCglxblList() {
		return cglxblList;
	}
	public void setCglxblList(List<MResQueryIdPairData> cglxblList) {
		this.cglxblList = cglxblList;
	}


}
