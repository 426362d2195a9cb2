/*
 * Reads the form from LoginMainView and checks it with CheckLoginDataUtils. It then builds an
 * MReqMemberUserLoginData whose type is "2" for password, "1" for SMS, or the LoginType value for
 * third-party login. Each login path ends in requestLogin, which sends through PwdLoginProgress
 * and tells the view only on success. A failed check shows the error as a toast and sends nothing.
 * SMS codes are sent through the manager from SendSmsManagerFactory.
 */
package com.valrorio.app.module.login.presenter;

import android.text.TextUtils;

import com.valrorio.app.lib.util.PhoneInfo;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.login.business.process.PwdLoginProgress;
import com.valrorio.app.module.login.util.CheckLoginDataUtils;
import com.valrorio.app.module.login.view.LoginMainView;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.manager.loginmanager.LoginType;
import com.valrorio.app.module.manager.sms.ISendSmsManager;
import com.valrorio.app.module.manager.sms.SendSmsManagerFactory;
import com.valrorio.app.module.manager.sms.SmsType;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberUserLoginData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserLoginData;
import com.valrorio.app.util.FragmentJumpUtil;

/**
 * 登录：密码、短信验证码、第三方（member/user/login，type 2/1/3/4）
 */
public class LoginMainPresenterImpl implements LoginMainPresenter {

	/** 登录方式编码，与登录页一致 */
	private static final String TYPE_SMS = "1";
	private static final String TYPE_PWD = "2";

	private LoginMainView mLoginView;

	public LoginMainPresenterImpl(LoginMainView view) {
		this.mLoginView = view;
	}

	@Override
	public void toLoginByPwd() {
		String phone = mLoginView.getPhone();
		String pwd = mLoginView.getPwd();
		String msg = CheckLoginDataUtils.checkPhone(phone);
		// The password is checked only when the phone passes, so the phone message wins. For
		// example, phone "123" with an empty password shows the wrong-number message.
		if (TextUtils.isEmpty(msg) && TextUtils.isEmpty(pwd)) {
			msg = "请输入密码！";
		}
		if (!TextUtils.isEmpty(msg)) {
			mLoginView.showToast(msg);
			return;
		}
		MReqMemberUserLoginData reqData = createReqData(TYPE_PWD);
		reqData.setMobile(phone);
		reqData.setLoginPwd(pwd);
		requestLogin(reqData, false);
	}

	@Override
	public void toLoginBySms() {
		String phone = mLoginView.getPhone();
		String smsCode = mLoginView.getSmsCode();
		String msg = CheckLoginDataUtils.checkPhone(phone);
		// The SMS code is checked only after the phone passes. A code such as "12a4" fails the
		// digits-only check.
		if (TextUtils.isEmpty(msg)) {
			msg = CheckLoginDataUtils.checkSmsCode(smsCode);
		}
		if (!TextUtils.isEmpty(msg)) {
			mLoginView.showToast(msg);
			return;
		}
		MReqMemberUserLoginData reqData = createReqData(TYPE_SMS);
		reqData.setMobile(phone);
		reqData.setSmsCode(smsCode);
		requestLogin(reqData, false);
	}

	@Override
	public void sendSmsCode() {
		String phoneNum = mLoginView.getPhone();
		String msg = CheckLoginDataUtils.checkPhone(phoneNum);
		if (!TextUtils.isEmpty(msg)) {
			mLoginView.showToast(msg);
			return;
		}
		// 发送短信验证码
		ISendSmsManager sendSmsManager = SendSmsManagerFactory.getInstance(SmsType.kLoginSms, mLoginView);
		// Only success reaches the view; a failure is ignored here.
		sendSmsManager.sendSms(phoneNum, new OperatorListener() {
			@Override
			public void success() {
				mLoginView.onSendSmsSuccess();
			}

			@Override
			public void failure() {

			}
		});
	}

	@Override
	public void toThirdLogin(LoginType type, String openId, String uuid, String nickName) {
		MReqMemberUserLoginData reqData = createReqData(type.getValue());
		reqData.setOpenId(openId);
		// Every type other than kQQLogin, that is kWeichatLogin, stores uuid as the WeChat
		// account.
		if (type == LoginType.kQQLogin) {
			reqData.setQqAccount(uuid);
		} else {
			reqData.setWechatAccount(uuid);
		}
		reqData.setNickname(nickName);
		// Third-party login is the only path that passes true; the password and SMS paths pass
		// false.
		requestLogin(reqData, true);
	}

	private MReqMemberUserLoginData createReqData(String type) {
		MReqMemberUserLoginData reqData = new MReqMemberUserLoginData();
		reqData.setType(type);
		// Every login request carries the device model and MAC from PhoneInfo.
		reqData.setModel(PhoneInfo.getAndroidModel());
		reqData.setMac(PhoneInfo.getAndroidMac());
		return reqData;
	}

	/**
	 * 请求登录；第三方首次登录时服务器要求绑定手机（108），带着本次请求去验证手机
	 */
	private void requestLogin(final MReqMemberUserLoginData reqData, boolean isThirdLogin) {
		// onComplete acts only on success; failures are left to UsualDataBackListener.
		new PwdLoginProgress().requestLogin(reqData, new UsualDataBackListener<MResMemberUserLoginData>(mLoginView, true, isThirdLogin, true) {

			@Override
			protected void onComplete(boolean isSuccess, MResMemberUserLoginData data) {
				if (isSuccess) {
					mLoginView.onLoginSuccess();
				}
			}

			@Override
			protected void toLogin(int code) {
				// 已在登录界面
			}

			@Override
			protected void toBindPhone() {
				// reqData is captured as final, so the bind screen receives this same request with
				// its type and account fields.
				FragmentJumpUtil.toBindFragment(mLoginView.getUsualFragment(), reqData);
			}
		});
	}
}
