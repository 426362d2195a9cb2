/*
 * Contract for the password-recovery screen: send an SMS code, then submit a new password.
 */
package com.valrorio.app.module.login.presenter;

public interface LoginFindPwdPresenter {

	/** -发送验证码- **/
	void sendSmsCode();

	/** -发送新密码- **/
	void toModifyPwd();
}
