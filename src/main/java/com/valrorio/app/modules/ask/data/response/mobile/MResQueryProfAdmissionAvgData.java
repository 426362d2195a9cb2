/*
 * Read-only admission-score row for one major or class of majors, holding its id and name, the
 * isClass flag, pc and three year-score strings.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryProfAdmissionAvgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long profId;
    private String profName;
    /**
     * 1 when the entry is a class of majors rather than a single major.
     */
    private int isClass;
    private String pc;
    /**
     * The three year-score slots are fixed fields rather than a list. Which years they stand for
     * is not stored here, and each is a separate string that may be null.
     */
    private String yearScore1;
    private String yearScore2;
    private String yearScore3;

    public long getProfId() {
        return profId;
    }

    public String getProfName() {
        return profName;
    }

    public int getIsClass() {
        return isClass;
    }

    public String getPc() {
        return pc;
    }

    public String getYearScore1() {
        return yearScore1;
    }

    public String getYearScore2() {
        return yearScore2;
    }

    public String getYearScore3() {
        return yearScore3;
    }
}
