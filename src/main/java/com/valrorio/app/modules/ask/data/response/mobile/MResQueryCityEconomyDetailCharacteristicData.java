/*
 * Holds a city id, the tscy string and a gdpfhybz list of MResQueryKeyNumberData for a city
 * economy detail, each set and read through plain accessors with no checks.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 特色与优势
 */
public class MResQueryCityEconomyDetailCharacteristicData implements Serializable{
    private static final long serialVersionUID = 1L;

    private long cityId;
    private String tscy;
    /**
     * Stored by reference and null until set.
     */
    private List<MResQueryKeyNumberData> gdpfhybz;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getTscy() {
        return tscy;
    }

    public void setTscy(String tscy) {
        this.tscy = tscy;
    }

    public List<MResQueryKeyNumberData> getGdpfhybz() {
        return gdpfhybz;
    }

    public void setGdpfhybz(List<MResQueryKeyNumberData> gdpfhybz) {
        this.gdpfhybz = gdpfhybz;
    }
}
