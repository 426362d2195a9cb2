/*
 * Contract for requesting an audio URL, given an owner id and a question id.
 */
package com.valrorio.app.module.mine.presenter;

public interface IAudioUrl {

    void getAudioUrl(long ownerId,long questionId);
}
