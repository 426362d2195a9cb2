package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, as the classes that hold it are. Inner lists may differ in length, and nothing
 * here enforces a rectangular grid.
 */
public class MResQueryTextTableData implements Serializable {
	private static final long serialVersionUID = 1L;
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
