/*
 * Posts comments and replies for an order and loads existing comment detail. Both toComment
 * overloads guard their ids, send a request whose Void result is mapped to OperatorListener
 * success or failure, and do nothing when an id is not positive. loadComment forwards to a
 * separate detail presenter built from the same view operator.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingCommentDetailData;
import com.valrorio.app.util.request.Request;

public class ApptCommentPresenterImpl extends AbsBasePresenter implements ApptCommentPresenter {

	/**
	 * Detail presenter built in the constructor with this presenter's view operator, so loading
	 * and posting share it.
	 */
	private ApptCommentDetailPresenter mDetailPresenter;
	
	public ApptCommentPresenterImpl(FragmentListener.UsualViewOperator usual) {
		super(usual);
		mDetailPresenter = new ApptCommentDetailPresenterImpl(usual);
	}

	@Override
	public void toComment(long orderId, String content, final OperatorListener l) {
		final FragmentListener.UsualViewOperator usual = getUsualOperator();
		
		// Zero or negative orderId sends nothing and l is never called.
		if (orderId > 0) {
			UsualDataBackListener<Void> dataListener = new UsualDataBackListener<Void>(usual) {
				@Override
				protected void onComplete(boolean isSuccess, Void data) {
					if (l != null) {
						if (isSuccess) {
							l.success();
						} else {
							l.failure();
						}
					}
				}
			};
			// content goes to the server as given; it is not checked here, so an empty or null
			// comment is still sent.
			Request.getMemberBookingAddBookComment(String.valueOf(orderId), content, ListenerAdapter.createObjectListener(Void.class, dataListener));
			
		}
		
	}

	@Override
	public void loadComment(long orderId, Callback<MResMemberBookingCommentDetailData> l) {
		mDetailPresenter.loadComment(orderId, l);
	}

	@Override
	public void toComment(long orderId, long parentCommentId, String content, final OperatorListener l) {
		final FragmentListener.UsualViewOperator usual = getUsualOperator();
		
		// Both ids must be positive; e.g. orderId 12 with parentCommentId 0 sends no reply and l
		// hears nothing.
		if (orderId > 0 && parentCommentId > 0) {
			UsualDataBackListener<Void> dataListener = new UsualDataBackListener<Void>(usual) {
				@Override
				protected void onComplete(boolean isSuccess, Void data) {
					if (l != null) {
						if (isSuccess) {
							l.success();
						} else {
							l.failure();
						}
					}
				}
			};
			
			String orderIdStr = String.valueOf(orderId);
			String parentCommentIdStr = String.valueOf(parentCommentId);
			Request.getExpertBookingRecomment(orderIdStr, parentCommentIdStr, content, ListenerAdapter.createObjectListener(Void.class, dataListener));
			
		}
	}

}
