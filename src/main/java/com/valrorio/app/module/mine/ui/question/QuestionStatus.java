/*
 * Maps a question's time state and answer state to one status code. The three public overloads
 * take different response types; each returns STATUS_ERROR for null input and otherwise passes
 * both states to the private mapper, so every caller gets the same table.
 */
package com.valrorio.app.module.mine.ui.question;

import com.valrorio.app.modules.ask.data.response.mobile.MResExpertListAnsweredData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListOfMineData;

public class QuestionStatus {
    public static final int STATUS_WAIT = 0;            //刚提问 正在等待回答
    public static final int STATUS_ANSWERED = 1;        //回答正常
    public static final int STATUS_APPEND_WAIT = 2;     //追问但是未回答
    public static final int STATUS_APPEND_ANSWERED = 3; //追问已回答
    public static final int STATUS_INVALID_UNANSWER = 4;//无效时未回答
    public static final int STATUS_REFUSED = 5;         //拒绝回答
    public static final int STATUS_INVALID_ANSWERED= 6;//无效但是回答了
    public static final int STATUS_ERROR = -1;          //错误的数据

    public static int getQuestionStatus(MResExpertListAnsweredData data) {
        int result = STATUS_ERROR;
        if (data != null) {
            result = getQuestionStatus(data.getTimeState(), data.getAnswerState());
        }
        return result;
    }

    public static int getQuestionStatus(MResMemberQuestionListOfMineData data) {
        int result = STATUS_ERROR;
        if (data != null) {
            result = getQuestionStatus(data.getTimeState(), data.getAnswerState());
        }
        return result;
    }

    public static int getQuestionStatus(MResMemberQuestionDetailMineData data) {
        int result = STATUS_ERROR;
        if (data != null) {
            result = getQuestionStatus(data.getTimeState(), data.getAnswerState());
        }
        return result;
    }

    /**
     * 根据时段状态和回答状态计算问题状态
     */
    private static int getQuestionStatus(int timerStatus, int answerStatus) {
        // Answer states 2, 3 and 5 map the same way in both time states, while 0 and 1 differ:
        // time state 1 with answer state 0 gives STATUS_INVALID_UNANSWER (4), but time state 0
        // gives STATUS_WAIT (0). Any other answer state, such as 4, gives STATUS_ERROR, so the
        // starting STATUS_APPEND_WAIT is always overwritten.
        int result = STATUS_APPEND_WAIT;
        if (timerStatus == 1) { //无效时段
            if (answerStatus == 1) {
                //已回答
                result = STATUS_INVALID_ANSWERED;
            } else if (answerStatus == 0) {
                result = STATUS_INVALID_UNANSWER;
            } else if (answerStatus == 2){
                result = STATUS_APPEND_WAIT;
            } else if (answerStatus == 3) {
                result = STATUS_APPEND_ANSWERED;
            } else if (answerStatus == 5) {
                result = STATUS_REFUSED;
            } else {
                result = STATUS_ERROR;
            }
        } else { //有效时段
            // Every time state other than 1, unexpected values included, falls into this branch.
            if (answerStatus == 0) {
                result = STATUS_WAIT;
            } else if (answerStatus == 1) {
                result = STATUS_ANSWERED;
            } else if (answerStatus == 2) {
                result = STATUS_APPEND_WAIT;
            } else if (answerStatus == 3) {
                result = STATUS_APPEND_ANSWERED;
            } else if (answerStatus == 5){
                result = STATUS_REFUSED;
            } else {
                result = STATUS_ERROR;
            }
        }
        return result;
    }
}
