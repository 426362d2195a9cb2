package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

/**
 * 添加提问数据请求参数
 */
public class MReqMemberQuestionAddQuestionData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Long ids stay 0 unless set.
     */
    private long answerUserId;
    private String question;
    private long classId;
    private int isPublic;// 0私有，1公开
    /**
     * Stays 0 when the caller never sets it.
     */
    private long parentQuestionId;

    public long getAnswerUserId() {
        return answerUserId;
    }

    public void setAnswerUserId(long answerUserId) {
        this.answerUserId = answerUserId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public long getParentQuestionId() {
        return parentQuestionId;
    }

    public void setParentQuestionId(long parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }


}
