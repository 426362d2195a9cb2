/*
 * Declares sending an agree flag and three location ids for an order, reporting to an
 * OperatorListener.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.module.manager.collect.OperatorListener;

public interface ApptSelectAddressPresenter {

	void selectAddress(long orderId, boolean isAgree, long proId, long cityId, long disId, OperatorListener l);
	
}
