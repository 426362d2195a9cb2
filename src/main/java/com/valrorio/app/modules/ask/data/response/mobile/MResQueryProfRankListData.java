/*
 * Read-only ranked row for a major: its id, name and class name, its integer rank, and the ranked
 * value as a string.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryProfRankListData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long profId;
    private String profName;
    private String className;
    private int rank;
    /**
     * val is text, so order rows by rank instead. Comparing the strings would put "100" before
     * "99".
     */
    private String val;

    public long getProfId() {
        return profId;
    }

    public String getProfName() {
        return profName;
    }

    public String getClassName() {
        return className;
    }

    public int getRank() {
        return rank;
    }

    public String getVal() {
        return val;
    }
}
