/*
 * Drives the password-recovery screen through LoginFindPwdView. sendSmsCode checks the phone
 * number and has a kFindPwdSms manager send a code, telling the view on success. toModifyPwd
 * validates the form with canModifyPwd. It then sends phone, new password, code, device model and
 * MAC through Request.getMemberUserModifyLoginPwd. The reply is parsed into
 * MResMemberUserLoginData, and only a successful result reaches onModifyPwdSuccess.
 */
package com.valrorio.app.module.login.presenter;

import android.text.TextUtils;

import com.valrorio.app.lib.util.PhoneInfo;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.login.util.CheckLoginDataUtils;
import com.valrorio.app.module.login.view.LoginFindPwdView;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.manager.sms.ISendSmsManager;
import com.valrorio.app.module.manager.sms.SendSmsManagerFactory;
import com.valrorio.app.module.manager.sms.SmsType;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserLoginData;
import com.valrorio.app.util.request.Request;

public class LoginFindPwdPresenterImpl implements LoginFindPwdPresenter {

	private LoginFindPwdView mFindPwdView;

	public LoginFindPwdPresenterImpl(LoginFindPwdView view) {
		this.mFindPwdView = view;
	}

	@Override
	public void sendSmsCode() {
		String msg;
		if(mFindPwdView != null) {
			String phoneNum = mFindPwdView.getPhone();
			msg = CheckLoginDataUtils.checkPhone(phoneNum);
			// A non-empty message means the phone is invalid; it is shown and no SMS is sent.
			if (!TextUtils.isEmpty(msg)) {
				mFindPwdView.showToast(msg);
				return;
			}
			// 发送短信验证码
			ISendSmsManager sendSmsManager = SendSmsManagerFactory.getInstance(SmsType.kFindPwdSms, mFindPwdView);
			sendSmsManager.sendSms(phoneNum, new OperatorListener() {
				@Override
				public void success() {
					mFindPwdView.onSendSmsSuccess();
				}

				@Override
				public void failure() {

				}
			});
		}
	}

	@Override
	public void toModifyPwd() {
		if(mFindPwdView != null) {
			// Any validation message stops the request before it is sent.
			String msg = canModifyPwd();
			if (!TextUtils.isEmpty(msg)) {
				mFindPwdView.showToast(msg);
				return;
			}
			// The view is passed to UsualDataBackListener, which gives it the shared response
			// handling.
			Request.getMemberUserModifyLoginPwd(mFindPwdView.getPhone(), mFindPwdView.getPwd(), mFindPwdView.getSmsCode(), PhoneInfo.getAndroidModel(), PhoneInfo.getAndroidMac(), ListenerAdapter.createObjectListener(
					MResMemberUserLoginData.class, new UsualDataBackListener<MResMemberUserLoginData>(mFindPwdView) {

						@Override
						protected void onComplete(boolean isSuccess, MResMemberUserLoginData respData) {
							// Nothing further is done here when isSuccess is false.
							if (isSuccess) {
								// The qualified this reaches the presenter's view field from
								// inside the anonymous listener.
								LoginFindPwdPresenterImpl.this.mFindPwdView.onModifyPwdSuccess();
							}
						}
					}));
		}
	}

	/**
	 * 判断是否能修改密码
	 */
	private String canModifyPwd() {
		String msg;
		String phone = mFindPwdView.getPhone();
		String smsCode = mFindPwdView.getSmsCode();
		String pwd = mFindPwdView.getPwd();
		String cmfPwd = mFindPwdView.getCmfPwd();
		// Checks run in order: phone, then code, then password against its confirmation. For
		// example, a valid phone with an empty code returns the code message, and the passwords
		// are not checked.
		msg = CheckLoginDataUtils.checkPhone(phone);
		if (TextUtils.isEmpty(msg)) {
			msg = CheckLoginDataUtils.checkSmsCode(smsCode);
			if (TextUtils.isEmpty(msg)) {
				msg = CheckLoginDataUtils.checkPwd(pwd,cmfPwd);
				if (!TextUtils.isEmpty(msg)) {
				}
			}
		}
		return msg;
	}
}
