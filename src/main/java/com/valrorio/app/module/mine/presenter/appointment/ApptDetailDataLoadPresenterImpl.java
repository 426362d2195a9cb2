/*
 * Loads one order's booking detail for the generic data-load base class: loadData takes the order
 * id as its first string parameter, requests the detail, and passes the parsed result to the
 * Callback.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.fragment.ptrscrollviewcontainer.AbsDataLoadPresenter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingDetailData;
import com.valrorio.app.util.request.Request;

public class ApptDetailDataLoadPresenterImpl extends AbsDataLoadPresenter<MResMemberBookingDetailData> {

	public ApptDetailDataLoadPresenterImpl(FragmentListener.UsualViewOperator usual) {
		super(usual);
	}

	@Override
	public void loadData(final Callback<MResMemberBookingDetailData> l, String... params) {
		// A null or empty params array throws at once instead of sending a request; any params
		// after the first are ignored.
		if (params == null || params.length < 1) {
			throw new RuntimeException("没有请求参数，或请求参数不够！");
		}
		
		UsualDataBackListener<MResMemberBookingDetailData> dataListener = new UsualDataBackListener<MResMemberBookingDetailData>(getUsualOperator()) {
			@Override
			protected void onComplete(boolean isSuccess, MResMemberBookingDetailData data) {
				// A null l is allowed; the response is then discarded.
				if (l != null) {
					l.callback(isSuccess, data);
				}
			}
		};
		
		Request.getMemberBookingBookingDetail(params[0], ListenerAdapter.createObjectListener(MResMemberBookingDetailData.class, dataListener));
	}

}
