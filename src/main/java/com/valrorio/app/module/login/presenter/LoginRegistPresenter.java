/*
 * Actions of the registration screen: send the SMS code, then register.
 */
package com.valrorio.app.module.login.presenter;

public interface LoginRegistPresenter {

	/** -发送验证码- **/
	void toSendSms();

	/** -注册- **/
	void toRegist();
}
