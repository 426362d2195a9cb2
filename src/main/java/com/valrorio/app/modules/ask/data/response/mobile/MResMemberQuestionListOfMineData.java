/*
 * Extends a question list row with what the asker sees for their own questions: answer and time
 * states, a follow-up id and text, the category, the price and refusal details. All list-row
 * fields and accessors come from MResMemberQuestionListData, and they are serialized together with
 * the fields declared here.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 问问服务 -- 我的提问列表（移动端）
 */
public class MResMemberQuestionListOfMineData extends MResMemberQuestionListData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 回答状态
     *   已分配给用户，还未确定，但是时间过了（0）
     *   已接受回答，但是时间没过（1）
     *   拒绝回答（2）
     *   分配给用户，还未确定，时间没过（3）
     *   回答（4）
     */
    private int answerState;

    /**
     * 时间状态
     *  未过期（0）
     *  超期（1）
     */
    private int timeState;

    /**
     * 追问编号
     */
    private long moreQuestionId;

    /**
     * 追问内容
     */
    private String moreQuestion;

    /**
     * 分类编号
     */
    private long classId;

    /**
     * 分类名称
     */
    private String className;

    /**
     * 价格
     */
    private double price;

    /**
     * 是否拒绝回答
     */
    private int isRefused;

    /**
     * 拒绝回答原因
     */
    private String refusedReason;

    /**
     * 回答状态
     *   已分配给用户，还未确定，但是时间过了（0）
     *   已接受回答，但是时间没过（1）
     *   拒绝回答（2）
     *   分配给用户，还未确定，时间没过（3）
     *   回答（4）
     */
    public int getAnswerState() {
        // answerState 2 and isRefused both describe a refusal but are stored separately, and
        // nothing here links them, so the code that fills a row must set both.
        return answerState;
    }

    /**
     * 回答状态
     *   已分配给用户，还未确定，但是时间过了（0）
     *   已接受回答，但是时间没过（1）
     *   拒绝回答（2）
     *   分配给用户，还未确定，时间没过（3）
     *   回答（4）
     */
    public void setAnswerState(int answerState) {
        this.answerState = answerState;
    }

    /**
     * 时间状态
     *  未过期（0）
     *  超期（1）
     */
    public int getTimeState() {
        // States 0 and 3 of answerState already say whether time has passed; timeState is a
        // separate field and is not derived from them.
        return timeState;
    }

    /**
     * 时间状态
     */
    public void setTimeState(int timeState) {
        this.timeState = timeState;
    }


    /**
     * 追问编号
     */
    public long getMoreQuestionId() {
        // Zero until set, as for every primitive id in these types.
        return moreQuestionId;
    }

    /**
     * 追问编号
     */
    public void setMoreQuestionId(long moreQuestionId) {
        this.moreQuestionId = moreQuestionId;
    }

    /**
     * 追问内容
     */
    public String getMoreQuestion() {
        return moreQuestion;
    }

    /**
     * 追问内容
     */
    public void setMoreQuestion(String moreQuestion) {
        this.moreQuestion = moreQuestion;
    }

    /**
     * 分类编号
     */
    public long getClassId() {
        // classId and className exist only in this subclass; the parent list row has no category
        // fields.
        return classId;
    }

    /**
     * 分类编号
     */
    public void setClassId(long classId) {
        this.classId = classId;
    }

    /**
     * 分类名称
     */
    public String getClassName() {
        return className;
    }

    /**
     * 分类名称
     */
    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * 价格
     */
    public double getPrice() {
        // A double, so the price is a binary floating-point approximation.
        return price;
    }

    /**
     * 价格
     */
    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * 是否拒绝回答
     */
    public int getIsRefused() {
        return isRefused;
    }

    /**
     * 是否拒绝回答
     */
    public void setIsRefused(int isRefused) {
        this.isRefused = isRefused;
    }

    /**
     * 拒绝回答原因
     */
    public String getRefusedReason() {
        return refusedReason;
    }

    /**
     * 拒绝回答原因
     */
    public void setRefusedReason(String refusedReason) {
        this.refusedReason = refusedReason;
    }
}
