/*
 * Declares loading the recharge options and starting a recharge for one option.
 */
package com.valrorio.app.module.mine.presenter.user;

/**
 * 充值
 */
public interface ChargePresenter {

    void getChargeListDatas();

    void toCharge(long id);
}
