package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * City search by keyword and four filter ids. key stays null and each id stays 0 unless it is set.
 */
public class MReqQueryCitySearchData implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * 关键字
	 */
	private String key;
	/**
	 * 经济年级
	 */
	private long jjnjId;
	/**
	 * 行政级别
	 */
	private long xzjbId;
	/**
	 * 地理区划
	 */
	private long dlqhId;
	/**
	 * 特色类别
	 */
	private long tslbId;
	/**
	 * 开始位置
	 */
	private int start;
	/**
	 * 每页数量
	 */
	private int size;
	/**
	 * 获得关键字
	 * @return
	 */
	public String getKey() {
		return key;
	}
	/**
	 * 赋值关键字
	 * @param key
	 */
	public void setKey(String key) {
		// The keyword is kept as given, with no trimming and no null check.
		this.key = key;
	}
	/**
	 * 获得经济年级
	 * @return
	 */
	public long getJjnjId() {
		return jjnjId;
	}
	/**
	 * 赋值经济年级
	 * @param jjnjId
	 */
	public void setJjnjId(long jjnjId) {
		this.jjnjId = jjnjId;
	}
	/**
	 * 获得行政级别
	 * @return
	 */
	public long getXzjbId() {
		return xzjbId;
	}
	/**
	 * 赋值行政级别
	 * @param xzjbId
	 */
	public void setXzjbId(long xzjbId) {
		this.xzjbId = xzjbId;
	}
	/**
	 * 获得地理区划
	 * @return
	 */
	public long getDlqhId() {
		return dlqhId;
	}
	/**
	 * 赋值地理区划
	 * @param dlqhId
	 */
	public void setDlqhId(long dlqhId) {
		this.dlqhId = dlqhId;
	}
	/**
	 * 获得特色类别
	 * @return
	 */
	public long getTslbId() {
		return tslbId;
	}
	/**
	 * 赋值特色类别
	 * @param tslbId
	 */
	public void setTslbId(long tslbId) {
		this.tslbId = tslbId;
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
		// start and size are independent ints. This class never computes the next page.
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
		// A page size of 0 or less is accepted without a check.
		this.size = size;
	}
	
}
