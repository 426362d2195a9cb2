/*
 * Runs a password login. The caller's listener is wrapped so that a successful response is first
 * copied into UserLoginData and passed to onLoginSuccess, which saves the account and posts the
 * login event. Only after that does the caller's own onSuccess run. The request goes out through
 * Request.getMemberUserLogin, with an adapter that parses the reply into MResMemberUserLoginData.
 */
package com.valrorio.app.module.login.business.process;

import com.valrorio.app.module.common.listener.DataListenerWrapper;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.OnDataBackListener;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberUserLoginData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserLoginData;
import com.valrorio.app.util.request.Request;

public class PwdLoginProgress extends BaseLoginProgress {

	public void requestLogin(MReqMemberUserLoginData reqData,OnDataBackListener<MResMemberUserLoginData> listener) {
		OnDataBackListener<MResMemberUserLoginData> wrapListener = new DataListenerWrapper<MResMemberUserLoginData>(listener) {
			@Override
			public void onSuccess(MResMemberUserLoginData respData) {
				// Runs before super.onSuccess, so storage and event subscribers are updated before
				// the caller sees the result.
				onLoginSuccess(new UserLoginData(respData));
				super.onSuccess(respData);
			}
		};

		Request.getMemberUserLogin(reqData, ListenerAdapter.createObjectListener(MResMemberUserLoginData.class,wrapListener));
	}
}
