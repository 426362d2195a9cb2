/*
 * Carries employment data for a profession detail: a single int jyzbnf beside the int list
 * jyzbnfList, the jyzb items with their jyzbDataFrom string, and two MResQueryTextTableData
 * tables, zylx and hylx. All fields are plain, with no checks, copying or defaults beyond null and
 * 0.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 就业数据和主要职业和就业行业
 */
public class MResQueryProfDetailEmploymentData implements Serializable{
    
    private static final long serialVersionUID = 1L;

    /**
     * Nothing here checks that jyzbnf appears in jyzbnfList; it defaults to 0 and is stored apart
     * from the list.
     */
    private int jyzbnf;
    private List<Integer> jyzbnfList;
    private List<MResQueryTableIconData> jyzb;
    private String jyzbDataFrom;
    private MResQueryTextTableData zylx;
    private MResQueryTextTableData hylx;

    public int getJyzbnf() {
        return jyzbnf;
    }

    public void setJyzbnf(int jyzbnf) {
        this.jyzbnf = jyzbnf;
    }

    public List<Integer> getJyzbnfList() {
        return jyzbnfList;
    }

    public void setJyzbnfList(List<Integer> jyzbnfList) {
        this.jyzbnfList = jyzbnfList;
    }

    public List<MResQueryTableIconData> getJyzb() {
        return jyzb;
    }

    public void setJyzb(List<MResQueryTableIconData> jyzb) {
        this.jyzb = jyzb;
    }

    public String getJyzbDataFrom() {
        return jyzbDataFrom;
    }

    public void setJyzbDataFrom(String jyzbDataFrom) {
        this.jyzbDataFrom = jyzbDataFrom;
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
}
