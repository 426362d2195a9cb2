/*
 * Creates and drives a PayDialog for paying to unlock one question, and keeps only the latest
 * helper alive in a static field. getInstance first tears down the previous helper by
 * unregistering it from EventBus and dismissing its dialog. The WeChat button always places an
 * order; the coin button places one only when the balance covers the price, and otherwise opens
 * the recharge screen. The helper is itself the IPayListener for the order: it dismisses the
 * dialog on success and forwards both outcomes. It also closes the dialog when a charge-success
 * event arrives.
 */
package com.valrorio.app.widget.dialog;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.listen.presenter.HearPresenter;
import com.valrorio.app.module.listen.presenter.HearPresenterImpl;
import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.manager.requestpay.RequestPayData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.util.event.DataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayDialogHelper implements IPayListener {

    /**
     * The dialog is set to null once dismissed, so later dismiss paths skip it.
     */
    PayDialog dialog = new PayDialog();
    UsualFragment mFragment;
    HearPresenter mPresenter;
    private IPayListener mPayListener;

    public PayDialogHelper setPayListener(IPayListener l) {
        mPayListener = l;
        return this;
    }

    /**
     * Holds the most recently created helper, which is the only one still registered on EventBus.
     */
    private static PayDialogHelper mInstance;

    public static PayDialogHelper getInstance(UsualFragment fragment, final double price, final long coinCount, final long questionId) {
        if (mInstance != null) {
            mInstance.destory();
        }
        mInstance = new PayDialogHelper(fragment, price, coinCount, questionId);
        return mInstance;
    }

    private PayDialogHelper(UsualFragment fragment, final double price, final long coinCount, final long questionId) {
        // Registration is undone only in destory, which runs when the next getInstance call
        // replaces this helper.
        EventBus.getDefault().register(this);
        mFragment = fragment;

        mPresenter = new HearPresenterImpl(mFragment);

        dialog.setDialogListener(new PayDialog.PayDialogListener() {
            @Override
            public void doWeiChatPay() {
                mPresenter.toMakeHearOrder(questionId, RequestPayData.PayType.kWeiChat, PayDialogHelper.this);
            }

            @Override
            public void doAskCoinPay() {
                // The price is in yuan and converted at a fixed 100 coins per yuan. For example,
                // price 1.5 needs 150 coins, so a balance of 120 goes to recharge.
                if (price * 100 <= coinCount) {
                    mPresenter.toMakeHearOrder(questionId, RequestPayData.PayType.kAskCoin, PayDialogHelper.this);
                } else {
                    // 钱不够 去充值
                    FragmentJumpUtil.toRechargeFragment(mFragment);
                }
            }
        });
        dialog.setPrice(String.format("%s元", String.valueOf(PriceUtil.keep2Decimal(price))));
        dialog.setCoinCount(coinCount);
    }

    public void show() {
        dialog.show(mFragment.getFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * Success closes the dialog before notifying the caller. Failure below leaves the dialog open,
     * so the user can try again.
     */
    @Override
    public void onSuccess(String msg) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (mPayListener != null) {
            mPayListener.onSuccess(msg);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (mPayListener != null) {
            mPayListener.onFailure(msg);
        }
    }

    /**
     * Fires after a recharge succeeds; the dialog closes, and the user must reopen it to pay with
     * the new balance.
     */
    @Subscribe
    public void onEvent(DataEvent.OnChargeSuccessEvent event) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void destory() {
        EventBus.getDefault().unregister(this);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
