/*
 * Drives the phone-number change screen. It reads the phone, SMS code and password from
 * MineChangePhoneView, checks them with CheckLoginDataUtils, and sends the matching request.
 * sendSms asks for a code for the entered phone, and changePhone submits a code together with the
 * phone and password. Each reply goes through a UsualDataBackListener bound to the same view, and
 * only a successful reply reaches the view's success callbacks. A successful change also replaces
 * the stored login with the one the server returns.
 */
package com.valrorio.app.module.mine.presenter.user;

import android.text.TextUtils;

import com.valrorio.app.lib.util.PhoneInfo;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.module.login.util.CheckLoginDataUtils;
import com.valrorio.app.module.mine.view.MineChangePhoneView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserLoginData;
import com.valrorio.app.util.request.Request;

/**
 * 修改手机号预备员
 */
public class ChangePhonePresenterImpl implements ChangePhonePresenter {

    /**
     * Supplies the form fields and receives toasts and results. When it is null, neither method
     * does anything.
     */
    private MineChangePhoneView mChangePhoneView;

    public ChangePhonePresenterImpl(MineChangePhoneView changePhoneView) {
        mChangePhoneView = changePhoneView;
    }

    @Override
    public void sendSms() {
        if (mChangePhoneView != null) {
            String msg;
            String phone = mChangePhoneView.getPhone();
            msg = CheckLoginDataUtils.checkPhone(phone);
            // A non-empty result from checkPhone is an error message, so it is shown and no SMS
            // request is sent.
            if (!TextUtils.isEmpty(msg)) {
                mChangePhoneView.showToast(msg);
                return;
            }
            Request.getMemberUserChangeMobileSendSms(phone,
                    ListenerAdapter.createObjectListener(Void.class,
                            new UsualDataBackListener<Void>(mChangePhoneView) {
                                @Override
                                protected void onComplete(boolean response, Void datas) {
                                    // A failed reply does not call onSendSmsSuccess.
                                    if (response) {
                                        mChangePhoneView.onSendSmsSuccess();
                                    }
                                }
                            }));
        }
    }

    @Override
    public void changePhone() {
        if (mChangePhoneView != null) {
            String msg;
            String phone = mChangePhoneView.getPhone();
            String sms = mChangePhoneView.getSmsCode();
            String pwd = mChangePhoneView.getPwd();
            // The assignments inside the condition keep the first failing message, because the OR
            // stops early: a bad phone is reported before the SMS code is checked. The password is
            // not checked here.
            if (!TextUtils.isEmpty(msg = CheckLoginDataUtils.checkPhone(phone)) || !TextUtils.isEmpty(msg = CheckLoginDataUtils.checkSmsCode(sms))) {
                mChangePhoneView.showToast(msg);
                return;
            }
            // The device model and MAC address are sent along with the new phone, the password and
            // the code.
            Request.getMemberUserChangeMobile(phone, pwd, sms, PhoneInfo.getAndroidModel(), PhoneInfo.getAndroidMac(),
                    ListenerAdapter.createObjectListener(MResMemberUserLoginData.class,
                            new UsualDataBackListener<MResMemberUserLoginData>(mChangePhoneView) {
                                @Override
                                protected void onComplete(boolean response, MResMemberUserLoginData datas) {
                                    if (response) {
                                        // The reply is set as the current login and saved before
                                        // the view is told. This way the stored login already
                                        // matches the server's reply when onChangeSuccess runs.
                                        UserLoginData data = new UserLoginData(datas);
                                        LoginModel.getInstance().setUserLogin(data);
                                        LoginModel.getInstance().saveUserLoginInfo(data);
                                        mChangePhoneView.onChangeSuccess();
                                    }
                                }
                            }));
        }
    }


}
