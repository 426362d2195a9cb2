/*
 * Serializable response bean holding two MResQueryTextTableData tables with their source strings,
 * plus profName and subjectName. All members are plain fields with pass-through accessors.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * Two parallel tables, each with its own source text: zypm with zypmDataFrom, and xkpm with
 * xkpmDataFrom.
 */
public class MResQuerySchoolProfRankData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String profName;
	/**
	 * Tables are held by reference and stay null when unset. Nothing here ties a table to its
	 * source string, so either one can be set while the other is left null.
	 */
	private MResQueryTextTableData zypm;
	private String zypmDataFrom;
	private String subjectName;
	private MResQueryTextTableData xkpm;
	private String xkpmDataFrom;
	
	public String getProfName() {
		return profName;
	}
	public void setProfName(String profName) {
		this.profName = profName;
	}
	public MResQueryTextTableData getZypm() {
		return zypm;
	}
	public void setZypm(MResQueryTextTableData zypm) {
		this.zypm = zypm;
	}
	public String getZypmDataFrom() {
		return zypmDataFrom;
	}
	public void setZypmDataFrom(String zypmDataFrom) {
		this.zypmDataFrom = zypmDataFrom;
	}
	public String getSubjectName() {
		return subjectName;
	}
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	public MResQueryTextTableData getXkpm() {
		return xkpm;
	}
	public void setXkpm(MResQueryTextTableData xkpm) {
		this.xkpm = xkpm;
	}
	public String getXkpmDataFrom() {
		return xkpmDataFrom;
	}
	public void setXkpmDataFrom(String xkpmDataFrom) {
		this.xkpmDataFrom = xkpmDataFrom;
	}
    
	
}
