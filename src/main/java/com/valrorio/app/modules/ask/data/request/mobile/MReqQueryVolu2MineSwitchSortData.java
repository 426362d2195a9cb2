/*
 * Request body for reordering within a report: voluId and sortType identify the target, and
 * sortItemList carries one MReqQueryVolu2MineSwitchSortItemData per entry, each pairing a
 * recommendation id with its position.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;
import java.util.List;

public class MReqQueryVolu2MineSwitchSortData implements Serializable{
	private static final long serialVersionUID = 1L;
	
	//报告id
	private long voluId;

	//排序规则
	private int sortType;

	//数据
	private List<MReqQueryVolu2MineSwitchSortItemData> sortItemList;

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

	public List<MReqQueryVolu2MineSwitchSortItemData> getSortItemList() {
		return sortItemList;
	}

	/**
	 * Stores the given list reference as is; null stays null.
	 */
	public void setSortItemList(List<MReqQueryVolu2MineSwitchSortItemData> sortItemList) {
		this.sortItemList = sortItemList;
	}

}
