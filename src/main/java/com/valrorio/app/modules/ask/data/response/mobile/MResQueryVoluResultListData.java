/*
 * Serializable summary row, read only through getters: an id, several strings, a double score, a
 * subjects list, a firstSchoolName and a schoolCount.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQueryVoluResultListData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long voluId;

    private String voluName;

    private String voluDate;

    private String proName;

    private double score;

    private List<String> subjects;

    private String remark;

    /**
     * Stored on its own, and nothing in this class ties it to schoolCount, so a count of 0 can sit
     * next to a non-null name.
     */
    private String firstSchoolName;

    private int schoolCount;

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

    public List<String> getSubjects() {
        return subjects;
    }

    public String getRemark() {
        return remark;
    }

    public String getFirstSchoolName() {
        return firstSchoolName;
    }

    public int getSchoolCount() {
        return schoolCount;
    }
}
