/*
 * Login data kept for the current user, built either empty or by copying fields from a server
 * login response.
 */
package com.valrorio.app.module.login.data;

import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserLoginData;

/**
 * 用户登录信息
 */
public class UserLoginData extends MResMemberUserLoginData {

	public UserLoginData() {}

	public UserLoginData(MResMemberUserLoginData loginData) {
		// A null source leaves every field at its default instead of throwing.
		if (loginData == null) {
			return;
		}
		// Only these seven fields are copied; any other inherited field stays at its default.
		super.setIsBindSettle(loginData.getIsBindSettle());
		super.setLoginPwd(loginData.getLoginPwd());
		super.setMobile(loginData.getMobile());
		super.setNickName(loginData.getNickName());
		super.setSession(loginData.getSession());
		super.setSignKey(loginData.getSignKey());
		super.setUserId(loginData.getUserId());
	}
}
