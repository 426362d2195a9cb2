/*
 * Serializable response bean holding two groups of the same shape, one prefixed bxzyjy and one
 * bszyjy. Each group has a list of years, a selected int year, a list of MResQueryTableIconData
 * and a source string. A nested MResQuerySchoolProfCountryEmployData sits under qgzyyjzb. The
 * groups share no state, and each getter and setter touches only its own field.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQuerySchoolProfEmploymentData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Each group's year list and single year are set independently, so nothing keeps bxzyjyYear
	 * inside bxzyjyYears; a year that is never set reads as 0.
	 */
	private List<Integer> bxzyjyYears;
	private int bxzyjyYear;
	private List<MResQueryTableIconData> bxzyjy;
	private String bxzyjyDataFrom;
	
	private List<Integer> bszyjyYears;
	private int bszyjyYear;
	private List<MResQueryTableIconData> bszyjy;
	private String bszyjyDataFrom;
	
	/**
	 * Stays null until setQgzyyjzb is called, so callers reading its nested lists need to check
	 * for that first.
	 */
	private MResQuerySchoolProfCountryEmployData qgzyyjzb;

	public List<Integer> getBxzyjyYears() {
		return bxzyjyYears;
	}

	public void setBxzyjyYears(List<Integer> bxzyjyYears) {
		this.bxzyjyYears = bxzyjyYears;
	}

	public List<Integer> getBszyjyYears() {
		return bszyjyYears;
	}

	public void setBszyjyYears(List<Integer> bszyjyYears) {
		this.bszyjyYears = bszyjyYears;
	}

	public int getBxzyjyYear() {
		return bxzyjyYear;
	}

	public void setBxzyjyYear(int bxzyjyYear) {
		this.bxzyjyYear = bxzyjyYear;
	}

	public int getBszyjyYear() {
		return bszyjyYear;
	}

	public void setBszyjyYear(int bszyjyYear) {
		this.bszyjyYear = bszyjyYear;
	}

	public List<MResQueryTableIconData> getBxzyjy() {
		return bxzyjy;
	}

	public void setBxzyjy(List<MResQueryTableIconData> bxzyjy) {
		this.bxzyjy = bxzyjy;
	}

	public List<MResQueryTableIconData> getBszyjy() {
		return bszyjy;
	}

	public void setBszyjy(List<MResQueryTableIconData> bszyjy) {
		this.bszyjy = bszyjy;
	}

	public String getBxzyjyDataFrom() {
		return bxzyjyDataFrom;
	}

	public void setBxzyjyDataFrom(String bxzyjyDataFrom) {
		this.bxzyjyDataFrom = bxzyjyDataFrom;
	}

	public String getBszyjyDataFrom() {
		return bszyjyDataFrom;
	}

	public void setBszyjyDataFrom(String bszyjyDataFrom) {
		this.bszyjyDataFrom = bszyjyDataFrom;
	}

	public MResQuerySchoolProfCountryEmployData getQgzyyjzb() {
		return qgzyyjzb;
	}

	public void setQgzyyjzb(MResQuerySchoolProfCountryEmployData qgzyyjzb) {
		this.qgzyyjzb = qgzyyjzb;
	}

	
}
