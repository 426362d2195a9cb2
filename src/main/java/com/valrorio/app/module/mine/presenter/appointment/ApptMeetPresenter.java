/*
 * Declares the toMeet action on an order id, reporting to an OperatorListener.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.module.manager.collect.OperatorListener;

public interface ApptMeetPresenter {

	void toMeet(long orderId, OperatorListener l);
	
}
