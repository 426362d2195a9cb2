/*
 * Read-only school search row holding an id, an icon URL, a name, the province and city names, an
 * int rank, schooTime, an admission year with its minimum score, and the isInCompare flag.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQuerySchoolSearchData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long schoolId;

    private String schoolIconUrl;

    private String schoolName;

    private String proName;

    private String cityName;

    /**
     * Here rank is an int, so rows can be sorted numerically, unlike the string rank in
     * MResQueryCityDetailSchoolSearchData.
     */
    private int rank;

    private int schooTime;

    private int admissionYear;

    /**
     * minScore goes with admissionYear. Both are primitive ints, so a row without admission data
     * shows year 0 and score 0.
     */
    private int minScore;

    /**
     * 1 when the school is in the compare list.
     */
    private int isInCompare;

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchoolIconUrl() {
        return schoolIconUrl;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getProName() {
        return proName;
    }

    public String getCityName() {
        return cityName;
    }

    public int getRank() {
        return rank;
    }

    public int getSchooTime() {
        return schooTime;
    }

    public int getAdmissionYear() {
        return admissionYear;
    }

    public int getMinScore() {
        return minScore;
    }

    public int getIsInCompare() {
        return isInCompare;
    }
}
