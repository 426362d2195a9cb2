/*
 * Carries the result of a member login: the user id, mobile and nick name, an integer appMoney
 * balance, an isBindSettle flag, a loginPwd string, the weixinAppId and weixinRegSession strings,
 * and the session and signKey strings. It is a plain serializable holder. Every value comes in
 * through a setter and leaves through the matching getter.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResMemberUserLoginData implements Serializable {

	private static final long serialVersionUID = 1L;

	private long userId;

	private String mobile;

	private String nickName;

	private int appMoney;

	/**
	 * Held as an int rather than a boolean, so the class accepts any integer; the meaning of each
	 * value is left to the code that fills it.
	 */
	private int isBindSettle;

	private String loginPwd;

	private String weixinAppId;
	
	private String weixinRegSession;

	/**
	 * The session and signKey strings both default to null, so reading an instance that was never
	 * filled gives null rather than an empty string.
	 */
	private String session;

	private String signKey;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public int getAppMoney() {
		return appMoney;
	}

	public void setAppMoney(int appMoney) {
		this.appMoney = appMoney;
	}

	public int getIsBindSettle() {
		return isBindSettle;
	}

	public void setIsBindSettle(int isBindSettle) {
		this.isBindSettle = isBindSettle;
	}

	public String getLoginPwd() {
		return loginPwd;
	}

	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public String getSignKey() {
		return signKey;
	}

	public void setSignKey(String signKey) {
		this.signKey = signKey;
	}

	public String getWeixinAppId() {
		return weixinAppId;
	}

	public void setWeixinAppId(String weixinAppId) {
		this.weixinAppId = weixinAppId;
	}

    public String getWeixinRegSession() {
        return weixinRegSession;
    }

    public void setWeixinRegSession(String weixinRegSession) {
        this.weixinRegSession = weixinRegSession;
    }
	
}
