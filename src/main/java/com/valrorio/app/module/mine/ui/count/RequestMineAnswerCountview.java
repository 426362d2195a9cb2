/*
 * Declares two view callbacks that receive integer counts, on top of the shared fragment view
 * operations.
 */
package com.valrorio.app.module.mine.ui.count;

import com.valrorio.app.framework.fragment.FragmentListener;

public interface RequestMineAnswerCountview extends FragmentListener.UsualViewOperator {
    void setAnswerCount(int count);

    void setAsnwerMoreCount(int moreCount);
}
