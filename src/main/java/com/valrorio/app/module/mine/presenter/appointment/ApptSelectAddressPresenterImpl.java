/*
 * Sends an order's agree flag and location ids to the server as strings and maps the Void result
 * to OperatorListener success or failure.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.util.request.Request;

public class ApptSelectAddressPresenterImpl extends AbsBasePresenter implements ApptSelectAddressPresenter {

	public ApptSelectAddressPresenterImpl(FragmentListener.UsualViewOperator usual) {
		super(usual);
	}

	@Override
	public void selectAddress(long orderId, boolean isAgree, long proId, long cityId, long disId, final OperatorListener l) {
		// A non-positive orderId sends nothing and never calls l.
		if (orderId > 0) {
			// The flag is sent as "1" for agree and "2" otherwise.
			String isAgreeStr = isAgree ? "1" : "2";
			// Ids are not checked, so zero or negative values are sent as their decimal text, e.g.
			// cityId 0 becomes "0".
			String proIdStr = String.valueOf(proId);
			String cityIdStr = String.valueOf(cityId);
			String disIdStr = String.valueOf(disId);
			UsualDataBackListener<Void> dataListener = new UsualDataBackListener<Void>(getUsualOperator()) {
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
			Request.getMemberBookingSelectMeetInfo(String.valueOf(orderId), isAgreeStr, proIdStr, cityIdStr, disIdStr, ListenerAdapter.createObjectListener(Void.class, dataListener));
		}
	}

}
