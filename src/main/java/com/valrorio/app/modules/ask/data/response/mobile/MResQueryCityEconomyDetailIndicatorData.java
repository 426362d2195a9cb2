/*
 * Carries the economic indicator section of a city detail: the jjzb list with its jjzbDataFrom
 * string, the names of the city and of its parent, and GDP growth series for both. gdpYears is a
 * separate list of years stored beside the two growth-rate lists; nothing here checks that their
 * lengths or order match, so any pairing of years with rates is left to whoever fills or reads
 * them.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 经济指标
 */
public class MResQueryCityEconomyDetailIndicatorData implements Serializable{
    private static final long serialVersionUID = 1L;

    private List<MResQueryTablePairWithIconTextData> jjzb;
    private String jjzbDataFrom;
    private String cityName;
    private String parentName;
    /**
     * Elements are boxed Integers and may be null; unboxing such an element into an int throws
     * NullPointerException.
     */
    private List<Integer> gdpYears;
    private List<MResQueryCityGdpGrowData> cityGdpGrowRate;
    private List<MResQueryCityGdpGrowData> parentGdpGrowRate;

    public List<MResQueryTablePairWithIconTextData> getJjzb() {
        return jjzb;
    }

    public void setJjzb(List<MResQueryTablePairWithIconTextData> jjzb) {
        this.jjzb = jjzb;
    }

    public String getJjzbDataFrom() {
        return jjzbDataFrom;
    }

    public void setJjzbDataFrom(String jjzbDataFrom) {
        this.jjzbDataFrom = jjzbDataFrom;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public List<Integer> getGdpYears() {
        return gdpYears;
    }

    public void setGdpYears(List<Integer> gdpYears) {
        this.gdpYears = gdpYears;
    }

    public List<MResQueryCityGdpGrowData> getCityGdpGrowRate() {
        return cityGdpGrowRate;
    }

    public void setCityGdpGrowRate(List<MResQueryCityGdpGrowData> cityGdpGrowRate) {
        this.cityGdpGrowRate = cityGdpGrowRate;
    }

    public List<MResQueryCityGdpGrowData> getParentGdpGrowRate() {
        return parentGdpGrowRate;
    }

    public void setParentGdpGrowRate(List<MResQueryCityGdpGrowData> parentGdpGrowRate) {
        this.parentGdpGrowRate = parentGdpGrowRate;
    }
}
