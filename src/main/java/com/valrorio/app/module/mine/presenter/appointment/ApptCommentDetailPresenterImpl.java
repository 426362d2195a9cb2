/*
 * Loads an order's comment detail from the server: loadComment turns the id into a string, sends
 * the detail request, and relays the parsed response object to the caller's Callback.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingCommentDetailData;
import com.valrorio.app.util.request.Request;

public class ApptCommentDetailPresenterImpl extends AbsBasePresenter implements ApptCommentDetailPresenter {

	public ApptCommentDetailPresenterImpl(FragmentListener.UsualViewOperator usual) {
		super(usual);
	}

	@Override
	public void loadComment(long orderId, final Callback<MResMemberBookingCommentDetailData> l) {
		final FragmentListener.UsualViewOperator usual = getUsualOperator();
		
		// Ids of zero or below send no request and never call l, so the caller gets no answer at
		// all.
		if (orderId > 0) {
			UsualDataBackListener<MResMemberBookingCommentDetailData> dataListener = new UsualDataBackListener<MResMemberBookingCommentDetailData>(usual) {
				@Override
				protected void onComplete(boolean isSuccess, MResMemberBookingCommentDetailData data) {
					// A null callback is allowed; the request still runs and its result is
					// dropped.
					if (l != null) {
						l.callback(isSuccess, data);
					}
				}
			};
			Request.getMemberBookingCommentDetail(String.valueOf(orderId), ListenerAdapter.createObjectListener(MResMemberBookingCommentDetailData.class, dataListener));
		}
		
	}

}
