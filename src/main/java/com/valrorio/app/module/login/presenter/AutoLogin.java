/*
 * Presenter that logs in again with the credentials saved by the last login. It reads
 * StorageUtil's last login info and reports failure through the callback when that info is
 * missing. Otherwise it builds a type "0" request from the stored user id and password plus the
 * device model and MAC. AskLoginRequest sends that request and reports to the same callback.
 */
package com.valrorio.app.module.login.presenter;

import android.text.TextUtils;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.lib.util.PhoneInfo;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.module.manager.loginmanager.AskLoginRequest;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberUserLoginData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserLoginData;
import com.valrorio.app.util.StorageUtil;

public class AutoLogin extends AbsBasePresenter{


	public AutoLogin(FragmentListener.UsualViewOperator listener) {
		super(listener);
	}

	public void autoLogin(Callback<MResMemberUserLoginData> callback) {
		UserLoginData loginData = StorageUtil.getLastLoginInfo();
		// Aborts when there is no saved record or the saved user id or password text is empty.
		if (loginData == null || TextUtils.isEmpty(String.valueOf(loginData.getUserId())) || TextUtils.isEmpty(loginData.getLoginPwd())){
			if (callback != null) {
				// The callback is optional; a failed precondition reports false with null data.
				callback.callback(false, null);
			}
			return;
		}
		MReqMemberUserLoginData reqLoginData = new MReqMemberUserLoginData();
		reqLoginData.setType("0");
		reqLoginData.setUserId(loginData.getUserId());
		reqLoginData.setLoginPwd(loginData.getLoginPwd());
		// Model and MAC are sent raw here, without the "unknown" fallback used in
		// BaseLoginProgress.
		reqLoginData.setModel(PhoneInfo.getAndroidModel());
		reqLoginData.setMac(PhoneInfo.getAndroidMac());
		AskLoginRequest loginRequest = new AskLoginRequest(reqLoginData);
		loginRequest.requestLogin(callback);
	}
}
