/*
 * Read-only school row from a city detail search: an id, a name, an icon URL, tag strings, rank
 * text and the province and city names.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQueryCityDetailSchoolSearchData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long schoolId;
    private String schoolName;
    private String schoolIconUrl;
    /**
     * The getter returns the stored list by reference, and the list is null when absent.
     */
    private List<String> tags;
    /**
     * Here rank is a string, unlike the int rank in MResQuerySchoolSearchData, so it can be shown
     * as given but not compared as a number.
     */
    private String rank;
    private String proName;
    private String cityName;

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolIconUrl() {
        return schoolIconUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getRank() {
        return rank;
    }

    public String getProName() {
        return proName;
    }

    public String getCityName() {
        return cityName;
    }
}
