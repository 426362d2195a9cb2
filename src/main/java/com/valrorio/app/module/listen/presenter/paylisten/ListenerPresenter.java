/*
 * Contract for fetching an answer's audio play data.
 */
package com.valrorio.app.module.listen.presenter.paylisten;

import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDoHearData;

/**
 *
 * 问答-看详情-知识付费音频播放
 *
 */
public interface ListenerPresenter {

    /**
     * The result arrives through the callback, not a return value.
     */
    void getAudioUrl(long answerId, long audioId,Callback<MResMemberQuestionDoHearData> callback);
}
