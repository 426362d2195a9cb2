/*
 * Read-only profile snapshot: identity and display strings, expert and review codes, counters,
 * money amounts, timing values, and location ids with names. It also holds two nested lists of
 * MResMemberExpertUserClassData and MResMemberImageData. Every field has a getter and none has a
 * setter, so nothing in this class changes it after it is filled.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResMemberUserProfileData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long userId;

    private String nickName;

    private String headImgUrl;

    private String title;

    private String desc;

    private String qrCodeUrl;

    /**
     * isExpert and examStatus are separate ints; nothing here keeps them consistent.
     */
    private int isExpert;

    /**
     * 1 under review, 2 expert, 3 rejected.
     */
    private int examStatus;

    private int isAdmissionsOffice;

    /**
     * appMoney is an int while the income and price fields below are doubles.
     */
    private int appMoney;

    private int freeHearCount;

    private int answerCount;

    private int concernedCount;

    private double grossIncome;

    /**
     * grossIncomeReal is stored on its own; this class derives neither income value from the
     * other.
     */
    private double grossIncomeReal;

    private double askPrice;

    private double bookingPrice;

    private int isFreeAddMoreQuestion;

    /**
     * Seconds.
     */
    private int questionFreeTime;

    private long modifyInterval;

    /**
     * modifyRestTime is not computed from modifyInterval here; both are stored as given.
     */
    private long modifyRestTime;

    private long proId;

    private String proName;

    private long cityId;

    private String cityName;

    private long cityAreaId;

    private String cityAreaName;

    /**
     * collectId is a String while the other ids are longs, so compare it with equals, not ==.
     */
    private String collectId;

    private String collectName;

    /**
     * Getters hand out the stored list itself, not a copy, so a caller's changes show in this
     * object; an instance never filled returns null.
     */
    private List<MResMemberExpertUserClassData> expertClasses;

    private List<MResMemberImageData> cardImages;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public int getIsExpert() {
        return isExpert;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public int getIsAdmissionsOffice() {
        return isAdmissionsOffice;
    }

    public int getAppMoney() {
        return appMoney;
    }

    public int getFreeHearCount() {
        return freeHearCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getConcernedCount() {
        return concernedCount;
    }

    public double getGrossIncome() {
        return grossIncome;
    }

    public double getGrossIncomeReal() {
        return grossIncomeReal;
    }

    public double getAskPrice() {
        return askPrice;
    }

    public double getBookingPrice() {
        return bookingPrice;
    }

    public int getIsFreeAddMoreQuestion() {
        return isFreeAddMoreQuestion;
    }

    /**
     * A value of 300 is five minutes.
     */
    public int getQuestionFreeTime() {
        return questionFreeTime;
    }

    public long getModifyInterval() {
        return modifyInterval;
    }

    public long getModifyRestTime() {
        return modifyRestTime;
    }

    public long getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }

    public long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public long getCityAreaId() {
        return cityAreaId;
    }

    public String getCityAreaName() {
        return cityAreaName;
    }

    public String getCollectId() {
        return collectId;
    }

    public String getCollectName() {
        return collectName;
    }

    public List<MResMemberExpertUserClassData> getExpertClasses() {
        return expertClasses;
    }

    public List<MResMemberImageData> getCardImages() {
        return cardImages;
    }
}
