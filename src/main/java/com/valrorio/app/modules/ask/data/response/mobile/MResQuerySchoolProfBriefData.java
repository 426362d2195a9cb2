/*
 * Serializable response bean that adds a list of strings, an int, a double and several strings to
 * the fields inherited from MResQueryProfDetailBriefData. Every member here is a plain field with
 * a pass-through getter and setter, except showSubject, whose setter drops its argument.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQuerySchoolProfBriefData extends MResQueryProfDetailBriefData implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<String> kmyq;
	/**
	 * zyxz and ckxf are primitives, so a response that never sets them reads back as 0 and 0.0,
	 * the same as a real zero.
	 */
	private int zyxz;
	private String syxw;
	private double ckxf;
	private String ssd;
	private String bsd;
	private String zyjb;
	private String zypm;
	private String ssxk;
	private String zygkDataFrom;
    private String showSubject;
	public List<String> getKmyq() {
		return kmyq;
	}

	public void setKmyq(List<String> kmyq) {
		this.kmyq = kmyq;
	}

	public int getZyxz() {
		return zyxz;
	}

	public void setZyxz(int zyxz) {
		this.zyxz = zyxz;
	}
	 
	public String getSyxw() {
		return syxw;
	}

	public void setSyxw(String syxw) {
		this.syxw = syxw;
	}

	public double getCkxf() {
		return ckxf;
	}

	public void setCkxf(double ckxf) {
		this.ckxf = ckxf;
	}

    public String getSsd() {
        return ssd;
    }

    public void setSsd(String ssd) {
        this.ssd = ssd;
    }

    public String getBsd() {
        return bsd;
    }

    public void setBsd(String bsd) {
        this.bsd = bsd;
    }

	public String getZyjb() {
		return zyjb;
	}

	public void setZyjb(String zyjb) {
		this.zyjb = zyjb;
	}

	public String getZypm() {
		return zypm;
	}

	public void setZypm(String zypm) {
		this.zypm = zypm;
	}

	public String getSsxk() {
		return ssxk;
	}

	public void setSsxk(String ssxk) {
		this.ssxk = ssxk;
	}

	public String getZygkDataFrom() {
		return zygkDataFrom;
	}

	public void setZygkDataFrom(String zygkDataFrom) {
		this.zygkDataFrom = zygkDataFrom;
	}

	/**
	 * Because setShowSubject below ignores its argument, this returns null unless the field is
	 * written some other way, such as Java deserialization.
	 */
	public String getShowSubject() {
		return showSubject;
	}

	//不保存传入的值
	public  void setShowSubject(String showSubject) {
	}
	
}
