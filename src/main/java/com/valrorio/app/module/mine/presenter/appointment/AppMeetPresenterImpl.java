/*
 * Sends the expert's confirmation that a booked meeting starts. It reuses ResultListener from
 * ApptModifyQuestionPresenterImpl to pass success or failure to the caller.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.util.request.Request;

/**
 * 专家确认见面（开始答疑）：expert/booking/confirmMeeting
 */
public class AppMeetPresenterImpl extends AbsBasePresenter implements ApptMeetPresenter {

	public AppMeetPresenterImpl(FragmentListener.UsualViewOperator usual) {
		super(usual);
	}

	@Override
	public void toMeet(long orderId, OperatorListener l) {
		// A non-positive order id sends nothing and never calls l.
		if (orderId > 0) {
			Request.getExpertBookingConfirmMeeting(String.valueOf(orderId),
					ListenerAdapter.createObjectListener(Void.class,
							new ApptModifyQuestionPresenterImpl.ResultListener(getUsualOperator(), l)));
		}
	}

}
