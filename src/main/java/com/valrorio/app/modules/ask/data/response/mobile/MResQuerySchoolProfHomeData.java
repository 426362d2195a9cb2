/*
 * Serializable bean carrying three long ids (schoolId, schoolProfId and profId) together with name
 * and code strings, the xxnxDes and xlcc text fields and an int isCollected, all through
 * pass-through accessors.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQuerySchoolProfHomeData implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * The ids are primitive longs, so an id that is never set reads as 0 rather than null.
	 */
	private long schoolId;
	private String schoolName;
	private long schoolProfId;
	private long profId;
	private String profName;
	private String profCode;
	private String xxnxDes;
	/**
	 * isCollected is an int, not a boolean, and the class places no limit on which values it
	 * holds.
	 */
	private int isCollected;
	private String xlcc;

	public long getSchoolId() {
		return schoolId;
	}

	/**
	 * This setter and some others name their parameter with an m prefix and assign without this.;
	 * that only works because the parameter name differs from the field. Renaming the parameter to
	 * schoolId would turn the assignment into a self-assignment.
	 */
	public void setSchoolId(long mSchoolId) {
		schoolId = mSchoolId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String mSchoolName) {
		schoolName = mSchoolName;
	}

	public long getSchoolProfId() {
		return schoolProfId;
	}

	public void setSchoolProfId(long schoolProfId) {
		this.schoolProfId = schoolProfId;
	}

	public long getProfId() {
		return profId;
	}

	public void setProfId(long profId) {
		this.profId = profId;
	}

	public String getProfName() {
		return profName;
	}

	public void setProfName(String profName) {
		this.profName = profName;
	}

	public String getProfCode() {
		return profCode;
	}

	public void setProfCode(String profCode) {
		this.profCode = profCode;
	}

	public String getXxnxDes() {
		return xxnxDes;
	}

	public void setXxnxDes(String xxnxDes) {
		this.xxnxDes = xxnxDes;
	}

	public int getIsCollected() {
		return isCollected;
	}

	public void setIsCollected(int isCollected) {
		this.isCollected = isCollected;
	}

	public String getXlcc() {
		return xlcc;
	}

	public void setXlcc(String mXlcc) {
		xlcc = mXlcc;
	}
}
