/*
 * Read-only subject id and name, without the base and foreign flags that MResQueryAchi2SubjectData
 * carries.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQuerySubjectData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long subjectId;

    private String name;

    public long getSubjectId() {
        return subjectId;
    }

    public String getName() {
        return name;
    }
}
