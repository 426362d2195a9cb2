/*
 * Read-only school row from a ranking search, holding the id, icon URL, tag strings, name, the int
 * pm, and the province and city names.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQuerySchoolRankSearchData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long schoolId;

    private String schoolIconUrl;

    /**
     * Returned by reference, and null when absent.
     */
    private List<String> tags;

    private String schoolName;

    /**
     * A primitive int, so it reads 0 when absent.
     */
    private int pm;

    private String proName;

    private String cityName;

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchoolIconUrl() {
        return schoolIconUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getPm() {
        return pm;
    }

    public String getProName() {
        return proName;
    }

    public String getCityName() {
        return cityName;
    }
}
