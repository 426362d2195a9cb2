/*
 * Read-only school row for a search, holding the id, icon URL, name and isInCompare flag. These
 * are a subset of MResQuerySchoolSearchData's fields.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryVoluAdmissionSearchData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long schoolId;

    private String schoolIconUrl;

    private String schoolName;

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

    /**
     * Returns the raw int, so compare it with 1 rather than treating any nonzero value as true.
     */
    public int getIsInCompare() {
        return isInCompare;
    }
}
