/*
 * Declares changing an order's meeting time, duration, location ids and address, given as strings,
 * reporting to an OperatorListener.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.module.manager.collect.OperatorListener;

public interface ApptModifyAddressPresenter {

	void modifyAddress(long orderId, String time, String timeLength, String proId, String cityId, String disId, String address, OperatorListener l);
	
}
