/*
 * Cancels a booking through one of two server calls, chosen by who cancels. The member call takes
 * the order id and reason as strings; the expert call takes them inside a request data object.
 * Both share ResultListener, so the caller only learns success or failure.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.modules.ask.data.request.mobile.MReqExpertBookingRefuseData;
import com.valrorio.app.util.request.Request;

/**
 * 取消预约：会员 member/booking/cancelBooking，专家 expert/booking/refuseBookingOrder
 */
public class ApptCancelPresenterImpl extends AbsBasePresenter implements ApptCancelPresenter {

	public ApptCancelPresenterImpl(FragmentListener.UsualViewOperator usual) {
		super(usual);
	}

	@Override
	public void toCancelByCustom(long orderId, String reason, OperatorListener l) {
		// In both methods an order id of zero or below sends nothing and l is never called.
		if (orderId > 0) {
			Request.getMemberBookingCancelBooking(String.valueOf(orderId), reason,
					ListenerAdapter.createObjectListener(Void.class,
							new ApptModifyQuestionPresenterImpl.ResultListener(getUsualOperator(), l)));
		}
	}

	@Override
	public void toCancelByExpert(long orderId, String reason, OperatorListener l) {
		if (orderId > 0) {
			// The reason goes with the order id in the DataParam of the refuse request.
			MReqExpertBookingRefuseData reqData = new MReqExpertBookingRefuseData();
			// The order id stays a long here, while the member path turns it into a string.
			reqData.setOrderId(orderId);
			reqData.setContent(reason);
			Request.getExpertBookingRefuseBookingOrder(reqData,
					ListenerAdapter.createObjectListener(Void.class,
							new ApptModifyQuestionPresenterImpl.ResultListener(getUsualOperator(), l)));
		}
	}

}
