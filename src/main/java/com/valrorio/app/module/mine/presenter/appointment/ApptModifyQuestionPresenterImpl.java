/*
 * Sends new question text for a booking. It also defines ResultListener, which the meet, cancel
 * and confirm presenters use too, to reduce a Void reply to success or failure.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.util.request.Request;

/**
 * 修改预约问题：member/booking/changeBookingQuestion
 */
public class ApptModifyQuestionPresenterImpl extends AbsBasePresenter implements ApptModifyQuestionPresenter {

	public ApptModifyQuestionPresenterImpl(FragmentListener.UsualViewOperator usual) {
		super(usual);
	}

	@Override
	public void toModify(long orderId, String content, final OperatorListener l) {
		// An id of zero or below sends nothing and leaves l uncalled; content is passed on
		// unchecked.
		if (orderId > 0) {
			Request.getMemberBookingChangeBookingQuestion(String.valueOf(orderId), content,
					ListenerAdapter.createObjectListener(Void.class, new ResultListener(getUsualOperator(), l)));
		}
	}

	/**
	 * Reports only success or failure to the operator listener; l may be null.
	 */
	static class ResultListener extends UsualDataBackListener<Void> {

		/**
		 * When this is null, onComplete does nothing.
		 */
		private final OperatorListener mListener;

		ResultListener(FragmentListener.UsualViewOperator operator, OperatorListener l) {
			super(operator);
			mListener = l;
		}

		@Override
		protected void onComplete(boolean isSuccess, Void data) {
			if (mListener != null) {
				if (isSuccess) {
					mListener.success();
				} else {
					mListener.failure();
				}
			}
		}
	}

}
