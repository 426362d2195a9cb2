/*
 * Request body for an analysis call: a report id and charge-type id as longs, an int addrType, and
 * province and city ids kept as raw strings. No parsing happens here, so splitting or converting
 * the id strings is left to the code that reads them.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryVoluAutoAnalysisData implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * 志愿id
	 */
	private long voluId;
	
	/**
	 * 收费类型
	 */
	private long typeId;
	
	/**
	 * 多地区类型
	 */
	private int addrType;
	
	/**
	 * 省id
	 */
	private String proIds;

	/**
	 * 市id
	 */
	private String cityIds;

	public long getVoluId() {
		return voluId;
	}

	public void setVoluId(long voluId) {
		this.voluId = voluId;
	}

	public long getTypeId() {
		return typeId;
	}

	public void setTypeId(long typeId) {
		this.typeId = typeId;
	}

	public int getAddrType() {
		return addrType;
	}

	public void setAddrType(int addrType) {
		this.addrType = addrType;
	}

	public String getProIds() {
		return proIds;
	}

	public void setProIds(String proIds) {
		this.proIds = proIds;
	}

	public String getCityIds() {
		return cityIds;
	}

	/**
	 * Stored as given, including null or empty.
	 */
	public void setCityIds(String cityIds) {
		this.cityIds = cityIds;
	}

}
