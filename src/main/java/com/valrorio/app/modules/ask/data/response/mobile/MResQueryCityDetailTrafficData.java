/*
 * Describes one traffic entry of a city detail response: an id, an icon URL, a name and three int
 * values kept under their own names, all stored and returned unchanged with no checks.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 交通信息
 */
public class MResQueryCityDetailTrafficData implements Serializable{
    private static final long serialVersionUID = 1L;
    
    /**
     * A long defaults to 0 when never set, so an id of 0 cannot be told apart from an unset one
     * here.
     */
    private long trafficId;
    private String trafficIconUrl;
    private String trafficName;
    /**
     * These three ints default to 0 and accept any int, negatives included; nothing here relates
     * them to each other.
     */
    private int yylc;
    private int zjlc;
    private int ghlc;

    public long getTrafficId() {
        return trafficId;
    }

    public void setTrafficId(long trafficId) {
        this.trafficId = trafficId;
    }

    public String getTrafficIconUrl() {
        return trafficIconUrl;
    }

    public void setTrafficIconUrl(String trafficIconUrl) {
        this.trafficIconUrl = trafficIconUrl;
    }

    public String getTrafficName() {
        return trafficName;
    }

    public void setTrafficName(String trafficName) {
        this.trafficName = trafficName;
    }

    public int getYylc() {
        return yylc;
    }

    public void setYylc(int yylc) {
        this.yylc = yylc;
    }

    public int getZjlc() {
        return zjlc;
    }

    public void setZjlc(int zjlc) {
        this.zjlc = zjlc;
    }

    public int getGhlc() {
        return ghlc;
    }

    public void setGhlc(int ghlc) {
        this.ghlc = ghlc;
    }
}
