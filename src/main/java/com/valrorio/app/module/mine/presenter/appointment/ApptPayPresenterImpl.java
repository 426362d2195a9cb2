/*
 * Pays for an appointment order in two steps: the request-pay manager first asks the server for
 * pay data for the order, then the private toPay picks a local payment handler from the payType
 * the server returned and hands it that data.
 */
package com.valrorio.app.module.mine.presenter.appointment;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.manager.pay.PayManagerUtils;
import com.valrorio.app.module.manager.praise.IRequestPayManagerFactory;
import com.valrorio.app.module.manager.requestpay.IRequestPayManager;
import com.valrorio.app.module.manager.requestpay.RequestPayData;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberOrderPayData;

public class ApptPayPresenterImpl extends AbsBasePresenter implements ApptPayPresenter {

	private IRequestPayManager mPayMananger;
	
	public ApptPayPresenterImpl(FragmentListener.UsualViewOperator usual) {
		super(usual);
		
		// Pay manager comes from a factory given the view operator and is reused for every toPay
		// call.
		mPayMananger = IRequestPayManagerFactory.getIRequestPayManager(usual);
	}

	@Override
	public void toPay(long orderId, RequestPayData.PayType type, final IPayListener l) {
		if (orderId > 0) {
			mPayMananger.toPay(RequestPayData.PayPoint.kAppointment, orderId, type, new CallbackAdapter<MResMemberOrderPayData>() {
				@Override
				public void callback(boolean isSuccess, MResMemberOrderPayData data) {
					// Only a successful response with data continues; otherwise l is never called
					// from here.
					if (isSuccess && data != null) {
						ApptPayPresenterImpl.this.toPay(data, l);
					}
				}
			});
		}
	}
	
	private void toPay(MResMemberOrderPayData data, IPayListener l) {
		RequestPayData.PayType type = null;
		String payType = data.getPayType();
		// The server's payType picks the handler, not the caller's type: "2" maps to kWeiChat, "4"
		// to kAskCoin, and any other value leaves type null.
		if ("2".equals(payType)) {
			type = RequestPayData.PayType.kWeiChat;
		} else if ("4".equals(payType)) {
			type = RequestPayData.PayType.kAskCoin;
		}
		PayManagerUtils.getInstance(getUsualOperator().getUsualFragment().getActivity(), type, l).toPay(data);
	}

}
