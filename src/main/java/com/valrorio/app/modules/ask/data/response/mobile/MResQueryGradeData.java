/*
 * Read-only grade id and name. It has the same fields as MResQueryAchi2GradeData but is a separate
 * type, so neither can be passed where the other is expected.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryGradeData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long gradeId;
    private String gradeName;

    public long getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }
}
