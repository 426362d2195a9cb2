/*
 * Holds a profession detail's brief section as seven strings and one list, xjzy, of
 * MResQueryIdPairData pairs. Every field is set and read as given with no checks, and any field
 * never set stays null.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 专业简介
 */
public class MResQueryProfDetailBriefData implements Serializable{
    private static final long serialVersionUID = 1L;

    private String pymb;
    private String pyyq;
    private String zgxk;
    private String zykc;
    private String jyfx;
    private List<MResQueryIdPairData> xjzy;// id代表专业id，value代表专业名称
    private String bkjy;
    /**
     * Here xlcc is a String, whereas MResQueryProfData keeps a field of the same name as an int,
     * so values cannot be moved between them without conversion.
     */
    private String xlcc;

    public String getPymb() {
        return pymb;
    }

    public void setPymb(String pymb) {
        this.pymb = pymb;
    }

    public String getPyyq() {
        return pyyq;
    }

    public void setPyyq(String pyyq) {
        this.pyyq = pyyq;
    }

    public String getZgxk() {
        return zgxk;
    }

    public void setZgxk(String zgxk) {
        this.zgxk = zgxk;
    }

    public String getZykc() {
        return zykc;
    }

    public void setZykc(String zykc) {
        this.zykc = zykc;
    }

    public String getJyfx() {
        return jyfx;
    }

    public void setJyfx(String jyfx) {
        this.jyfx = jyfx;
    }

    public List<MResQueryIdPairData> getXjzy() {
        return xjzy;
    }

    public void setXjzy(List<MResQueryIdPairData> xjzy) {
        this.xjzy = xjzy;
    }

    public String getBkjy() {
        return bkjy;
    }

    public void setBkjy(String bkjy) {
        this.bkjy = bkjy;
    }

    public String getXlcc() {
        return xlcc;
    }

    public void setXlcc(String xlcc) {
        this.xlcc = xlcc;
    }
}
