/*
 * Contract for the phone-binding screen: send an SMS code, then log in or register.
 */
package com.valrorio.app.module.login.presenter;

public interface LoginBindPresenter {

	/** -发送验证码- **/
	void toSendSms();

	/** -登录/注册- **/
	void toLogin();

}
