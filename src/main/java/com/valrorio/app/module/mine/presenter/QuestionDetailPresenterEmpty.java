/*
 * Every method here does nothing, so a caller can hold this presenter without starting requests or
 * touching any view.
 */
package com.valrorio.app.module.mine.presenter;

/**
 * 空的P
 */

public class QuestionDetailPresenterEmpty implements QuestionDetailPresenter {

    @Override
    public void loadData(long qid) {

    }

    @Override
    public void loadSuggestQuestion(long qid, boolean isFreeTime) {

    }

    @Override
    public void getAudioUrl(long qId, long voiceId) {

    }
}
