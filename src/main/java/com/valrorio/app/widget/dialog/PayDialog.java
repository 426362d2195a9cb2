/*
 * A small payment-choice dialog that shows a price and the user's coin balance, and forwards one
 * of two payment actions to a PayDialogListener. The caller sets the listener, price and coin
 * count before showing it, because onViewCreated reads them once to fill the view and wire the
 * clicks. The coin exchange rate shown in the tip comes from the app's config entry
 * "config.appMoneyRate.key", with a default of 100.
 */
package com.valrorio.app.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.androidquery.AQuery;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.module.common.config.ConfigDataUtils;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.wendianshi.app.ask.R;

public class PayDialog extends DialogFragment {

    private AQuery mQuery;
    private PayDialogListener mListener;
    private String mPrice;
    /**
     * Shown only in the tip line; no payment decision here uses it.
     */
    private long coinCount;

    public interface PayDialogListener {
        void doWeiChatPay();
        void doAskCoinPay();
    }

    public void setDialogListener(PayDialogListener l) {
        mListener = l;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.common_dialog_pay, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style has to be set before super.onCreateDialog creates the Dialog for the theme to
        // take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.alert_dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        setEvent();
    }

    private void initView() {
        mQuery = new AQuery(getView());

        // If no price was set, the price view keeps whatever text the layout gives it.
        if (mPrice != null) {
            StringBuilder sBuilder = new StringBuilder();
            sBuilder.append("支付价格：").append(mPrice);
            mQuery.id(R.id.pay_dialog_price).text(sBuilder.toString());
        }

        // 100 is used when the config entry is missing or its value is not an integer. For
        // example, a value of "50" with coinCount 300 gives "￥1=50问币，当前300问币".
        int appMoney = 100;
        MResCommonConfigData config = ConfigDataUtils.getConfigData(ApplicationData.getInstance().getConfigData(), "config.appMoneyRate.key");
        if (config != null) {
            try {
                appMoney = Integer.parseInt(config.getStrVal());
            } catch (final NumberFormatException e) {
                e.printStackTrace();
            }
        }
        mQuery.id(R.id.pay_dialog_tip).text(String.format("￥1=%d问币，当前%d问币", appMoney, coinCount));
    }

    private void setEvent() {
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mQuery.id(R.id.pay_dialog_close).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayDialog.this.dismiss();
            }
        });
        // Neither pay button dismisses the dialog; closing it after payment is left to the
        // listener's side.
        mQuery.id(R.id.pay_dialog_weichat_pay).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.doWeiChatPay();
                }
            }
        });
        mQuery.id(R.id.pay_dialog_ali_pay).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.doAskCoinPay();
                }
            }
        });
    }

    public void setPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public void setCoinCount(long count) {
        coinCount = count;
    }

}
