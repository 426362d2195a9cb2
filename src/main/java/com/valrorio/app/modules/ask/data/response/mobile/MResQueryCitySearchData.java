/*
 * Represents one row of a city search result, city id and name, a school count and two int flags,
 * with plain accessors and no checks.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 查询城市列表
 */
public class MResQueryCitySearchData implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private long cityId;
    private String cityName;
    private int schoolCount;
    /**
     * These flags are ints, not booleans, and default to 0 when never set; the code here gives no
     * meaning to particular values.
     */
    private int isCollected;
    private int isInCompare;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getSchoolCount() {
        return schoolCount;
    }

    public void setSchoolCount(int schoolCount) {
        this.schoolCount = schoolCount;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public int getIsInCompare() {
        return isInCompare;
    }

    public void setIsInCompare(int isInCompare) {
        this.isInCompare = isInCompare;
    }
}
