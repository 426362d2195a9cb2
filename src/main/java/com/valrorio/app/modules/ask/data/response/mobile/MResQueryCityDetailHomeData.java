/*
 * Carries the header data of a city's home page: the id, the name, the three short strings jjnj,
 * xzjb and gxsl, an isCollected flag and an image URL, with accessors and no logic.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 查询城市详细：返回城市首页
 */
public class MResQueryCityDetailHomeData implements Serializable {

    private static final long serialVersionUID = 1L;

    //城市ID
    private long cityId;

    //城市名称
    private String cityName;

    /**
     * jjnj and gxsl are plain strings, not numbers, and this class neither parses nor validates
     * their contents.
     */
    private String jjnj;

    //行政级别
    private String xzjb;

    private String gxsl;

    /**
     * An int rather than a boolean, so nothing here limits it to two values; it reads 0 when never
     * set.
     */
    private int isCollected;

    //城市图片
    private String cityIconUrl;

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

    public String getCityIconUrl() {
        return cityIconUrl;
    }

    public void setCityIconUrl(String cityIconUrl) {
        this.cityIconUrl = cityIconUrl;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public String getJjnj() {
        return jjnj;
    }

    public void setJjnj(String jjnj) {
        this.jjnj = jjnj;
    }

    public String getXzjb() {
        return xzjb;
    }

    public void setXzjb(String xzjb) {
        this.xzjb = xzjb;
    }

    public String getGxsl() {
        return gxsl;
    }

    public void setGxsl(String gxsl) {
        this.gxsl = gxsl;
    }
}
