/*
 * Follow-up question screen; its one own callback reports a successful follow-up.
 */
package com.valrorio.app.module.mine.view;

import com.valrorio.app.framework.fragment.FragmentListener;

/**
 * @description 我的问题追问
 */
public interface QuestionAskMoreView extends FragmentListener.UsualViewOperator {

    void askMoreSuccess();
}
