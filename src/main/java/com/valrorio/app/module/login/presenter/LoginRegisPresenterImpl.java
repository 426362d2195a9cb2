/*
 * Checks the phone, the SMS code and the password pair, then sends them with the device model and
 * MAC to Request.getMemberUserResgister. On success the returned login data becomes the current
 * login: it is set in LoginModel's memory, saved to its preferences and stored as the last login,
 * and then the view is told. Sending the SMS code works as on the login screen, but with
 * kRegistSms.
 */
package com.valrorio.app.module.login.presenter;

import android.text.TextUtils;

import com.valrorio.app.lib.util.PhoneInfo;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.module.login.util.CheckLoginDataUtils;
import com.valrorio.app.module.login.view.LoginRegistView;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.manager.sms.ISendSmsManager;
import com.valrorio.app.module.manager.sms.SendSmsManagerFactory;
import com.valrorio.app.module.manager.sms.SmsType;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserLoginData;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.request.Request;

/**
 * 注册（member/user/resgister）；注册成功即登录
 */
public class LoginRegisPresenterImpl implements LoginRegistPresenter {

	private LoginRegistView mRegistView;

	public LoginRegisPresenterImpl(LoginRegistView view) {
		this.mRegistView = view;
	}

	@Override
	public void toSendSms() {
		String phoneNum = mRegistView.getPhone();
		String msg = CheckLoginDataUtils.checkPhone(phoneNum);
		if (!TextUtils.isEmpty(msg)) {
			mRegistView.showToast(msg);
			return;
		}
		// 发送短信验证码
		ISendSmsManager sendSmsManager = SendSmsManagerFactory.getInstance(SmsType.kRegistSms, mRegistView);
		// Only success reaches the view; a failure is ignored.
		sendSmsManager.sendSms(phoneNum, new OperatorListener() {
			@Override
			public void success() {
				mRegistView.onSendSmsSuccess();
			}

			@Override
			public void failure() {

			}
		});
	}

	@Override
	public void toRegist() {
		String msg = canRegist();
		if (!TextUtils.isEmpty(msg)) {
			mRegistView.showToast(msg);
			return;
		}
		// The phone, password and code are read from the view again here, after canRegist has
		// checked them.
		Request.getMemberUserResgister(mRegistView.getPhone(), mRegistView.getPwd(), mRegistView.getSmsCode(), PhoneInfo.getAndroidModel(), PhoneInfo.getAndroidMac(), ListenerAdapter.createObjectListener(
				MResMemberUserLoginData.class, new UsualDataBackListener<MResMemberUserLoginData>(mRegistView, true, false, true) {

					@Override
					protected void onComplete(boolean isSuccess, MResMemberUserLoginData respData) {
						if (isSuccess) {
							// 保存注册后返回的登录信息
							if (respData != null) {
								UserLoginData userData = new UserLoginData(respData);
								// Memory is set first, then the preferences, then the last-login
								// store. LoginModel counts the user as logged in only if the
								// session is not empty.
								LoginModel.getInstance().setUserLogin(userData);
								LoginModel.getInstance().saveUserLoginInfo(userData);
								StorageUtil.saveLastLoginInfo(userData);
							}
							mRegistView.onRegistSuccess();
						}
					}
				}));
	}

	/**
	 * 判断是否能注册
	 */
	private String canRegist() {
		// Returns the first failing message in the order phone, code, password; an empty string
		// means all passed. For example, a valid phone, code "1234" and password "abc" give the
		// length message.
		String msg = CheckLoginDataUtils.checkPhone(mRegistView.getPhone());
		if (TextUtils.isEmpty(msg)) {
			msg = CheckLoginDataUtils.checkSmsCode(mRegistView.getSmsCode());
			if (TextUtils.isEmpty(msg)) {
				msg = CheckLoginDataUtils.checkPwd(mRegistView.getPwd(), mRegistView.getCmfPwd());
			}
		}
		return msg;
	}
}
