package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * 城市对比 输入参数
 */

public class MReqMemberCityCompareData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The class does not split or check the string; its layout is up to the caller.
     */
    private String  cityIds;

    public String getCityIds() {
        return cityIds;
    }

    public void setCityIds(String cityIds) {
        this.cityIds = cityIds;
    }
}
