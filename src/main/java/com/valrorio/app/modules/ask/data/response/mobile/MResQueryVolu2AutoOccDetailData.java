/*
 * Serializable bean of pass-through fields: two long ids, zyId and hyId, a name string for each,
 * and three descriptive text fields.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryVolu2AutoOccDetailData implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * The ids are primitive longs, so an id that is never set reads as 0. Nothing ties zyId to
	 * zyName or hyId to hyName.
	 */
	private long zyId;
	private long hyId;
	private String zyName;
	private String hyName;
	private String workDes;//工作要求
	private String occDes;//职位描述
	private String prospectsDes;//发展前景
	/**
	 * Each getter returns the field as stored, so text fields that were never set come back null.
	 */
	public long getZyId() {
		return zyId;
	}
	public void setZyId(long zyId) {
		this.zyId = zyId;
	}
	public long getHyId() {
		return hyId;
	}
	public void setHyId(long hyId) {
		this.hyId = hyId;
	}
	public String getZyName() {
		return zyName;
	}
	public void setZyName(String zyName) {
		this.zyName = zyName;
	}
	public String getHyName() {
		return hyName;
	}
	public void setHyName(String hyName) {
		this.hyName = hyName;
	}
	public String getWorkDes() {
		return workDes;
	}
	public void setWorkDes(String workDes) {
		this.workDes = workDes;
	}
	public String getOccDes() {
		return occDes;
	}
	public void setOccDes(String occDes) {
		this.occDes = occDes;
	}
	public String getProspectsDes() {
		return prospectsDes;
	}
	public void setProspectsDes(String prospectsDes) {
		this.prospectsDes = prospectsDes;
	}
	
}
