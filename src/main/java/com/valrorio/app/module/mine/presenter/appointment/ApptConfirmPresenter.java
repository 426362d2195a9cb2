/*
 * Declares confirming an order by id, reporting the outcome to an OperatorListener.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.module.manager.collect.OperatorListener;

public interface ApptConfirmPresenter {

	void toConfirm(long orderId, OperatorListener l);
	
}
