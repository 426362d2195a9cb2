/*
 * Starts paying for a question's content. It first fetches the user's coin balance through a
 * CoinPresenter built on the same view. It then opens PayDialogHelper with the price, that balance
 * and the question id. On payment success it tells the view and shows the returned message.
 * Nothing happens for a non-positive question id or when the balance request does not return data.
 */
package com.valrorio.app.module.listen.presenter.paylisten;

import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.listen.view.paylisten.PayListenView;
import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.module.mine.presenter.user.CoinPresenter;
import com.valrorio.app.module.mine.presenter.user.CoinPresenterImpl;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberAppMoneyData;
import com.valrorio.app.widget.dialog.PayDialogHelper;

/**
 * 知识付费问题接口
 */
public class PayListenPresenterImpl implements PayListenPresenter {


    private PayListenView mPayListenView;
    /**
     * Supplies the balance shown in the pay dialog; it shares this presenter's view.
     */
    private CoinPresenter mCoinPresenter;

    public PayListenPresenterImpl(PayListenView mPayListenView) {
        this.mPayListenView = mPayListenView;
        mCoinPresenter = new CoinPresenterImpl(mPayListenView);
    }

    @Override
    public void toPayListen(final double appMoney, final long quesId) {

        // A zero or negative question id skips the balance request and no dialog appears.
        if (quesId > 0) {
            mCoinPresenter.getCoin(new Callback<MResMemberAppMoneyData>() {
                @Override
                public void callback(boolean isSuccess, MResMemberAppMoneyData data) {
                    // The dialog only opens once the balance has arrived. A failed or empty
                    // balance response shows nothing.
                    if (isSuccess && data != null) {
                        showPayDialog(appMoney, quesId, data.getAppMoney());
                    }
                }

                @Override
                public void onFailed(NetData result) {

                }
            });
        }

    }


    private void showPayDialog(double appMoney, long quesId, long coin) {

        // The host fragment is reached through the view's getUsualFragment() twice. The balance
        // passed is the long value from the coin response.
        PayDialogHelper.getInstance(mPayListenView.getUsualFragment().getUsualFragment(), appMoney, coin, quesId).setPayListener(new IPayListener() {
            @Override
            public void onSuccess(String msg) {
                // The view is told of success before the toast, so it can update first.
                mPayListenView.paySuccess();
                mPayListenView.showToast(msg);
            }

            @Override
            public void onFailure(String msg) {

            }
        }).show();

    }

}
