/*
 * Holds a region choice as three id and name pairs: province, city and district. All are plain
 * strings with getters and setters and no checks.
 */
package com.valrorio.app.module.query.data;

import java.io.Serializable;

/**
 * The province, city and district the user chose as home region; ids are app_area ids.
 */
public class SelectedRegionData implements Serializable {

    /**
     * Fixed explicitly, so the serialized form does not rely on a computed default id when
     * instances are put into a Bundle or Intent as Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * All six fields start null and stay null until their setters run; nothing ties an id to its
     * matching name.
     */
    private String proId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String districtId;
    private String districtname;

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictname() {
        return districtname;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
    }
}
