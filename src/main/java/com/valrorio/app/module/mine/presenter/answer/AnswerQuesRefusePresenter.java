/*
 * Single operation taking an id, a text word and an OperatorListener.
 */
package com.valrorio.app.module.mine.presenter.answer;

import com.valrorio.app.module.manager.collect.OperatorListener;

/**
 * desp     : 问题拒绝的P
 */
public interface AnswerQuesRefusePresenter {

    void refuse(long id, String word, OperatorListener l);

}
