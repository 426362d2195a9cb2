/*
 * Actions of the login screen: login by password, SMS code or third party, and sending the login
 * SMS code.
 */
package com.valrorio.app.module.login.presenter;

import com.valrorio.app.module.manager.loginmanager.LoginType;

public interface LoginMainPresenter {

	/** -密码登录- **/
	void toLoginByPwd();

	/** -短信验证码登录- **/
	void toLoginBySms();

	/** -发送登录验证码- **/
	void sendSmsCode();

	/** -第三方登录（QQ/微信）- **/
	void toThirdLogin(LoginType type, String openId, String uuid, String nickName);
}
