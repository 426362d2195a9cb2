/*
 * Returns the ID of an answer an expert has just given, through a single getter and setter.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 专家回答接口返回数据。
 */

public class MResExpertQuestionDoAnswerData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The accessors are getAnswerId and setAnswerId, so the bean property name is answerId, not
     * mAnswerId.
     */
    private long mAnswerId;     // 回答的ID

    public long getAnswerId() {
        return mAnswerId;
    }

    public void setAnswerId(long answerId) {
        mAnswerId = answerId;
    }
}
