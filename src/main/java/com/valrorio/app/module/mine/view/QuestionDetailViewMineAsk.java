/*
 * Audio-capable detail view that can also show a question's class text from a class record.
 */
package com.valrorio.app.module.mine.view;

import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListClassData;

public interface QuestionDetailViewMineAsk<T> extends QuestionDetailViewAsk<T> {

    void setQuestionClassText(MResMemberQuestionListClassData question);
}
