/*
 * Declares the phone change steps: send an SMS code, then submit.
 */
package com.valrorio.app.module.mine.presenter.user;

/**
 * 修改手机号预备员
 */
public interface ChangePhonePresenter {

    void sendSms();

    void changePhone();
}
