/*
 * Describes one expert for a detail view: identity and avatar, follower count and whether the
 * viewer follows them, title and introduction, accumulated listening income, prices for asking,
 * calling and booking, free follow-up and voice answer time limits, category entries, activity
 * counters and a province, city and district location. Each location level is held as an id plus a
 * display name in separate fields. Category entries are a list of MResMemberExpertUserClassData.
 * All fields are private with plain getters and setters and no validation, so values pass through
 * exactly as set.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 专家详情
 */
public class MResMemberExpertDetailData implements Serializable
{
	/**
	 * Held at 1; Java serialization then accepts older streams across compatible changes such as
	 * added fields, but a changed field type breaks them.
	 */
	private static final long serialVersionUID = 1L;

	private long userId;	//用户Id
	private String userHeadImgUrl;	//头像
	private String userName;	//用户名
	private int isAdmissionsOffice;	//是否招生办用户
	/**
	 * This counter and the ones below are ints, so they default to 0 when unset and wrap past
	 * Integer.MAX_VALUE if a caller adds to them.
	 */
	private int concernedCount;	//粉丝数量
	private int isConcern;	//是否关注 1 是  0不是
	private String userTitle;	//专家头衔
	private String userDesc;	//专家简介
	/**
	 * A double total stored as given; this class only carries it and never adds to it.
	 */
	private double askerBeHeardIncome;	//专家回答被听语的累积赚取收益
	private int isFreeAddMoreQuestion;	//专家回答是否允许补充问题1 是  0不是
	/**
	 * Both time limits are plain int seconds with no matching description field in this class,
	 * unlike the answer list data, so any display text must be built by the caller.
	 */
	private int questionFreeTime;	//免费追问的时间(秒)
	private String enrollmentPolicy;	//招生政策
	/**
	 * The three prices are doubles carried as given; nothing here rounds them or checks that they
	 * are non-negative.
	 */
	private double askPrice;	//提问价格
	private double callPrice;	//电话解答价格
	private double bookingPrice;	//约见价格
	private int questionOutTime;	//语音解答时间，单位秒
	/**
	 * Null until set; the getter returns the stored list itself rather than a copy, so callers
	 * mutating it change this object.
	 */
	private List<MResMemberExpertUserClassData> classDatas;	//类别列表
	
	private int answeredCount;	//已回答
	private int videoCount;	//视频解答
	private int calledCount;	//被调次数
	private int bookingCommentCount;	//见面评点
	private int meetCount;	//见面次数

	/**
	 * Each location level pairs an id with a name; setting an id never fills in the name, so both
	 * must be set together.
	 */
	private long proId;	//省份id
	private String proName;	//省份名称
	private long cityId;	//城市Id
	private String cityName;	//城市名称
	private long cityAreaId;	//市区Id
	private String cityAreaName;	//市区名称


	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public String getUserHeadImgUrl() {
		return userHeadImgUrl;
	}
	public void setUserHeadImgUrl(String userHeadImgUrl) {
		this.userHeadImgUrl = userHeadImgUrl;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public int getIsAdmissionsOffice() {
		return isAdmissionsOffice;
	}
	public void setIsAdmissionsOffice(int isAdmissionsOffice) {
		this.isAdmissionsOffice = isAdmissionsOffice;
	}
	public int getConcernedCount() {
		return concernedCount;
	}
	public void setConcernedCount(int concernedCount) {
		this.concernedCount = concernedCount;
	}
	public int getIsConcern() {
		return isConcern;
	}
	public void setIsConcern(int isConcern) {
		this.isConcern = isConcern;
	}
	public String getUserTitle() {
		return userTitle;
	}
	public void setUserTitle(String userTitle) {
		this.userTitle = userTitle;
	}
	public String getUserDesc() {
		return userDesc;
	}
	public void setUserDesc(String userDesc) {
		this.userDesc = userDesc;
	}
	public double getAskerBeHeardIncome() {
		return askerBeHeardIncome;
	}
	public void setAskerBeHeardIncome(double askerBeHeardIncome) {
		this.askerBeHeardIncome = askerBeHeardIncome;
	}
	public int getIsFreeAddMoreQuestion() {
		return isFreeAddMoreQuestion;
	}
	public void setIsFreeAddMoreQuestion(int isFreeAddMoreQuestion) {
		this.isFreeAddMoreQuestion = isFreeAddMoreQuestion;
	}
	public int getQuestionFreeTime() {
		return questionFreeTime;
	}
	public void setQuestionFreeTime(int questionFreeTime) {
		this.questionFreeTime = questionFreeTime;
	}
	public String getEnrollmentPolicy() {
		return enrollmentPolicy;
	}
	public void setEnrollmentPolicy(String enrollmentPolicy) {
		this.enrollmentPolicy = enrollmentPolicy;
	}
	public double getAskPrice() {
		return askPrice;
	}
	public void setAskPrice(double askPrice) {
		this.askPrice = askPrice;
	}
	public double getCallPrice() {
		return callPrice;
	}
	public void setCallPrice(double callPrice) {
		this.callPrice = callPrice;
	}
	public double getBookingPrice() {
		return bookingPrice;
	}
	public void setBookingPrice(double bookingPrice) {
		this.bookingPrice = bookingPrice;
	}
	public int getQuestionOutTime() {
		return questionOutTime;
	}
	public void setQuestionOutTime(int questionOutTime) {
		this.questionOutTime = questionOutTime;
	}
	public List<MResMemberExpertUserClassData> getClassDatas() {
		return classDatas;
	}
	public void setClassDatas(List<MResMemberExpertUserClassData> classDatas) {
		this.classDatas = classDatas;
	}
	public int getAnsweredCount() {
		return answeredCount;
	}
	public void setAnsweredCount(int answeredCount) {
		this.answeredCount = answeredCount;
	}
	public int getVideoCount() {
		return videoCount;
	}
	public void setVideoCount(int videoCount) {
		this.videoCount = videoCount;
	}
	public int getCalledCount() {
		return calledCount;
	}
	public void setCalledCount(int calledCount) {
		this.calledCount = calledCount;
	}
	public int getBookingCommentCount() {
		return bookingCommentCount;
	}
	public void setBookingCommentCount(int bookingCommentCount) {
		this.bookingCommentCount = bookingCommentCount;
	}
	public int getMeetCount() {
		return meetCount;
	}
	public void setMeetCount(int meetCount) {
		this.meetCount = meetCount;
	}
	public long getProId() {
		return proId;
	}
	public void setProId(long proId) {
		this.proId = proId;
	}
	public String getProName() {
		return proName;
	}
	public void setProName(String proName) {
		this.proName = proName;
	}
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
	public long getCityAreaId() {
		return cityAreaId;
	}
	public void setCityAreaId(long cityAreaId) {
		this.cityAreaId = cityAreaId;
	}
	public String getCityAreaName() {
		return cityAreaName;
	}
	public void setCityAreaName(String cityAreaName) {
		this.cityAreaName = cityAreaName;
	}
}
