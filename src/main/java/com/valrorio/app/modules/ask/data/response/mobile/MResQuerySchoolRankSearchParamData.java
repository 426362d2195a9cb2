/*
 * Serializable holder for two lists of MResQueryIdPairData, phList and dqList, each stored and
 * returned by reference with no copying, defaulting or null checks.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQuerySchoolRankSearchParamData implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private List<MResQueryIdPairData> phList;
	private List<MResQueryIdPairData> dqList;
	
	public List<MResQueryIdPairData> getPhList() {
		return phList;
	}
	public void setPhList(List<MResQueryIdPairData> phList) {
		this.phList = phList;
	}
	public List<MResQueryIdPairData> getDqList() {
		return dqList;
	}
	public void setDqList(List<MResQueryIdPairData> dqList) {
		this.dqList = dqList;
	}

}
