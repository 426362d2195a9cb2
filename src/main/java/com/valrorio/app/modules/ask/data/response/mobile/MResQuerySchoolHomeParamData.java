/*
 * Holds the option lists for the school search screen: five lists of MResQueryIdPairData plus
 * proId and countryId, each behind a getter/setter pair that stores and returns values unchanged.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 查询院校搜索选项信息返回
 */
public class MResQuerySchoolHomeParamData implements Serializable{
    private static final long serialVersionUID = 1L;
    // 知名大学
    private List<MResQueryIdPairData> zmdxList;
    // 特殊对象
    private List<MResQueryIdPairData> tsdxList;
    // 批次
    private List<MResQueryIdPairData> lqpcList;
    // 地区
    private List<MResQueryIdPairData> dqList;
    // 类别
    private List<MResQueryIdPairData> yxlbList;

	/**
	 * proId and countryId have no field comment; both are plain longs that read 0 until set.
	 */
	private long proId;
	private long countryId;

	/**
	 * These accessors come before the list accessors but behave the same way: no checks and no
	 * conversion.
	 */
	public long getProId() {
		return proId;
	}

	public void setProId(long proId) {
		this.proId = proId;
	}

	public long getCountryId() {
		return countryId;
	}

	public void setCountryId(long countryId) {
		this.countryId = countryId;
	}

	public List<MResQueryIdPairData> getZmdxList() {
        return zmdxList;
    }

    public void setZmdxList(List<MResQueryIdPairData> zmdxList) {
        this.zmdxList = zmdxList;
    }

    public List<MResQueryIdPairData> getTsdxList() {
        return tsdxList;
    }

    public void setTsdxList(List<MResQueryIdPairData> tsdxList) {
        this.tsdxList = tsdxList;
    }

    public List<MResQueryIdPairData> getLqpcList() {
        return lqpcList;
    }

    public void setLqpcList(List<MResQueryIdPairData> lqpcList) {
        this.lqpcList = lqpcList;
    }

    public List<MResQueryIdPairData> getDqList() {
        return dqList;
    }

    public void setDqList(List<MResQueryIdPairData> dqList) {
        this.dqList = dqList;
    }

    /**
     * Returns the held list itself, so callers that sort or filter it in place change this
     * object's data.
     */
    public List<MResQueryIdPairData> getYxlbList() {
        return yxlbList;
    }

    public void setYxlbList(List<MResQueryIdPairData> yxlbList) {
        this.yxlbList = yxlbList;
    }
}
