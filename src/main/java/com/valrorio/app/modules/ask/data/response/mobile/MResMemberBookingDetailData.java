/*
 * Holds the full detail of one booking order. This covers the order ID, state and cancel info; the
 * asking member's ID, avatar, name and phone; and the question, price and publish time. It also
 * covers the refund tag, refund meeting time and refund status, plus the expert's profile, phone,
 * follow flag and counts. The meeting location is kept as province, city and area IDs with names,
 * alongside a date string, an address and a length in seconds. Agreement and change flags and the
 * remaining meet and pay times complete it. Each field has a plain getter and setter, so the class
 * enforces no relation between fields. Unset values read as 0, 0.0 or null.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResMemberBookingDetailData implements Serializable {

    /**
     * The version ID is fixed, but changing a field's type still makes instances serialized
     * earlier fail to read back, even with this ID unchanged.
     */
    private static final long serialVersionUID = 1L;

    private long orderId;                   // 订单ID
    /**
     * orderState is a raw int. This class defines no state constants and accepts any value, so
     * code that branches on it must know the values used by whoever sets it.
     */
    private int orderState;                 // 订单状态

    /**
     * cancelType and cancelReason are filled independently, so cancelReason may be null even when
     * cancelType is non-zero.
     */
    private int cancelType;                 // 取消类型
    private String cancelReason;            // 取消原因

    /**
     * The member fields describe the user who asked the expert. memberUserId is a long like
     * expertUserId, and both read 0 when unset.
     */
    private long memberUserId;           // 用户ID（向专家提问的用户）
    private String memberUserHeadImgUrl;    // 用户头像
    private String memberUserName;          // 用户名字
    private String memberPhone;             // 用户的电话

    private String question;                // 问题内容
    /**
     * The price is a double and reads 0.0 when unset; no currency is recorded here.
     */
    private double price;                   // 提问需要的价格
    /**
     * publishTime is a long and publishTimeDesc is a separate String, and neither setter updates
     * the other.
     */
    private long publishTime;               // 发布时间
    private String publishTimeDesc;         // 发布时间的描述

    private int isAskUserExpert;            // 提问的用户是否是专家

    /**
     * refundTag, refundMeetingTime and refundStatus (declared further down) are three separate
     * values; the class does not derive any one of them from another.
     */
    private int refundTag;                    // 退款标识
    private long refundMeetingTime;          // 退款的面谈时间

    private long expertUserId;              // 专家的ID
    private String expertUserHeadImgUrl;    // 专家的头像
    private String expertUserName;          // 专家的名字
    private String expertTitle;             // 专家头衔
    private String expertPhone;             // 专家的电话
    private int isConcern;                  // 是否关注
    /**
     * The counts are longs that this class does not maintain; they hold whatever totals were last
     * set.
     */
    private long expertAnswerCount;         // 专家的回答数
    private long expertConcernedCount;      // 专家的被关注数
    /**
     * isChangeQuestion is an int flag stored unchanged, and it reads 0 both when set to 0 and when
     * never set.
     */
    private int isChangeQuestion;           // 是否修改过问题


    /**
     * The location is kept as ID and name pairs for province, city and area. Each ID and name is
     * set separately, so nothing checks that a name matches its ID.
     */
    private long meetProId;                 // 省ID
    private String meetProName;             // 省名称
    private long meetCityId;                // 市ID
    private String meetCityName;            // 市名称
    private long meetCityAreaId;            // 区ID
    private String meetCityAreaName;        // 区名称
    /**
     * meetDate is a String and is not parsed here, so it is not converted to or checked against
     * meetTimeLong.
     */
    private String meetDate;                // 见面时间
    private String meetAddr;                // 见面地址名称
    /**
     * meetTimeLong is held as a long, while the meeting-time option class stores its seconds as an
     * int, so copying a value from there widens it without loss.
     */
    private long meetTimeLong;              // 见面时间秒
    /**
     * agreeState is a raw int with no states defined in this class.
     */
    private int agreeState;                 // 同意状态
    /**
     * isExpertChangeAddr is only an int flag. No earlier address is kept, just this flag and the
     * current meetAddr.
     */
    private int isExpertChangeAddr;         // 是否修改过地址

    /**
     * The remaining times are plain longs. This object does not update them, so they stay at the
     * values they had when set.
     */
    private long meetRestTime;              // 见面剩余时间
    private long payRestTime;               // 支付剩余时间

    /**
     * isCommented and isRecommend are int flags, each stored unchanged by its setter.
     */
    private int isCommented;                // 是否评论了
    private int isRecommend;                // 是否推荐专家
    /**
     * refundStatus is separate from refundTag above; both are ints and neither setter touches the
     * other.
     */
    private int refundStatus;               // 退款进度

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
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

    public long getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserId(long memberUserId) {
        this.memberUserId = memberUserId;
    }

    public String getMemberUserHeadImgUrl() {
        return memberUserHeadImgUrl;
    }

    public void setMemberUserHeadImgUrl(String memberUserHeadImgUrl) {
        this.memberUserHeadImgUrl = memberUserHeadImgUrl;
    }

    public String getMemberUserName() {
        return memberUserName;
    }

    public void setMemberUserName(String memberUserName) {
        this.memberUserName = memberUserName;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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

    public int getIsAskUserExpert() {
        return isAskUserExpert;
    }

    public void setIsAskUserExpert(int isAskUserExpert) {
        this.isAskUserExpert = isAskUserExpert;
    }

    public int getRefundTag() {
        return refundTag;
    }

    public void setRefundTag(int refundTag) {
        this.refundTag = refundTag;
    }

    public long getRefundMeetingTime() {
        return refundMeetingTime;
    }

    public void setRefundMeetingTime(long refundMeetingTime) {
        this.refundMeetingTime = refundMeetingTime;
    }

    /**
     * The memberPhone accessors sit here, after the refund accessors, but they read and write the
     * field declared with the other member fields above.
     */
    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public long getExpertUserId() {
        return expertUserId;
    }

    public void setExpertUserId(long expertUserId) {
        this.expertUserId = expertUserId;
    }

    public int getIsChangeQuestion() {
        return isChangeQuestion;
    }

    public void setIsChangeQuestion(int isChangeQuestion) {
        this.isChangeQuestion = isChangeQuestion;
    }

    public long getExpertConcernedCount() {
        return expertConcernedCount;
    }

    public void setExpertConcernedCount(long expertConcernedCount) {
        this.expertConcernedCount = expertConcernedCount;
    }

    public long getExpertAnswerCount() {
        return expertAnswerCount;
    }

    public void setExpertAnswerCount(long expertAnswerCount) {
        this.expertAnswerCount = expertAnswerCount;
    }

    public String getExpertUserHeadImgUrl() {
        return expertUserHeadImgUrl;
    }

    public void setExpertUserHeadImgUrl(String expertUserHeadImgUrl) {
        this.expertUserHeadImgUrl = expertUserHeadImgUrl;
    }

    public String getExpertUserName() {
        return expertUserName;
    }

    public void setExpertUserName(String expertUserName) {
        this.expertUserName = expertUserName;
    }

    public String getExpertTitle() {
        return expertTitle;
    }

    public void setExpertTitle(String expertTitle) {
        this.expertTitle = expertTitle;
    }

    public String getExpertPhone() {
        return expertPhone;
    }

    public void setExpertPhone(String expertPhone) {
        this.expertPhone = expertPhone;
    }

    public int getIsConcern() {
        return isConcern;
    }

    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public long getMeetProId() {
        return meetProId;
    }

    public void setMeetProId(long meetProId) {
        this.meetProId = meetProId;
    }

    public String getMeetProName() {
        return meetProName;
    }

    public void setMeetProName(String meetProName) {
        this.meetProName = meetProName;
    }

    public long getMeetCityId() {
        return meetCityId;
    }

    public void setMeetCityId(long meetCityId) {
        this.meetCityId = meetCityId;
    }

    public String getMeetCityName() {
        return meetCityName;
    }

    public void setMeetCityName(String meetCityName) {
        this.meetCityName = meetCityName;
    }

    public long getMeetCityAreaId() {
        return meetCityAreaId;
    }

    public void setMeetCityAreaId(long meetCityAreaId) {
        this.meetCityAreaId = meetCityAreaId;
    }

    public String getMeetCityAreaName() {
        return meetCityAreaName;
    }

    public void setMeetCityAreaName(String meetCityAreaName) {
        this.meetCityAreaName = meetCityAreaName;
    }

    public String getMeetDate() {
        return meetDate;
    }

    public void setMeetDate(String meetDate) {
        this.meetDate = meetDate;
    }

    public String getMeetAddr() {
        return meetAddr;
    }

    public void setMeetAddr(String meetAddr) {
        this.meetAddr = meetAddr;
    }

    public long getMeetTimeLong() {
        return meetTimeLong;
    }

    public void setMeetTimeLong(long meetTimeLong) {
        this.meetTimeLong = meetTimeLong;
    }

    public int getAgreeState() {
        return agreeState;
    }

    public void setAgreeState(int agreeState) {
        this.agreeState = agreeState;
    }

    public int getIsExpertChangeAddr() {
        return isExpertChangeAddr;
    }

    public void setIsExpertChangeAddr(int isExpertChangeAddr) {
        this.isExpertChangeAddr = isExpertChangeAddr;
    }

    public long getMeetRestTime() {
        return meetRestTime;
    }

    public void setMeetRestTime(long meetRestTime) {
        this.meetRestTime = meetRestTime;
    }

    public long getPayRestTime() {
        return payRestTime;
    }

    public void setPayRestTime(long payRestTime) {
        this.payRestTime = payRestTime;
    }

    public int getIsCommented() {
        return isCommented;
    }

    public void setIsCommented(int isCommented) {
        this.isCommented = isCommented;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }
}
