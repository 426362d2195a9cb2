/*
 * One entry of a reorder request, pairing a school-recommendation id with its sort position; used
 * as an element of the list in MReqQueryVolu2MineSwitchSortData.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryVolu2MineSwitchSortItemData implements Serializable{
	private static final long serialVersionUID = 1L;
	
	//院校推荐id
	private long recommendId;

	//院校推荐排序
	private int sort;

	public long getRecommendId() {
		return recommendId;
	}

	public void setRecommendId(long recommendId) {
		this.recommendId = recommendId;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

}
