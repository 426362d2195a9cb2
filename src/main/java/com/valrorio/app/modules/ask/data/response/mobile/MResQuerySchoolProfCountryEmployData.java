/*
 * Serializable holder grouping a list of years, a selected year, a list of MResQueryTableIconData,
 * two MResQueryTextTableData tables and a source description string;
 * MResQuerySchoolProfEmploymentData nests it as qgzyyjzb.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQuerySchoolProfCountryEmployData implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<Integer> years;
	/**
	 * currYear is kept apart from years, and nothing here checks that it appears in that list; if
	 * never set, it reads as 0.
	 */
	private int currYear;
	private List<MResQueryTableIconData> zbgl;
	private MResQueryTextTableData zylx;
	private MResQueryTextTableData hylx;
	private String dataFromDes;
	public List<Integer> getYears() {
		return years;
	}
	public void setYears(List<Integer> years) {
		this.years = years;
	}
	public int getCurrYear() {
		return currYear;
	}
	public void setCurrYear(int currYear) {
		this.currYear = currYear;
	}
	public List<MResQueryTableIconData> getZbgl() {
		return zbgl;
	}
	public void setZbgl(List<MResQueryTableIconData> zbgl) {
		this.zbgl = zbgl;
	}
	public MResQueryTextTableData getZylx() {
		return zylx;
	}
	public void setZylx(MResQueryTextTableData zylx) {
		this.zylx = zylx;
	}
	public MResQueryTextTableData getHylx() {
		return hylx;
	}
	public void setHylx(MResQueryTextTableData hylx) {
		this.hylx = hylx;
	}
	public String getDataFromDes() {
		return dataFromDes;
	}
	public void setDataFromDes(String dataFromDes) {
		this.dataFromDes = dataFromDes;
	}
	
	
}
