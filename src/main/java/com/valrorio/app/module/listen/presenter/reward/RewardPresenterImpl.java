/*
 * Runs a reward flow for a question. It loads the reward options and shows them in an
 * AppreciateDialog. When the user picks one, it makes a reward order. Then it either finishes at
 * once or requests WeChat payment data and runs PayManagerUtils. The question id is stored when
 * the flow starts and read later, when the user chooses. The dialog is kept in a field so either
 * success path can dismiss it and drop the reference.
 */
package com.valrorio.app.module.listen.presenter.reward;

import android.support.annotation.Nullable;

import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.listen.model.reward.QuestionReward;
import com.valrorio.app.module.listen.model.reward.QuestionRewardImpl;
import com.valrorio.app.module.listen.view.reward.RewardView;
import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.manager.pay.PayManagerUtils;
import com.valrorio.app.module.manager.praise.IRequestPayManagerFactory;
import com.valrorio.app.module.manager.requestpay.IRequestPayManager;
import com.valrorio.app.module.manager.requestpay.RequestPayData;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.module.mine.ui.widget.DataGetter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberOrderPayData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserListRewardData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserRewardMakeOrderData;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.widget.dialog.AppreciateDialog;

import java.util.List;

/**
 * Description: 打赏Presember
 */
public class RewardPresenterImpl implements RewardPresenter {

    private RewardView mRewardView;
    private QuestionReward mQuestionreward;
    /**
     * Created anew each time options are shown. It is cleared after success, and both success
     * paths check it for null before dismissing.
     */
    private AppreciateDialog<MResMemberUserListRewardData> dialog;
    /**
     * Captured in toRewrad and read later from the dialog's listener. Calling toRewrad again
     * before the user chooses changes which question gets the order.
     */
    private long mQuestionId;

    public RewardPresenterImpl(RewardView rewardView) {
        this.mRewardView = rewardView;
        mQuestionreward = new QuestionRewardImpl(rewardView);
    }

    @Override
    public void toRewrad(long questionId) {
        this.mQuestionId = questionId;

        // 获取打赏的数据列表
        mQuestionreward.getRewardListDatas(new Callback<List<MResMemberUserListRewardData>>() {
            @Override
            public void callback(boolean isSuccess, List<MResMemberUserListRewardData> data) {
                // Only isSuccess is checked, so the dialog opens with whatever list was returned.
                if (isSuccess) {
                    showSelectRewardPriceDialog(data);
                }
            }

            @Override
            public void onFailed(NetData result) {

            }

        });
    }


    private void showSelectRewardPriceDialog(List<MResMemberUserListRewardData> datas) {

        // A fresh dialog replaces the field reference; an earlier one is no longer tracked.
        dialog = new AppreciateDialog<>();
        // Maps each option to its display form: a PriceUtil-formatted price plus its type id. A
        // null option yields null.
        dialog.setAppreciateDataGetter(new DataGetter<MResMemberUserListRewardData, AppreciateDialog.AppreciateData>() {
            @Nullable
            @Override
            public AppreciateDialog.AppreciateData getData(MResMemberUserListRewardData rewardData) {
                AppreciateDialog.AppreciateData result = null;
                if(rewardData != null){
                    result = new AppreciateDialog.AppreciateData(PriceUtil.format(rewardData.getPrice()), rewardData.getTypeId());
                }
                return result;
            }
        });

        dialog.setDatas(datas);
        dialog.setApprecicateCompleteListener(new AppreciateDialog.ApprecicateCompleteListener() {
            @Override
            public void toPay(long typeId, String price) {
                // Uses the field mQuestionId, not a captured parameter, so the latest toRewrad
                // value applies.
                makeRewardOrder(mQuestionId, typeId, price);
            }

        });

        // Shown on the view fragment's FragmentManager, tagged with the dialog's simple class
        // name.
        dialog.show(mRewardView.getUsualFragment().getFragmentManager(), dialog.getClass().getSimpleName());
    }


    /*生成打赏订单*/
    private void makeRewardOrder(long questionId, long typeId, String price) {

        mQuestionreward.toGetRewardOrder(questionId, typeId, price, new Callback<MResMemberUserRewardMakeOrderData>() {
            @Override
            public void callback(boolean isSuccess, MResMemberUserRewardMakeOrderData data) {

                if (isSuccess && data != null) {
                    // With pay tag 2 no payment is started: the dialog is closed and the view is
                    // told of success directly.
                    if (data.getPayTag() == 2) {
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        mRewardView.rewardSuccess();
                    } else {
                        // Any other tag goes to payment, always with the WeChat type and the
                        // reward pay point.
                        toPayOrder(data.getOrderId(), RequestPayData.PayType.kWeiChat, RequestPayData.PayPoint.kReward);
                    }

                }
            }

            @Override
            public void onFailed(NetData result) {
            }

        });

    }


    /*生成打赏订单后继续生单，并支付 */
    private void toPayOrder(long orderId, final RequestPayData.PayType payType, RequestPayData.PayPoint payPoint) {
        // 订单支付
        IRequestPayManager payManager = IRequestPayManagerFactory.getIRequestPayManager(mRewardView);

        // A pay manager is fetched from the factory on each call rather than kept in a field.
        payManager.toPay(payPoint, orderId, payType, new Callback<MResMemberOrderPayData>() {
            @Override
            public void callback(boolean isSuccess, MResMemberOrderPayData data) {
                if (isSuccess && data != null) {
                    // The pay type chosen before the order step is passed on. Unlike the video
                    // flow, the response's pay type is not read.
                    toPay(payType, data);
                }
            }

            @Override
            public void onFailed(NetData result) {

            }
        });
    }


    /*订单+支付的监听*/
    private void toPay(RequestPayData.PayType payType, MResMemberOrderPayData data) {
        // On payment success the dialog is closed and cleared, then the message is toasted and the
        // view is told of the reward.
        PayManagerUtils.getInstance(mRewardView.getUsualFragment().getActivity(), payType, new IPayListener() {
            @Override
            public void onSuccess(String message) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                mRewardView.showToast(message);
                mRewardView.rewardSuccess();
            }

            @Override
            public void onFailure(String message) {

            }
        }).toPay(data);
    }


}
