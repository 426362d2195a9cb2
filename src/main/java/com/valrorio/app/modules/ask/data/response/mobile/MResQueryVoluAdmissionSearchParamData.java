/*
 * Adds no fields to MResQuerySchoolSearchParamData, so it carries exactly the parent's search
 * parameters under its own type.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 志愿推荐 - 学校搜索
 * 
 */
public class MResQueryVoluAdmissionSearchParamData extends MResQuerySchoolSearchParamData implements Serializable {


    private static final long serialVersionUID = 1L;

    /**
     * 构造函数
     */
    public MResQueryVoluAdmissionSearchParamData() {
        super();
    }

}
