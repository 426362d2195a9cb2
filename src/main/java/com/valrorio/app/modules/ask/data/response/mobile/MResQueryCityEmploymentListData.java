/*
 * Read-only row pairing a city id and name with a salary value, which is kept as text and not
 * parsed here.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryCityEmploymentListData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long cityId;
    private String cityName;
    private String salary;

    public long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getSalary() {
        return salary;
    }
}
