/*
 * Serializable search hit with a school id, name and rule text, read only through getters;
 * schoolId is 0 and the strings are null until filled.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryVoluChangeProfSearchData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long schoolId;

    private String schoolName;

    private String ruleContent;

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getRuleContent() {
        return ruleContent;
    }
}
