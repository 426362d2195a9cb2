/*
 * Contract for making a paid listen order for a question in a chosen pay type, reported through
 * IPayListener.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.manager.requestpay.RequestPayData;

public interface HearPresenter {
    /**
     * 支付偷听费用
     *
     * @param questionId 问题id
     * @param type       支付方式
     */
    void toMakeHearOrder(long questionId, RequestPayData.PayType type, IPayListener l);
}
