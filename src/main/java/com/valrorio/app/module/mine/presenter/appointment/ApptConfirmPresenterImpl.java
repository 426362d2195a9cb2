/*
 * Sends the expert's acceptance of one booking order and passes success or failure to the caller
 * through the shared ResultListener.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.util.request.Request;

/**
 * 专家确认预约：expert/booking/confirmBookingOrder
 */
public class ApptConfirmPresenterImpl extends AbsBasePresenter implements ApptConfirmPresenter {

	public ApptConfirmPresenterImpl(FragmentListener.UsualViewOperator usual) {
		super(usual);
	}

	@Override
	public void toConfirm(long orderId, OperatorListener l) {
		// A non-positive id skips the request, so l is never called; a valid id such as 8 is sent
		// as "8".
		if (orderId > 0) {
			Request.getExpertBookingConfirmBookingOrder(String.valueOf(orderId),
					ListenerAdapter.createObjectListener(Void.class,
							new ApptModifyQuestionPresenterImpl.ResultListener(getUsualOperator(), l)));
		}
	}

}
