/*
 * Serializable pair of a school name and a rule text, read only through getters; both are null
 * until filled.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryVoluChangeProfDetailData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String schoolName;

    private String ruleContent;

    public String getSchoolName() {
        return schoolName;
    }

    public String getRuleContent() {
        return ruleContent;
    }
}
