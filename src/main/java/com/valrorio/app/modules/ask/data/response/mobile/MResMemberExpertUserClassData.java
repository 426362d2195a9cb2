/*
 * Read-only pair of a long classId and a className string, exposed through getters only.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResMemberExpertUserClassData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long classId;

    private String className;

    public long getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }
}
