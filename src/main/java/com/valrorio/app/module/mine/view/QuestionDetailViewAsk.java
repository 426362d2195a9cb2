/*
 * Detail view plus audio: play by id, and report playback failure.
 */
package com.valrorio.app.module.mine.view;

public interface QuestionDetailViewAsk<T> extends QuestionDetailView<T> {

    void playAutio(String audioId);

    void playAudioFailure();
}
