/*
 * Buys access to a video in two server steps and then a platform payment. It first asks for an
 * order for the video id. Depending on the order's pay tag, it either reports success to the
 * caller's IPayListener at once, or asks the shared pay manager for the order's payment data. It
 * then passes that data to PayManagerUtils, which reports the final result to the same listener. A
 * request is only sent for a positive video id. A failed step or null data stops the chain without
 * calling the listener.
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
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoMakeOrderData;
import com.valrorio.app.util.request.Request;

/**
 * Description: 视频支付
 */
public class VideoPayPresenterImpl extends AbsBasePresenter implements VideoPayPresenter {

    /**
     * Pay manager built once in the constructor from the same operator; every call to pay() reuses
     * it for the payment-data request.
     */
    private IRequestPayManager mPayManager = null;

    public VideoPayPresenterImpl(FragmentListener.UsualViewOperator operator) {
        super(operator);
        mPayManager = IRequestPayManagerFactory.getIRequestPayManager(operator);
    }

    @Override
    public void toPayVideo(final long videoId, final IPayListener l) {
        // A zero or negative id returns without a request, so l is never called.
        if(videoId > 0){
            Request.getMemberVideoMakeOrder(String.valueOf(videoId), ListenerAdapter.createObjectListener(MResMemberVideoMakeOrderData.class, new UsualDataBackListener<MResMemberVideoMakeOrderData>(getUsualOperator()) {
                @Override
                protected void onComplete(boolean success, MResMemberVideoMakeOrderData data) {
                    // A failed request or null data ends the flow here and the listener hears
                    // nothing.
                    if(success && data != null){
                        // With pay tag 2 no payment data is requested: the listener gets onSuccess
                        // with an empty message. Any other tag continues to pay() with the order
                        // id.
                        if(data.getPayTag() == 2){
                            l.onSuccess("");
                        }else{
                            pay(data.getOrderId(), l);
                        }
                    }
                }
            }));
        }
    }

    private void pay(final long orderId, final IPayListener l){
        // The request always uses the video pay point and the WeChat pay type. The type that picks
        // the payment helper later comes from the response instead.
        mPayManager.toPay(RequestPayData.PayPoint.kVideo, orderId, RequestPayData.PayType.kWeiChat, new CallbackAdapter<MResMemberOrderPayData>(){
            @Override
            public void callback(boolean isSuccess, MResMemberOrderPayData data) {
                if(isSuccess && data != null){
                    toPay(data, l);
                }
            }
        });
    }

    private void toPay(MResMemberOrderPayData data, IPayListener l){
        // Stays null when the response's pay type is neither of the two handled strings. That null
        // is then passed as is to PayManagerUtils.
        RequestPayData.PayType type = null;
        // 支付方式："2" 微信，"4" 咨询币
        if("2".equals(data.getPayType())){
            type = RequestPayData.PayType.kWeiChat;
        }else if("4".equals(data.getPayType())){
            type = RequestPayData.PayType.kAskCoin;
        }

        // The Activity comes from the operator's fragment at the moment the payment data arrives.
        // The helper, not this class, calls l with the outcome.
        PayManagerUtils.getInstance(getUsualOperator().getUsualFragment().getActivity(), type , l).toPay(data);
    }

}
