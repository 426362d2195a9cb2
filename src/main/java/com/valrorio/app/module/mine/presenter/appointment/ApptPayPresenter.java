/*
 * Declares paying for an order by id with a chosen pay type, reporting through an IPayListener.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.manager.requestpay.RequestPayData;

public interface ApptPayPresenter {

	void toPay(long orderId, RequestPayData.PayType type, IPayListener l);
	
}
