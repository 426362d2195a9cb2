/*
 * Contract for starting payment for a question's paid content.
 */
package com.valrorio.app.module.listen.presenter.paylisten;

/**
 *  知识付费问题接口
 */
public interface PayListenPresenter {

    void toPayListen(double appMoney, long quesId);



}
