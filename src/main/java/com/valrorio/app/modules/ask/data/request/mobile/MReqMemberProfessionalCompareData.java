package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * 专业对比 输入参数
 */

public class MReqMemberProfessionalCompareData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The class keeps the string unparsed; an unset value is null.
     */
    private String  professionalIds;

    public String getProfessionalIds() {
        return professionalIds;
    }

    public void setProfessionalIds(String professionalIds) {
        this.professionalIds = professionalIds;
    }
}
