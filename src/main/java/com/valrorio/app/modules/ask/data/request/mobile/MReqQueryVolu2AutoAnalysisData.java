/*
 * Carries a voluId together with a list of integer address types and a list of
 * MReqQueryLikeLevelData entries for an auto-analysis request; the class only stores what callers
 * pass in.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;
import java.util.List;

public class MReqQueryVolu2AutoAnalysisData implements Serializable {

	private static final long serialVersionUID = 1L;
	private long voluId;
	/**
	 * Both lists are null until set, and the setters keep the caller's own list rather than a
	 * copy.
	 */
	private List<Integer> addrTypeList;
	private List<MReqQueryLikeLevelData> proLikeLevels;

	/**
	 * 获得志愿编号
	 * @return
	 */
	public long getVoluId() {
		return voluId;
	}
	/**
	 * 赋值志愿编号
	 * @param voluId
	 */
	public void setVoluId(long voluId) {
		this.voluId = voluId;
	}
	/**
	 * 获得地区类型集合
	 * @return
	 */
	public List<Integer> getAddrTypeList() {
		// Returns the stored list itself, so changes made through it also change this object's
		// state.
		return addrTypeList;
	}
	/**
	 * 赋值地区类型集合
	 * @param addrTypeList
	 */
	public void setAddrTypeList(List<Integer> addrTypeList) {
		this.addrTypeList = addrTypeList;
	}
	/**
	 * 获得专业喜好集合
	 * @return
	 */
	public List<MReqQueryLikeLevelData> getProLikeLevels() {
		// Returns the stored list itself, so a caller that changes it also changes this object's
		// state.
		return proLikeLevels;
	}
	/**
	 * 赋值专业喜好集合
	 * @param proLikeLevels
	 */
	public void setProLikeLevels(List<MReqQueryLikeLevelData> proLikeLevels) {
		this.proLikeLevels = proLikeLevels;
	}
	
}
