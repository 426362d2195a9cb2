package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * 大学对比 请求参数
 */

public class MReqMemberSchoolCompareData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Kept unparsed; null until set.
     */
    private String  schoolIds;

    public String getSchoolIds() {
        return schoolIds;
    }

    public void setSchoolIds(String schoolIds) {
        this.schoolIds = schoolIds;
    }
}
