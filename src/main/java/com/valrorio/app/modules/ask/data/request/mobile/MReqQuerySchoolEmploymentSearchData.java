package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Paged employment search over ten long filters. Each filter stays 0 unless its setter is called.
 */
public class MReqQuerySchoolEmploymentSearchData implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private long sortTypeId;//排序类型编号
	private long sortVal;//排序值
	private long areaId;//地区编号
	private long proId;//省份编号
	private long lbId;//招生级别编号
	private long lqpcId;//录取批次编号
	private long yxtsId;//院校特色编号
	private long yxlsId;//院校类型编号
	private long xlccId;//学历次序编号
	private long bxxzId;//办学性质编号
	/**
	 * 开始位置
	 */
	private int start;
	/**
	 * 每页数量
	 */
	private int size;
	/**
	 * 获得排序类型编号
	 * @return
	 */
	public long getSortTypeId() {
		return sortTypeId;
	}
	/**
	 * 赋值排序类型编号
	 * @param sortTypeId
	 */
	public void setSortTypeId(long sortTypeId) {
		// sortTypeId and sortVal are set separately. Nothing here ties one to the other or checks
		// that they agree.
		this.sortTypeId = sortTypeId;
	}
	/**
	 * 获得排序值
	 * @return
	 */
	public long getSortVal() {
		return sortVal;
	}
	/**
	 * 赋值排序值
	 * @param sortVal
	 */
	public void setSortVal(long sortVal) {
		// sortVal is a long and is not range-checked.
		this.sortVal = sortVal;
	}
	/**
	 * 获得地区编号
	 * @return
	 */
	public long getAreaId() {
		return areaId;
	}
	/**
	 * 赋值地区编号
	 * @param areaId
	 */
	public void setAreaId(long areaId) {
		this.areaId = areaId;
	}
	/**
	 * 获得省份编号
	 * @return
	 */
	public long getProId() {
		return proId;
	}
	/**
	 * 赋值省份编号
	 * @param proId
	 */
	public void setProId(long proId) {
		// proId and areaId are independent fields, so setting one leaves the other unchanged.
		this.proId = proId;
	}
	/**
	 * 获得招生级别编号
	 * @return
	 */
	public long getLbId() {
		return lbId;
	}
	/**
	 * 赋值招生级别编号
	 * @param lbId
	 */
	public void setLbId(long lbId) {
		this.lbId = lbId;
	}
	/**
	 * 获得录取批次编号
	 * @return
	 */
	public long getLqpcId() {
		return lqpcId;
	}
	/**
	 * 赋值录取批次编号
	 * @param lqpcId
	 */
	public void setLqpcId(long lqpcId) {
		this.lqpcId = lqpcId;
	}
	/**
	 * 获得院校特色编号
	 * @return
	 */
	public long getYxtsId() {
		return yxtsId;
	}
	/**
	 * 赋值院校特色编号
	 * @param yxtsId
	 */
	public void setYxtsId(long yxtsId) {
		this.yxtsId = yxtsId;
	}
	/**
	 * 获得院校类型编号
	 * @return
	 */
	public long getYxlsId() {
		return yxlsId;
	}
	/**
	 * 赋值院校类型编号
	 * @param yxlsId
	 */
	public void setYxlsId(long yxlsId) {
		this.yxlsId = yxlsId;
	}
	/**
	 * 获得学历次序编号
	 * @return
	 */
	public long getXlccId() {
		return xlccId;
	}
	/**
	 * 赋值学历次序编号
	 * @param xlccId
	 */
	public void setXlccId(long xlccId) {
		this.xlccId = xlccId;
	}
	/**
	 * 获得办学性质编号
	 * @return
	 */
	public long getBxxzId() {
		return bxxzId;
	}
	/**
	 * 赋值办学性质编号
	 * @param bxxzId
	 */
	public void setBxxzId(long bxxzId) {
		// Every filter setter stores its value unchecked, so negative ids pass through.
		this.bxxzId = bxxzId;
	}
	/**
	 * 获得开始位置
	 * @return
	 */
	public int getStart() {
		return start;
	}
	/**
	 * 赋值开始位置
	 * @param start
	 */
	public void setStart(int start) {
		// start is not validated and can be negative.
		this.start = start;
	}
	/**
	 * 获得每页数量
	 * @return
	 */
	public int getSize() {
		return size;
	}
	/**
	 * 赋值每页数量
	 * @param size
	 */
	public void setSize(int size) {
		// size of 0 or less is accepted. Callers advance start between pages themselves.
		this.size = size;
	}
	
}
