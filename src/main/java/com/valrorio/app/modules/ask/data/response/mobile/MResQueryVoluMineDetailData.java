/*
 * Serializable detail record, read only through plain getters: ids and names, a double score, an
 * int rank and an int year, string lists and a list of MResQueryVoluAdmissionData items.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQueryVoluMineDetailData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long voluId;

    private String voluName;

    private String voluDate;

    private String proName;

    /**
     * Kept as a double, so a fractional score is held as it is; it reads 0.0 until set.
     */
    private double score;

    private int proRank;

    private List<String> subjects;

    private String remark;

    private int admissYear;

    private String desc;

    /**
     * 1 when collected.
     */
    private int isCollected;

    /**
     * Null until set. The getter returns this list itself, so a caller's edits to it change this
     * record.
     */
    private List<MResQueryVoluAdmissionData> admissionDatas;

    private String admissionDataFrom;

    public long getVoluId() {
        return voluId;
    }

    public String getVoluName() {
        return voluName;
    }

    public String getVoluDate() {
        return voluDate;
    }

    public String getProName() {
        return proName;
    }

    public double getScore() {
        return score;
    }

    public int getProRank() {
        return proRank;
    }

    public List<String> getSubjects() {
        return subjects;
    }

    public String getRemark() {
        return remark;
    }

    public int getAdmissYear() {
        return admissYear;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the raw int flag rather than a boolean, so the caller has to make the comparison
     * with 1.
     */
    public int getIsCollected() {
        return isCollected;
    }

    public List<MResQueryVoluAdmissionData> getAdmissionDatas() {
        return admissionDatas;
    }

    public String getAdmissionDataFrom() {
        return admissionDataFrom;
    }
}
