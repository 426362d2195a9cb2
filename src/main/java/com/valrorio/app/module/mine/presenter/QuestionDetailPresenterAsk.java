/*
 * Adds to the question-class contract a call that updates the class of a question, given its id
 * and the class data object.
 */
package com.valrorio.app.module.mine.presenter;

import com.valrorio.app.module.listen.presenter.QuestionClassPresenter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListClassData;

public interface QuestionDetailPresenterAsk extends QuestionClassPresenter{

    void updateQuestionClass(long qid, MResMemberQuestionListClassData data);

}
