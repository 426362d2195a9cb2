/*
 * Carries one entry of a booking-order list: the order ID, the asking user's ID, avatar URL, name
 * and expert flag, when the order was published (as a raw long and as ready-made text), its price,
 * its state and, for cancelled orders, a cancel type and reason. Each data field is private, with
 * a getter and setter that store and return the value unchanged and do no checking. Until a field
 * is set it reads as 0, 0.0 or null. The class implements Serializable, so instances can be
 * written and read with Java serialization.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 预约列表
 */

public class MResExpertBookingListOfMineData implements Serializable {

    /**
     * Fixed at 1 so the serialized form keeps the same version ID; if this value changes,
     * instances written before the change fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private long bookingOrderId;        // 预约订单ID
    private long askUserId;             // 提问用户ID
    private String askUserHeadImgUrl;   // 提问用户头像Url
    private String askUserName;         // 提问用户名字
    private int isAskUserExpert;        // 提问用户是否是专家

    /**
     * publishTime and publishTimeDesc are set through separate setters and nothing here derives
     * one from the other, so code that changes one must update the other itself.
     */
    private long publishTime;           // 预约发布时间
    private String publishTimeDesc;     // 发布时间描述

    /**
     * Price of the booking, held as a double with no currency or unit recorded here; it reads 0.0
     * until set.
     */
    private double price;

    /**
     * state and the cancel fields below are raw ints with no constants or checks in this class, so
     * any value passed to a setter is stored as given.
     */
    private int state;                  // 订单状态

    private int cancelType;             // 取消类型
    private String cancelReason;        // 取消原因

    public long getBookingOrderId() {
        return bookingOrderId;
    }

    public void setBookingOrderId(long bookingOrderId) {
        this.bookingOrderId = bookingOrderId;
    }

    public long getAskUserId() {
        return askUserId;
    }

    public void setAskUserId(long askUserId) {
        this.askUserId = askUserId;
    }

    public String getAskUserHeadImgUrl() {
        return askUserHeadImgUrl;
    }

    public void setAskUserHeadImgUrl(String askUserHeadImgUrl) {
        this.askUserHeadImgUrl = askUserHeadImgUrl;
    }

    public String getAskUserName() {
        return askUserName;
    }

    public void setAskUserName(String askUserName) {
        this.askUserName = askUserName;
    }

    public int getIsAskUserExpert() {
        return isAskUserExpert;
    }

    public void setIsAskUserExpert(int isAskUserExpert) {
        this.isAskUserExpert = isAskUserExpert;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public String getPublishTimeDesc() {
        return publishTimeDesc;
    }

    public void setPublishTimeDesc(String publishTimeDesc) {
        this.publishTimeDesc = publishTimeDesc;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCancelType() {
        return cancelType;
    }

    public void setCancelType(int cancelType) {
        this.cancelType = cancelType;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
