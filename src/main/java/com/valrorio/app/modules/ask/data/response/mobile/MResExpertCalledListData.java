/*
 * Describes one user who asked the current user a question: the asker's ID, avatar URL, name and
 * expert flag, a text description of when the question was asked, and its price. All six data
 * fields are private, with getters and setters that store and return values unchanged. Until set,
 * they read as 0, 0.0 or null.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResExpertCalledListData implements Serializable {
    private static final long serialVersionUID = 1L;

    private long askUserId;             // 向我提问的用户ID
    private String askUserHeadImgUrl;   // 向我提问用户的头像
    private String askUserName;         // 向我提问用户的名字
    /**
     * This is an int rather than a boolean, and the setter stores whatever value it is given.
     */
    private int isAskUserExpert;        // 提问用户是否是专家

    /**
     * Only a String description of the time is kept and there is no numeric time field, so these
     * entries cannot be sorted or compared by time without parsing this text.
     */
    private String createTime;          // 被提问时间的描述
    private double price;               // 价格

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
