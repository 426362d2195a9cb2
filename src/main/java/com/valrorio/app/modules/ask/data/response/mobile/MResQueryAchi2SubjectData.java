/*
 * Read-only description of one subject: its id, its name and two int flags, isBase and isForeign,
 * each 0 when absent.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryAchi2SubjectData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long subjectId;
    private String name;
    /**
     * 1 marks a base subject; any other value an elective one.
     */
    private int isBase;
    /**
     * Its values carry no stated meaning here, so compare them only against values agreed with the
     * sender.
     */
    private int isForeign;

    public long getSubjectId() {
        return subjectId;
    }

    public String getName() {
        return name;
    }

    public int getIsBase() {
        return isBase;
    }

    public int getIsForeign() {
        return isForeign;
    }
}
