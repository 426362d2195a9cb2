/*
 * Shared base for the login flows. It supplies device MAC and model strings with an "unknown"
 * fallback. After a successful login it stores the account through the inherited mLoginModel (when
 * present) and through StorageUtil. It then posts an OnLoginEvent on the default EventBus that
 * tells subscribers whether the account changed.
 */
package com.valrorio.app.module.login.business.process;

import android.text.TextUtils;

import com.valrorio.app.lib.util.PhoneInfo;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.event.DataEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录流程基类
 */
public class BaseLoginProgress extends Progress {

	protected String getMac() {
		String mac = PhoneInfo.getAndroidMac();
		// Null or empty values both become "unknown", so the result is never blank.
		if (TextUtils.isEmpty(mac)) {
			mac = "unknown";
		}
		return mac;
	}

	protected String getModel() {
		String model = PhoneInfo.getAndroidModel();
		if (TextUtils.isEmpty(model)) {
			model = "unknown";
		}
		return model;
	}


	/**
	 * 保存账号信息，并发送登录事件
	 */
	protected void onLoginSuccess(UserLoginData newLoginData) {
		saveLoginAccount(newLoginData);
		// Defaults to true, so with no login model the event always reports an account switch.
		boolean isSwitchAccount = true;
		String lastLoginId;
		if (mLoginModel != null) {
			lastLoginId = mLoginModel.getLastLoginUserId();
			// The numeric user id is turned into text for comparison, e.g. id 15 becomes "15" and
			// is compared with the stored last id.
			isSwitchAccount = isNewAccount(lastLoginId, String.valueOf(newLoginData.getUserId()));
		}
		EventBus.getDefault().post(new DataEvent.OnLoginEvent(isSwitchAccount));
	}

	/**
	 * 保存登录信息
	 */
	private void saveLoginAccount(UserLoginData data) {
		if (mLoginModel != null) {
			mLoginModel.setUserLogin(data);
			mLoginModel.saveUserLoginInfo(data);
		}
		StorageUtil.saveLastLoginInfo(data);
	}

	/**
	 * 判断是否为新账号
	 */
	private boolean isNewAccount(String lastLoginId, String newLoginId) {
		// A missing last id counts as new; "12" against "15" gives true, "15" against "15" gives
		// false.
		return lastLoginId == null || !lastLoginId.equals(newLoginId);
	}

}
