/*
 * Auto-login step built on the shared login flow, taking a listener that expects UserLoginData
 * results.
 */
package com.valrorio.app.module.login.business.process;

import com.valrorio.app.module.common.listener.OnDataBackListener;
import com.valrorio.app.module.login.data.UserLoginData;

public class AutoLoginProgress extends BaseLoginProgress {

	public void requestAutoLogin(OnDataBackListener<UserLoginData> listener) {
	}


}
