/*
 * Runs the recharge flow for ChargeView. It loads the recharge options, asks the server to make an
 * order for the chosen option, and then either reports success at once or pays the order. Payment
 * takes two steps. First, the manager from IRequestPayManagerFactory fetches pay data for the
 * order with the WeChat pay type. Then PayManagerUtils starts the payment from the activity of the
 * view's fragment. Only a successful payment reaches the view; a failed payment leaves it as it
 * was.
 */
package com.valrorio.app.module.mine.presenter.user;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.manager.pay.PayManagerUtils;
import com.valrorio.app.module.manager.praise.IRequestPayManagerFactory;
import com.valrorio.app.module.manager.requestpay.IRequestPayManager;
import com.valrorio.app.module.manager.requestpay.RequestPayData;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.view.ChargeView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberOrderPayData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserListRechargeData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserRechargeMakeOrderData;
import com.valrorio.app.util.request.Request;

import java.util.List;

/**
 * 充值
 */
public class ChargePresenterImpl implements ChargePresenter {

    private ChargeView mChargeView;

    public ChargePresenterImpl(ChargeView chargeView) {
        mChargeView = chargeView;
    }

    @Override
    public void getChargeListDatas() {
        if (mChargeView != null) {
            Request.getMemberUserListRecharge("1",
                    ListenerAdapter.createArrayListener(MResMemberUserListRechargeData.class,
                            new UsualDataBackListener<List<MResMemberUserListRechargeData>>(mChargeView) {
                                @Override
                                protected void onComplete(boolean response, List<MResMemberUserListRechargeData> datas) {
                                    // A failed reply skips setChargeListDatas, so the view keeps
                                    // what it showed before.
                                    if (response) {
                                        mChargeView.setChargeListDatas(datas);
                                    }
                                }
                            }));
        }
    }

    @Override
    public void toCharge(long id) {
        if (mChargeView != null) {
            // The option id is sent as a decimal string to make the order.
            Request.getMemberUserRechargeMakeOrder(String.valueOf(id),
                    ListenerAdapter.createObjectListener(MResMemberUserRechargeMakeOrderData.class,
                            new UsualDataBackListener<MResMemberUserRechargeMakeOrderData>(mChargeView) {
                                @Override
                                protected void onComplete(boolean success, MResMemberUserRechargeMakeOrderData datas) {
                                    // A null body is handled like a failure, because the pay tag
                                    // and order id below come from it.
                                    if (success && datas != null) {
                                        // A pay tag of 2 means nothing is left to pay, so success
                                        // is reported without a payment step. Any other tag goes
                                        // on to pay the returned order id.
                                        if (datas.getPayTag() == 2) {//不用在支付
                                            mChargeView.chargeSuccess();
                                        } else {
                                            toPay(datas.getOrderId());
                                        }
                                    }
                                }
                            }));
        }
    }

    /**
     * Fetches pay data for the order, then hands it to the payment layer. Both steps use kWeiChat,
     * so they must be changed together.
     */
    private void toPay(long orderId) {
        IRequestPayManager iRequestPayManager = IRequestPayManagerFactory.getIRequestPayManager(mChargeView);
        iRequestPayManager.toPay(RequestPayData.PayPoint.kCharge, orderId, RequestPayData.PayType.kWeiChat, new CallbackAdapter<MResMemberOrderPayData>() {
            @Override
            public void callback(boolean response, MResMemberOrderPayData datas) {
                if (response && datas != null) {
                    // The payment is started from the activity of the view's fragment, so that
                    // fragment needs an activity at this point.
                    PayManagerUtils.getInstance(mChargeView.getUsualFragment().getActivity(), RequestPayData.PayType.kWeiChat, new IPayListener() {
                        @Override
                        public void onSuccess(String msg) {
                            // Success first updates the view, then shows the message returned by
                            // the payment layer.
                            mChargeView.chargeSuccess();
                            mChargeView.showToast(msg);
                        }

                        @Override
                        public void onFailure(String msg) {

                        }
                    }).toPay(datas);
                }
            }
        });
    }
}
