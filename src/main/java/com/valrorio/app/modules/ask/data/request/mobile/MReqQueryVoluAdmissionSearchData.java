/*
 * Search request with a keyword, a numeric type, ten long filter ids and start/size paging; it is
 * a plain carrier, so any meaning of the values comes from the code that reads it.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * 学校入学填报-搜索-接口
 *
 */
public class MReqQueryVoluAdmissionSearchData implements Serializable {
	/**
	 * Fixed at 1L, so Java serialization does not reject instances written before a field change;
	 * fields missing from the stream take defaults.
	 */
	private static final long serialVersionUID = 1L;

	//关键字
	private String key;

	//类型 1 院校 2 专业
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
	 * The key is the only reference-typed field, so it alone can come back null; every other
	 * getter returns 0 when unset.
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

	/**
	 * No range check is made; type values other than the listed ones are stored unchanged.
	 */
	public void setType(int type) {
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

	/**
	 * Together with getSize this forms the paging window; both are ints and default to 0.
	 */
	public int getStart() {
		return start;
	}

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
