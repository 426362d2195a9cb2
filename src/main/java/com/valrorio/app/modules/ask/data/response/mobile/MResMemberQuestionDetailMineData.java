/*
 * Extends the question detail with fields for the viewer's own question: whether more questions
 * may be asked, the re-answer rest time, the answer and time states, the refusal reason and the
 * two heard incomes. Every field and accessor of MResMemberQuestionDetailData is inherited, and
 * because that class is Serializable its fields are serialized together with these.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 问问服务 -- 提问详情（移动端）
 */
public class MResMemberQuestionDetailMineData extends MResMemberQuestionDetailData implements Serializable {

    /**
     * Each class in the hierarchy is versioned by its own serialVersionUID, separately from the
     * superclass's value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 是否可以多次提问（在专家抢答中）：0，否；1，是
     */
    private int canAskMore;

    /**
     * 回答重新计时休息时间（秒）
     */
    private int reAnswerRestTime;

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
     * 时间状态：0，未过期；1，已过期
     */
    private int timeState;

    /**
     * 拒绝原因
     */
    private String refuseReason;

    /**
     * 提问被收听收益
     */
    private double askHeardIncome;

    /**
     * 回答被收听收益
     */
    private double answerheardIncome;



    /**
     * 是否可以多次提问（在专家抢答中）：0，否；1，是
     */
    public int getCanAskMore() {
        return canAskMore;
    }

    /**
     * 是否可以多次提问（在专家抢答中）：0，否；1，是
     */
    public void setCanAskMore(int canAskMore) {
        this.canAskMore = canAskMore;
    }

    /**
     * 回答重新计时休息时间（秒）
     */
    public int getReAnswerRestTime() {
        // Counted in seconds, unlike the millisecond timestamps inherited from the superclass, so
        // comparing the two needs a factor of 1000; a rest time of 90 here is 90000 in those
        // units.
        return reAnswerRestTime;
    }

    /**
     * 回答重新计时休息时间（秒）
     */
    public void setReAnswerRestTime(int reAnswerRestTime) {
        this.reAnswerRestTime = reAnswerRestTime;
    }

    /**
     * 回答状态
     *   已分配给用户，还未确定，但是时间过了（0）
     *   已接受回答，但是时间没过（1）
     *   拒绝回答（2）
     *   分配给用户，还未确定，时间没过（3）
     *   回答（4）
     */
    public int getAnswerState() {
        // answerState and timeState are set independently, and states 0 and 3 already say whether
        // time has passed; nothing here checks that the two agree, so the code that fills this
        // object must keep them consistent.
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
     * 时间状态：0，未过期；1，已过期
     */
    public int getTimeState() {
        return timeState;
    }

    /**
     * 时间状态：0，未过期；1，已过期
     */
    public void setTimeState(int timeState) {
        this.timeState = timeState;
    }

    /**
     * 拒绝原因
     */
    public String getRefuseReason() {
        return refuseReason;
    }

    /**
     * 拒绝原因
     */
    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    /**
     * 提问被收听收益
     */
    public double getAskHeardIncome() {
        return askHeardIncome;
    }

    /**
     * 提问被收听收益
     */
    public void setAskHeardIncome(double askHeardIncome) {
        this.askHeardIncome = askHeardIncome;
    }

    /**
     * 回答被收听收益
     */
    public double getAnswerheardIncome() {
        // Bean-style tools derive the property name answerheardIncome from this getter exactly as
        // it is spelled, so renaming the getter changes that name for every consumer.
        return answerheardIncome;
    }

    /**
     * 回答被收听收益
     */
    public void setAnswerheardIncome(double answerheardIncome) {
        this.answerheardIncome = answerheardIncome;
    }
}
