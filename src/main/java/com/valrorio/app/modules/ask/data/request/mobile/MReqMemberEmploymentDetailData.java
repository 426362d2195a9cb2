package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * 就业详情 输入参数
 */

public class MReqMemberEmploymentDetailData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An int, unlike the long ids in the other request classes; stays 0 if unset.
     */
    private int  employmentId;

    public int getEmploymentId() {
        return employmentId;
    }

    public void setEmploymentId(int employmentId) {
        this.employmentId = employmentId;
    }
}
