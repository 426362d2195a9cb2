package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Paged search over five filter ids plus subjectIds. Any id left unset is sent as 0 and subjectIds
 * as null.
 */
public class MReqQueryProfSubjectSearchData implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private long proId;
	private long xxlbId;
	private long zylbId;
	private long xtkmId;
	private String subjectIds;
	private long sortTypeId;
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
		// sortTypeId is a long like the filter ids and has no range check.
		this.sortTypeId = sortTypeId;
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
		this.proId = proId;
	}
	/**
	 * 获得科目集合
	 * @return
	 */
	public String getSubjectIds() {
		return subjectIds;
	}
	/**
	 * 赋值科目集合
	 * @param subjectIds
	 */
	public void setSubjectIds(String subjectIds) {
		// subjectIds is one String, so any separator between the ids is chosen by the caller.
		this.subjectIds = subjectIds;
	}
	/**
	 * 获得选修科目
	 * @return
	 */
	public long getXtkmId() {
		return xtkmId;
	}
	/**
	 * 赋值选修科目
	 * @param xtkmId
	 */
	public void setXtkmId(long xtkmId) {
		this.xtkmId = xtkmId;
	}
	/**
	 * 获得专业类别
	 * @return
	 */
	public long getZylbId() {
		return zylbId;
	}
	/**
	 * 赋值专业类别
	 * @param zylbId
	 */
	public void setZylbId(long zylbId) {
		this.zylbId = zylbId;
	}
	/**
	 * 获得学校类别
	 * @return
	 */
	public long getXxlbId() {
		return xxlbId;
	}
	/**
	 * 赋值学校类别
	 * @param xxlbId
	 */
	public void setXxlbId(long xxlbId) {
		this.xxlbId = xxlbId;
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
		// start and size are independent and unchecked. Nothing here computes the next page.
		this.size = size;
	}
	
}
