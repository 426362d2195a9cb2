/*
 * The view supplies the user id and feedback text and is told of success.
 */
package com.valrorio.app.module.mine.view;

import com.valrorio.app.framework.fragment.FragmentListener;

public interface FeedbackView extends FragmentListener.UsualViewOperator {
    long getUserId();

    String getContent();

    void feedbackSuccess();
}
