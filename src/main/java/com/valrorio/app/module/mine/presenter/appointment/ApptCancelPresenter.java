/*
 * Declares two ways to cancel an order by id with a reason, toCancelByCustom and toCancelByExpert,
 * each reporting to an OperatorListener.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.module.manager.collect.OperatorListener;

public interface ApptCancelPresenter {

    void toCancelByCustom(long orderId, String reason, OperatorListener l);

    void toCancelByExpert(long orderId, String reason, OperatorListener l);
}
