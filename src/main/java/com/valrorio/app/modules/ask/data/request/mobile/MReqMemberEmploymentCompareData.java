package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * 就业对比 输入参数
 */

public class MReqMemberEmploymentCompareData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Passed through unparsed; an unset value is null.
     */
    private String  employmentIds;

    public String getEmploymentIds() {
        return employmentIds;
    }

    public void setEmploymentIds(String employmentIds) {
        this.employmentIds = employmentIds;
    }
}
