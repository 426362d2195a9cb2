/*
 * Fetches hearing data for a question id and a voice id, delivering the result and a success flag
 * to the callback.
 */
package com.valrorio.app.module.mine.presenter.answer;

import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDoHearData;

/**
 * desp     : 问题的音频的P
 */
public interface AnswerQuesAudioPresenter {

    void getAudioUrl(long qId, long voiceId, final Callback<MResMemberQuestionDoHearData> l);

}
