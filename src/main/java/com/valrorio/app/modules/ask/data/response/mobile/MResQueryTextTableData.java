package com.valrorio.app.modules.ask.data.response.mobile;

import java.util.List;

/**
 * Not Serializable, unlike the classes that hold it. Inner lists may differ in length, and nothing
 * here enforces a rectangular grid.
 */
public class MResQueryTextTableData {
	private String topHead;
	private String leftHead;
	private List<List<MResQueryTextTableCellData>> datas;

	public String getTopHead() {
		return topHead;
	}

	public void setTopHead(String topHead) {
		this.topHead = topHead;
	}

	public String getLeftHead() {
		return leftHead;
	}

	public void setLeftHead(String leftHead) {
		this.leftHead = leftHead;
	}

	public List<List<MResQueryTextTableCellData>> getDatas() {
		return datas;
	}

	public void setDatas(List<List<MResQueryTextTableCellData>> datas) {
		this.datas = datas;
	}

}
