/*
 * Carries one answered question in an expert's list: the question and its ID, the asker's ID,
 * name, avatar and expert flag, and whether the question is public. It also holds the answer and
 * answering-user IDs, a follow-up question, the recorded answer audio, two prices, and flags for
 * free listening and payment. Several times are given both as a number and as ready-made text.
 * Each field is reached through a getter and setter that do no checking or conversion, so paired
 * fields such as freeRestTime and freeRestTimeDesc are not kept consistent by this class.
 * Serializing an instance succeeds only if the audio list and its elements are themselves
 * serializable.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResExpertListAnsweredData implements Serializable {
    /**
     * Fixed version ID; changing it makes instances written earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private long questionId;                // 问题ID
    private String question;                // 问题

    private long askerUserId;               // 提问人ID
    private int isAskUserExpert;            // 提问的用户是否是专家
    private String askerUserName;           // 提问人昵称
    private String askerHeadImgUrl;         // 提问人头像

    /**
     * isQuestionPublic, like the other is-prefixed fields here, is an int rather than a boolean,
     * and any int passed to its setter is kept.
     */
    private int isQuestionPublic;           // 问题是否是公开

    private long answerUserId;              // 回答的专家ID
    private long answerId;                  // 回答ID

    /**
     * moreQuestionId reads 0 both when it was set to 0 and when it was never set, so a zero here
     * cannot by itself tell whether a follow-up exists.
     */
    private long moreQuestionId;            // 追问ID
    private String moreQuestion;            // 追问

    private int hearTag;                    // 听标签

    private int isAdmissionsOffice;         // 是否升学专办

    /**
     * The list is held by reference: the getter returns the same List object the setter received,
     * so changes made through either side are visible in this object. It is null until set.
     */
    private List<MResMemberQuestionAnswerAudioData> answerAudioes;          // 回答的录音数据

    /**
     * Two prices are kept side by side, and nothing in this class relates price to
     * answerHearPrice, so callers choose which one to read.
     */
    private double price;                   // 听多少钱
    private double answerHearPrice;         // 听回答的价格

    /**
     * isTimeFree and isPayed are independent ints; the class does not tie payment to the free-time
     * state or check one against the other.
     */
    private int isTimeFree;                 // 是否分时免费

    private int isPayed;                    // 是否已经支付

    /**
     * freeRestTime holds the remaining free time in seconds as an int. The object does not count
     * it down, so the value stays what it was when it was set.
     */
    private int freeRestTime;                  // 免费过期的剩余时间(秒)
    private String freeRestTimeDesc;           // 免费过期描述

    /**
     * The question time is stored as a long, with a description string that has its own setter, so
     * the two can disagree if only one is updated.
     */
    private long questionCreateTimeFrom;       // 问题提出的时间
    private String questionCreateTimeDesc;     // 问题提出到现在的描述

    /**
     * The answer time follows the same pattern: a raw long and an independently set description.
     */
    private long answerTimeFrom;                // 回答提出的时间
    private String answerTimeDesc;              // 回答提出到现在的描述

    /**
     * heardCount is an int counter with no increment method here, so callers set the whole count
     * each time.
     */
    private int heardCount;                     // 被听次数

    /**
     * answerState and timeState are raw ints with no constants or range checks in this class.
     */
    private int answerState;                    // 回答状态

    private int timeState;                      // 倒计时状态

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public long getAskerUserId() {
        return askerUserId;
    }

    public void setAskerUserId(long askerUserId) {
        this.askerUserId = askerUserId;
    }

    public int getIsAskUserExpert() {
        return isAskUserExpert;
    }

    public void setIsAskUserExpert(int isAskUserExpert) {
        this.isAskUserExpert = isAskUserExpert;
    }

    public String getAskerUserName() {
        return askerUserName;
    }

    public void setAskerUserName(String askerUserName) {
        this.askerUserName = askerUserName;
    }

    public String getAskerHeadImgUrl() {
        return askerHeadImgUrl;
    }

    public void setAskerHeadImgUrl(String askerHeadImgUrl) {
        this.askerHeadImgUrl = askerHeadImgUrl;
    }

    public int getIsQuestionPublic() {
        return isQuestionPublic;
    }

    public void setIsQuestionPublic(int isQuestionPublic) {
        this.isQuestionPublic = isQuestionPublic;
    }

    public long getAnswerUserId() {
        return answerUserId;
    }

    public void setAnswerUserId(long answerUserId) {
        this.answerUserId = answerUserId;
    }

    public long getAnswerId() {
        return answerId;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }

    public long getMoreQuestionId() {
        return moreQuestionId;
    }

    public void setMoreQuestionId(long moreQuestionId) {
        this.moreQuestionId = moreQuestionId;
    }

    public String getMoreQuestion() {
        return moreQuestion;
    }

    public void setMoreQuestion(String moreQuestion) {
        this.moreQuestion = moreQuestion;
    }

    public int getHearTag() {
        return hearTag;
    }

    public void setHearTag(int hearTag) {
        this.hearTag = hearTag;
    }

    public int getIsAdmissionsOffice() {
        return isAdmissionsOffice;
    }

    public void setIsAdmissionsOffice(int isAdmissionsOffice) {
        this.isAdmissionsOffice = isAdmissionsOffice;
    }

    public List<MResMemberQuestionAnswerAudioData> getAnswerAudioes() {
        return answerAudioes;
    }

    public void setAnswerAudioes(List<MResMemberQuestionAnswerAudioData> answerAudioes) {
        this.answerAudioes = answerAudioes;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getAnswerHearPrice() {
        return answerHearPrice;
    }

    public void setAnswerHearPrice(double answerHearPrice) {
        this.answerHearPrice = answerHearPrice;
    }

    public int getIsTimeFree() {
        return isTimeFree;
    }

    public void setIsTimeFree(int isTimeFree) {
        this.isTimeFree = isTimeFree;
    }

    public int getIsPayed() {
        return isPayed;
    }

    public void setIsPayed(int isPayed) {
        this.isPayed = isPayed;
    }

    public int getFreeRestTime() {
        return freeRestTime;
    }

    public void setFreeRestTime(int freeRestTime) {
        this.freeRestTime = freeRestTime;
    }

    public String getFreeRestTimeDesc() {
        return freeRestTimeDesc;
    }

    public void setFreeRestTimeDesc(String freeRestTimeDesc) {
        this.freeRestTimeDesc = freeRestTimeDesc;
    }

    public long getQuestionCreateTimeFrom() {
        return questionCreateTimeFrom;
    }

    public void setQuestionCreateTimeFrom(long questionCreateTimeFrom) {
        this.questionCreateTimeFrom = questionCreateTimeFrom;
    }

    public String getQuestionCreateTimeDesc() {
        return questionCreateTimeDesc;
    }

    public void setQuestionCreateTimeDesc(String questionCreateTimeDesc) {
        this.questionCreateTimeDesc = questionCreateTimeDesc;
    }

    public long getAnswerTimeFrom() {
        return answerTimeFrom;
    }

    public void setAnswerTimeFrom(long answerTimeFrom) {
        this.answerTimeFrom = answerTimeFrom;
    }

    public String getAnswerTimeDesc() {
        return answerTimeDesc;
    }

    public void setAnswerTimeDesc(String answerTimeDesc) {
        this.answerTimeDesc = answerTimeDesc;
    }

    public int getHeardCount() {
        return heardCount;
    }

    public void setHeardCount(int heardCount) {
        this.heardCount = heardCount;
    }

    public int getAnswerState() {
        return answerState;
    }

    public void setAnswerState(int answerState) {
        this.answerState = answerState;
    }

    public int getTimeState() {
        return timeState;
    }

    public void setTimeState(int timeState) {
        this.timeState = timeState;
    }
}
