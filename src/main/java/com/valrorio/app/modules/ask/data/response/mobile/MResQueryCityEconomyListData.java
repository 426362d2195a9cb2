/*
 * Read-only row pairing a city id and name with the gdbAvg value, which is kept as a string and
 * not parsed here.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryCityEconomyListData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long cityId;
    private String cityName;
    private String gdbAvg;

    public long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getGdbAvg() {
        return gdbAvg;
    }
}
