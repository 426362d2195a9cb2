/*
 * Serializable holder of one list result, filled through setters: an id, a count, two range
 * strings and two string lists. Nothing here checks that schoolCount matches the size of
 * schoolNames.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQueryVoluAutoListSchool implements Serializable {

    /**
     * Pinned so that other edits to the class do not change the serialized form's version.
     */
    private static final long serialVersionUID = 1L;

    private String dataRange;

    private long voluId;

    private int schoolCount;

    private String yearRange;

    private List<String> schoolNames;

    private List<String> tips;

    public void setDataRange(String dataRange) {
        this.dataRange = dataRange;
    }

    public long getVoluId() {
        return voluId;
    }

    public void setVoluId(long voluId) {
        this.voluId = voluId;
    }

    public int getSchoolCount() {
        return schoolCount;
    }

    public void setSchoolCount(int schoolCount) {
        this.schoolCount = schoolCount;
    }

    public void setYearRange(String yearRange) {
        this.yearRange = yearRange;
    }

    /**
     * Returns the stored list itself, not a copy, or null if it was never set.
     */
    public List<String> getSchoolNames() {
        return schoolNames;
    }

    public void setSchoolNames(List<String> schoolNames) {
        this.schoolNames = schoolNames;
    }

    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }
}
