/*
 * Reuses the ask-coin purchase screen, but after a successful charge it posts a charge-success
 * event and closes.
 */
package com.valrorio.app.module.mine.ui;

import com.valrorio.app.util.event.DataEvent;

import org.greenrobot.eventbus.EventBus;

public class MineRechargeFragment extends MineAskCoinFragment {

    @Override
    public void chargeSuccess() {
        EventBus.getDefault().post(new DataEvent.OnChargeSuccessEvent());
        finish();
    }
}
