/*
 * Read-only question entry with the answering user's name, image url and title, plus a time
 * description. praiseCount, isPraised and isCollected have setters so a caller can update them in
 * place.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResMemberHeardQuestionListData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long questionId;

    private String question;

    private String answerUserName;

    private String answerHeadImgUrl;

    private String answerUserTitle;

    /**
     * Already a display string, not a timestamp, so it cannot be used for time arithmetic.
     */
    private String questionCreateTimeDesc;

    private int praiseCount;

    /**
     * 1 when praised.
     */
    private int isPraised;

    /**
     * 1 when collected, 0 otherwise.
     */
    private int isCollected;

    public long getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswerUserName() {
        return answerUserName;
    }

    public String getAnswerHeadImgUrl() {
        return answerHeadImgUrl;
    }

    public String getAnswerUserTitle() {
        return answerUserTitle;
    }

    public String getQuestionCreateTimeDesc() {
        return questionCreateTimeDesc;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Nothing here links this to setIsPraised, so a caller praising updates both, e.g. count 5 to
     * 6 and isPraised 0 to 1; no range check is made.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraised() {
        return isPraised;
    }

    public void setIsPraised(int isPraised) {
        this.isPraised = isPraised;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }
}
