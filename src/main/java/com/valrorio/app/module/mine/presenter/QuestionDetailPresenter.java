/*
 * Extends the audio URL contract with loading a question by owner id and loading suggested
 * questions for a question id, switched by a flag.
 */
package com.valrorio.app.module.mine.presenter;

public interface QuestionDetailPresenter extends IAudioUrl{
    void loadData(long ownerId);

    void loadSuggestQuestion(long questionId, boolean suggest);
}
