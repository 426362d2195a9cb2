/*
 * Holds one meeting-time option for a booking, a length in seconds and its display text, each with
 * a plain getter and setter.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 预约的见面时间接口
 */

public class MResExpertBookingMeetingTimeData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * timeLong is set independently of desc, and nothing here keeps the two in step.
     */
    private int timeLong;       // 预约时间秒数
    private String desc;        // 预约时间描述

    public int getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(int timeLong) {
        this.timeLong = timeLong;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
