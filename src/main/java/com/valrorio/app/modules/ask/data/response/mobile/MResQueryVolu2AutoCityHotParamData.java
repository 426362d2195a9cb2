/*
 * Read-only parameter entry pairing a proId with a city name; proId reads 0 when absent.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryVolu2AutoCityHotParamData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long proId;

    private String cityName;

    public long getProId() {
        return proId;
    }

    public String getCityName() {
        return cityName;
    }
}
