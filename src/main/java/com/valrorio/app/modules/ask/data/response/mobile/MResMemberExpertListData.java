/*
 * Read-only summary of one listed user, except that isConcerned has a setter so a caller can flip
 * the follow flag in place.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResMemberExpertListData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long userId;

    private String name;

    private String headImgUrl;

    private String title;

    /**
     * Has no setter, so flipping isConcerned locally leaves this count unchanged, e.g. 10 stays 10
     * after a follow.
     */
    private int concernedCount;

    private int answerCount;

    /**
     * 1 when followed.
     */
    private int isConcerned;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getConcernedCount() {
        return concernedCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getIsConcerned() {
        return isConcerned;
    }

    public void setIsConcerned(int isConcerned) {
        this.isConcerned = isConcerned;
    }
}
