/*
 * Search request with the same fields and paging as MReqQueryVoluAdmissionSearchData but declared
 * separately with no shared parent, so a field added to one does not appear in the other.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryVoluChangeProfSearchData implements Serializable{

	/**
	 * Fixed at 1L; Java serialization will not reject older instances after fields change, filling
	 * the missing ones with defaults.
	 */
	private static final long serialVersionUID = 1L;

	//关键字
	private String key;

	//类型 1 院校 2 专业 3 职业
	private int type;

	//地区id
	private long areaId;

	//专业id
	private long proId;

	//类别id
	private long lbId;

	//录取批次id
	private long lqpcId;

	//院校特色id
	private long yxtsId;

	//院校隶属id
	private long yxlsId;

	//学历层次id
	private long xlccId;

	//办学性质id
	private long bxxzId;

	//国内生学别比例id
	private long gnsxblId;

	//城工类型比例id
	private long cglxblId;

	//开始记录行
	private int start;

	//条数
	private int size;

	/**
	 * Returns null when no keyword was set; all other getters return 0 when unset, since those
	 * fields are primitives.
	 */
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		// Stored without a range check, so out-of-range type values pass through unchanged.
		this.type = type;
	}

	public long getAreaId() {
		return areaId;
	}

	public void setAreaId(long areaId) {
		this.areaId = areaId;
	}

	public long getProId() {
		return proId;
	}

	public void setProId(long proId) {
		this.proId = proId;
	}

	public long getLbId() {
		return lbId;
	}

	public void setLbId(long lbId) {
		this.lbId = lbId;
	}

	public long getLqpcId() {
		return lqpcId;
	}

	public void setLqpcId(long lqpcId) {
		this.lqpcId = lqpcId;
	}

	public long getYxtsId() {
		return yxtsId;
	}

	public void setYxtsId(long yxtsId) {
		this.yxtsId = yxtsId;
	}

	public long getYxlsId() {
		return yxlsId;
	}

	public void setYxlsId(long yxlsId) {
		this.yxlsId = yxlsId;
	}

	public long getXlccId() {
		return xlccId;
	}

	public void setXlccId(long xlccId) {
		this.xlccId = xlccId;
	}

	public long getBxxzId() {
		return bxxzId;
	}

	public void setBxxzId(long bxxzId) {
		this.bxxzId = bxxzId;
	}

	public long getGnsxblId() {
		return gnsxblId;
	}

	public void setGnsxblId(long gnsxblId) {
		this.gnsxblId = gnsxblId;
	}

	public long getCglxblId() {
		return cglxblId;
	}

	public void setCglxblId(long cglxblId) {
		this.cglxblId = cglxblId;
	}

	public int getStart() {
		return start;
	}

	/**
	 * Paired with size as the paging window; both are ints, defaulting to 0 when not provided.
	 */
	public void setStart(int start) {
		this.start = start;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

}
