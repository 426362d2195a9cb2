package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * 大学搜索 输入参数
 */

public class MReqMemberSchoolSearchData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Stays null if unset; every numeric field stays 0 until set.
     */
    private String  key;
    private long    areaId;
    private long    proId;
    private long    typeId;
    private long    profClassId;
    private long    pcId;
    private long    tsId;
    private long    nsId;
    private long    ccId;
    private long    bxxzId;
    /**
     * Paired start and end values; the class does not check that a start is at most its end.
     */
    private double  dyblStart;
    private double  dyblEnd;
    private double  cgblStart;
    private double  cgblEnd;
    private int     start;
    private int     size;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public long getProId() {
        return proId;
    }

    public void setProId(long proId) {
        this.proId = proId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public long getProfClassId() {
        return profClassId;
    }

    public void setProfClassId(long profClassId) {
        this.profClassId = profClassId;
    }

    public long getPcId() {
        return pcId;
    }

    public void setPcId(long pcId) {
        this.pcId = pcId;
    }

    public long getTsId() {
        return tsId;
    }

    public void setTsId(long tsId) {
        this.tsId = tsId;
    }

    public long getNsId() {
        return nsId;
    }

    public void setNsId(long nsId) {
        this.nsId = nsId;
    }

    public long getCcId() {
        return ccId;
    }

    public void setCcId(long ccId) {
        this.ccId = ccId;
    }

    public long getBxxzId() {
        return bxxzId;
    }

    public void setBxxzId(long bxxzId) {
        this.bxxzId = bxxzId;
    }

    public double getDyblStart() {
        return dyblStart;
    }

    /**
     * Takes a long, which widens to double when stored. A second setDyblStart taking a double
     * writes the same field. With an int argument such as 5, Java picks this long overload and
     * stores 5.0; an argument of 0.5 goes to the double one.
     */
    public void setDyblStart(long dyblStart) {
        this.dyblStart = dyblStart;
    }

    public double getDyblEnd() {
        return dyblEnd;
    }

    public void setDyblEnd(double dyblEnd) {
        this.dyblEnd = dyblEnd;
    }

    public double getCgblStart() {
        return cgblStart;
    }

    public void setCgblStart(double cgblStart) {
        this.cgblStart = cgblStart;
    }

    public double getCgblEnd() {
        return cgblEnd;
    }

    public void setCgblEnd(double cgblEnd) {
        this.cgblEnd = cgblEnd;
    }

    /**
     * Double overload of setDyblStart; both overloads write dyblStart.
     */
    public void setDyblStart(double dyblStart) {
        this.dyblStart = dyblStart;
    }

    /**
     * start and size are stored as given, with no range checks.
     */
    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
