/*
 * Contract for submitting the feedback currently entered on the view.
 */
package com.valrorio.app.module.mine.presenter;

public interface FeedbackPresenter {

    void toFeedback();
}
