package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Search filter for schools in one city. Any filter id whose setter is never called goes out as 0.
 */
public class MReqQueryCityDetailSchoolSearchData implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * 城市id
	 */
	private long cityId;
	/**
	 * 综合排名
	 */
	private long zhpmId;
	/**
	 * 院校类别
	 */
	private long yxlbId;
	/**
	 * 院校特色
	 */
	private long yxtsId;
	/**
	 * 院校内涵
	 */
	private long yxnsId;
	/**
	 * 学历次序
	 */
	private long xlccId;
	/**
	 * 办学性质
	 */
	private long bxxzId;
	/**
	 * 开始位置
	 */
	private int start;
	/**
	 * 每页数量
	 */
	private int size;
	/**
	 * 获得城市id
	 * @return
	 */
	public long getCityId() {
		// cityId is a long and defaults to 0 if it is never set.
		return cityId;
	}
	/**
	 * 赋值城市id
	 * @param cityId
	 */
	public void setCityId(long cityId) {
		this.cityId = cityId;
	}
	/**
	 * 获得综合排名
	 * @return
	 */
	public long getZhpmId() {
		return zhpmId;
	}
	/**
	 * 赋值综合排名
	 * @param zhpmId
	 */
	public void setZhpmId(long zhpmId) {
		this.zhpmId = zhpmId;
	}
	/**
	 * 获得院校类别
	 * @return
	 */
	public long getYxlbId() {
		return yxlbId;
	}
	/**
	 * 赋值院校类别
	 * @param yxlbId
	 */
	public void setYxlbId(long yxlbId) {
		this.yxlbId = yxlbId;
	}
	/**
	 * 获得院校特色
	 * @return
	 */
	public long getYxtsId() {
		return yxtsId;
	}
	/**
	 * 赋值院校特色
	 * @param yxtsId
	 */
	public void setYxtsId(long yxtsId) {
		this.yxtsId = yxtsId;
	}
	/**
	 * 获得院校内涵
	 * @return
	 */
	public long getYxnsId() {
		return yxnsId;
	}
	/**
	 * 赋值院校内涵
	 * @param yxnsId
	 */
	public void setYxnsId(long yxnsId) {
		this.yxnsId = yxnsId;
	}
	/**
	 * 获得学历次序
	 * @return
	 */
	public long getXlccId() {
		return xlccId;
	}
	/**
	 * 赋值学历次序
	 * @param xlccId
	 */
	public void setXlccId(long xlccId) {
		this.xlccId = xlccId;
	}
	/**
	 * 获得办学性质
	 * @return
	 */
	public long getBxxzId() {
		return bxxzId;
	}
	/**
	 * 赋值办学性质
	 * @param bxxzId
	 */
	public void setBxxzId(long bxxzId) {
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
		// start is not checked, so negative or very large values are stored as given.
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
		// size is stored without a check, so a 0 or negative page size passes through. Callers
		// advance start themselves because nothing here derives it from size.
		this.size = size;
	}
	
}
