package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQuerySchoolDetailRecruitData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long schoolId;

    private String schoolName;

    private long profId;

    private String profName;

    /**
     * 1 opens the major list of this entry; other values open the major detail.
     */
    private int isClass;

    private String className;

    /**
     * Majors under a class entry; null or empty for a single major.
     */
    private List<MResQuerySchoolDetailRecruitData> chilren;

    private int admissionYear;

    /**
     * 0 or below when there is no admission data.
     */
    private double admissionAvgScore;

    private int recruityear;

    private int recruitCount;

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public long getProfId() {
        return profId;
    }

    public String getProfName() {
        return profName;
    }

    public int getIsClass() {
        return isClass;
    }

    public String getClassName() {
        return className;
    }

    public List<MResQuerySchoolDetailRecruitData> getChilren() {
        return chilren;
    }

    public int getAdmissionYear() {
        return admissionYear;
    }

    public double getAdmissionAvgScore() {
        return admissionAvgScore;
    }

    public int getRecruityear() {
        return recruityear;
    }

    public int getRecruitCount() {
        return recruitCount;
    }
}
