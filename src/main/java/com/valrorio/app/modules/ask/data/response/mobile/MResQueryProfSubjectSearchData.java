/*
 * Read-only search row linking a school to a major, with the isParent int flag and a recruit
 * count.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryProfSubjectSearchData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long schoolId;
    private String schoolName;
    private long profId;
    private String profName;
    private int isParent;
    /**
     * A primitive int, so a missing count reads as 0, the same as a real count of zero.
     */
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

    public int getIsParent() {
        return isParent;
    }

    public int getRecruitCount() {
        return recruitCount;
    }
}
