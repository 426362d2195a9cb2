/*
 * Request body naming one report by voluId plus an int sortType; both are primitives, so a field
 * left unset arrives as 0 rather than null.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryVolu2MineDetailData implements Serializable{
	private static final long serialVersionUID = 1L;
	
	//报告id
	private long voluId;

	//排序规则
	private int sortType;

	public long getVoluId() {
		return voluId;
	}

	public void setVoluId(long voluId) {
		this.voluId = voluId;
	}

	public int getSortType() {
		return sortType;
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

}
