/*
 * Submits a member order payment request and hands the parsed result to the caller's callback.
 * toPay converts the pay point, pay type and order id to strings and adds the Android terminal
 * code. It also passes a listener that parses the reply into MResMemberOrderPayData and forwards
 * the success flag and data.
 */
package com.valrorio.app.module.manager.requestpay;

import com.valrorio.app.framework.fragment.FragmentListener.UsualViewOperator;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.manager.requestpay.RequestPayData.PayPoint;
import com.valrorio.app.module.manager.requestpay.RequestPayData.PayType;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberOrderPayData;
import com.valrorio.app.util.request.Request;

/**
 * 申请支付操作类
 * 
 */
public class RequestPayManager implements IRequestPayManager {
    private UsualViewOperator mOperator;
    //用户终端类型：安卓
    private static final int PAYMENT_ANDROID = 1;

    public RequestPayManager(UsualViewOperator operator) {
        mOperator = operator;
    }

    @Override
    public void toPay(PayPoint point, long id, PayType payType, final Callback<MResMemberOrderPayData> l) {
        // point and payType must be non-null because getValue is called on both, and the terminal
        // code sent is always 1.
        Request.getMemberOrderPay(point.getValue(), String.valueOf(id), payType.getValue(), String.valueOf(PAYMENT_ANDROID),
                ListenerAdapter.createObjectListener(MResMemberOrderPayData.class, new UsualDataBackListener<MResMemberOrderPayData>(mOperator) {

                    @Override
                    protected void onComplete(boolean isSuccess, MResMemberOrderPayData t) {
                        // A null callback is allowed, and the result is then dropped.
                        if (l != null) {
                            l.callback(isSuccess, t);
                        }
                    }

                }));
    }

}
