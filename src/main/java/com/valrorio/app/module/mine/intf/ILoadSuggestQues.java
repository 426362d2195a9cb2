/*
 * Loads suggested questions for an account and delivers the list, or a failure, through the given
 * Callback.
 */
package com.valrorio.app.module.mine.intf;

import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionRecommendData;

import java.util.List;

public interface ILoadSuggestQues {
    void loadSuggestQuestion(long accountId, boolean isBackRefresh, Callback<List<MResMemberQuestionRecommendData>> listener);
}
