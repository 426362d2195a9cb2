/*
 * Interface for fetching questions recommended alongside a given question.
 */
package com.valrorio.app.module.mine.presenter.question;

import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionRecommendData;

import java.util.List;

/**
 * Description: 猜你想问的presener接口
 */
public interface QuestionSuggestPresenter {

    /**
     * The result list arrives through the callback, not as a return value.
     */
    void getQuestionRecomment(long qId, boolean isFreeTime, Callback<List<MResMemberQuestionRecommendData>> l);
}
