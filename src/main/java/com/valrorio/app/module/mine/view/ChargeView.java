/*
 * Recharge screen contract: a presenter hands over recharge records to list and separately reports
 * that a charge succeeded.
 */
package com.valrorio.app.module.mine.view;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserListRechargeData;

import java.util.List;

public interface ChargeView extends FragmentListener.UsualViewOperator {
    void setChargeListDatas(List<MResMemberUserListRechargeData> list);
    void chargeSuccess();
}
