/*
 * Turns a question id into a paid "hear" order through three asynchronous hops. toMakeHearOrder
 * asks the server to make the order. getOrderPayData then either reports success at once or asks
 * the request-pay manager for payment data on the kListen pay point. toPay picks a payment channel
 * from that data and hands it to PayManagerUtils. Each hop runs only inside the previous request's
 * success branch, so a failed or null response at any step ends the chain without calling the
 * IPayListener. The view operator from AbsBasePresenter is shared by the request listener, the pay
 * manager and the activity lookup.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.manager.pay.PayManagerUtils;
import com.valrorio.app.module.manager.praise.IRequestPayManagerFactory;
import com.valrorio.app.module.manager.requestpay.IRequestPayManager;
import com.valrorio.app.module.manager.requestpay.RequestPayData;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberOrderPayData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionMakeOrderData;
import com.valrorio.app.util.request.Request;

public class HearPresenterImpl extends AbsBasePresenter implements HearPresenter
{
	
	public HearPresenterImpl(FragmentListener.UsualViewOperator operator)
	{
		super(operator);   
	}
	
	
	
	@Override
	public void toMakeHearOrder(long aQuestionId, final RequestPayData.PayType type, final IPayListener l)
	{
		// The pay type and listener are final so the anonymous callback can carry them to the next
		// hop once the order arrives.
		Request.getMemberQuestionMakeHearOrder(String.valueOf(aQuestionId),
				ListenerAdapter.createObjectListener(MResMemberQuestionMakeOrderData.class, new UsualDataBackListener<MResMemberQuestionMakeOrderData>(getUsualOperator()){
					@Override
					protected void onComplete(boolean aIsSuccess, MResMemberQuestionMakeOrderData aData)
					{
						if (aIsSuccess && aData != null)
						{
							getOrderPayData(aData, type, l);
						}
						
					}
					
				}));
	}
	

	
	
	/**
	 *   下订单支付数据回调
	 */
	private void getOrderPayData(final MResMemberQuestionMakeOrderData aData, RequestPayData.PayType aPayType, final IPayListener l)
	{
		// A pay tag of 2 short-circuits the flow: the listener gets onSuccess with an empty string
		// and no payment request is sent.
		if (aData.getPayTag() == 2)
		{
			l.onSuccess("");
			return;
		}
		
		IRequestPayManager requestPay = IRequestPayManagerFactory.getIRequestPayManager(getUsualOperator());
		// The order id from the made order ties this payment request to it; the pay type chosen by
		// the caller is passed through unchanged.
		requestPay.toPay(RequestPayData.PayPoint.kListen, aData.getOrderId(), aPayType, new CallbackAdapter<MResMemberOrderPayData>()
		{
			public void callback(boolean aIsSuccess, MResMemberOrderPayData aCallbackData)
			{
				if (aIsSuccess && aCallbackData != null)
				{
					toPay(aCallbackData, l);
				}
			};
		});	
	}
	
	
	/**
	 *  支付
	 */
	private void toPay(MResMemberOrderPayData aData, IPayListener l)
	{
		RequestPayData.PayType type = null;
		// The server's pay type string picks the channel: "2" maps to kWeiChat and "4" to
		// kAskCoin. Any other value, including null, returns without paying or notifying the
		// listener, since equals is called on the literal.
		if ("2".equals(aData.getPayType()))
		{
			type = RequestPayData.PayType.kWeiChat;
		}
		else if ("4".equals(aData.getPayType()))
		{
			type = RequestPayData.PayType.kAskCoin;	
		}
		else
		{
			return;
		}
		
		PayManagerUtils.getInstance(mOperator.getUsualFragment().getActivity(), type, l).toPay(aData);
	}
	
	
}
