package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * Paged query keyed by profId and proId. subjectIds is a single String, and every unset number
 * stays 0.
 */
public class MReqQueryProfOfUserData implements Serializable {

	private static final long serialVersionUID = 1L;

	private long profId;
	private long proId;
	private String subjectIds;
	/**
	 * 开始位置
	 */
	private int start;
	/**
	 * 每页数量
	 */
	private int size;
	/**
	 * 获得专业编号
	 * @return
	 */
	public long getProfId() {
		return profId;
	}
	/**
	 * 赋值专业编号
	 * @param profId
	 */
	public void setProfId(long profId) {
		this.profId = profId;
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
		// subjectIds is stored as given, so joining the subject ids is left to the caller.
		this.subjectIds = subjectIds;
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
		// start and size are stored without checks. The caller moves start forward between pages.
		this.size = size;
	}
	
}
