/*
 * Implemented by both the answer and the re-answer presenters, which share this signature.
 */
package com.valrorio.app.module.mine.presenter.answer;

import com.valrorio.app.module.manager.collect.OperatorListener;

/**
 * desp     : 问题的回答
 */
public interface AnswerQuesAnswerPresenter {

    void answerQuestion(long id, long sonds, String filepath, OperatorListener l);




}
