/*
 * Interface for sending a follow-up question on an existing answer.
 */
package com.valrorio.app.module.mine.presenter.question;

/**
 * Description: 追问提问presenter接口
 */
public interface QuestionAskMorePresenter {

    void askMore(long answerId, long classId, String question, boolean isOpen, long parentQuesId);
}
