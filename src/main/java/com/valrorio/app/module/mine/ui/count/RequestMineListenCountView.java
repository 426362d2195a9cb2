/*
 * Declares two view callbacks for a question count and a video count, on top of the shared
 * fragment view operations.
 */
package com.valrorio.app.module.mine.ui.count;

import com.valrorio.app.framework.fragment.FragmentListener;

public interface RequestMineListenCountView extends FragmentListener.UsualViewOperator{
    public void setQuestionCount(int count);
    public void setVideoCount(int count);
}
