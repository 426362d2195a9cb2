/*
 * Drives the phone-binding screen through LoginBindView. toSendSms checks the phone number and
 * asks a kBindSms manager from SendSmsManagerFactory to send a code, telling the view on success.
 * toLogin checks phone and code through canRegist. It then fills the view's request object with
 * them and sends it through AskLoginRequest. In both outcomes the view's loading dialog is
 * dismissed.
 */
package com.valrorio.app.module.login.presenter;

import android.text.TextUtils;

import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.login.util.CheckLoginDataUtils;
import com.valrorio.app.module.login.view.LoginBindView;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.manager.loginmanager.AskLoginRequest;
import com.valrorio.app.module.manager.sms.ISendSmsManager;
import com.valrorio.app.module.manager.sms.SendSmsManagerFactory;
import com.valrorio.app.module.manager.sms.SmsType;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberUserLoginData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserLoginData;

public class LoginBindPresenterImpl implements LoginBindPresenter {

	private LoginBindView mBindView;

	public LoginBindPresenterImpl(LoginBindView view) {
		this.mBindView = view;
	}

	@Override
	public void toSendSms() {
		String msg;
		// With no view attached the call does nothing.
		if(mBindView != null) {
			String phoneNum = mBindView.getPhone();
			msg = CheckLoginDataUtils.checkPhone(phoneNum);
			// A non-empty message means validation failed; it is shown and no SMS is sent.
			if (!TextUtils.isEmpty(msg)) {
				mBindView.showToast(msg);
				return;
			}
			// 发送短信验证码
			ISendSmsManager sendSmsManager = SendSmsManagerFactory.getInstance(SmsType.kBindSms, mBindView);
			sendSmsManager.sendSms(phoneNum, new OperatorListener() {
				@Override
				public void success() {
					mBindView.onSendSmsSuccess();				}

				@Override
				public void failure() {

				}
			});
		}
	}

	@Override
	public void toLogin() {
		String msg = canRegist();
		if (!TextUtils.isEmpty(msg)) {
			mBindView.showToast(msg);
			return;
		}
		MReqMemberUserLoginData loginData = mBindView.getReqLoginData();
		// Phone and code from the view overwrite whatever the request object already held.
		loginData.setMobile(mBindView.getPhone());
		loginData.setSmsCode(mBindView.getSmsCode());

		AskLoginRequest loginRequest = new AskLoginRequest(loginData);
		loginRequest.requestLogin(new CallbackAdapter<MResMemberUserLoginData>(){
			@Override
			public void callback(boolean isComplete, MResMemberUserLoginData object) {
				// After the adapter's default handling, the view is told registration succeeded
				// and the loading dialog is closed.
				super.callback(isComplete, object);
				mBindView.onRegistSuccess();
				mBindView.dismissLoadingDialog();
			}

			@Override
			public void onFailed(NetData errorBean) {
				super.onFailed(errorBean);
				// Shows the server's error text from NetData before closing the dialog.
				mBindView.showToast(errorBean.getErrMsg());
				mBindView.dismissLoadingDialog();
			}
		});
	}

	/**
	 * 判断是否能注册
	 */
	private String canRegist() {
		// Returns the first validation message found. The phone is checked first and the code only
		// if the phone passes. An empty result means both passed.
		String msg;
		String phone = mBindView.getPhone();
		String smsCode = mBindView.getSmsCode();
		msg = CheckLoginDataUtils.checkPhone(phone);
		if (TextUtils.isEmpty(msg)) {
			msg = CheckLoginDataUtils.checkSmsCode(smsCode);
			if (!TextUtils.isEmpty(msg)) {
			}
		}
		return msg;
	}
}
