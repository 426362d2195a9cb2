package com.valrorio.app.module.login.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valrorio.app.framework.AppApplication;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.event.DataEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The login state: the logged-in user in memory, kept in the app's preferences so that it lasts
 * across starts.
 */
public class LoginModel {

    private static final String PREFS = "login";
    private static final String KEY_USER = "userLogin";
    private static final String KEY_LOGOUT_BY_USER = "logoutByUser";

    private static LoginModel sInstance;

    private UserLoginData mUserLogin;

    public static synchronized LoginModel getInstance() {
        if (sInstance == null) {
            sInstance = new LoginModel();
        }
        return sInstance;
    }

    private LoginModel() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            mUserLogin = ParseUtil.parseObject(prefs.getString(KEY_USER, null), UserLoginData.class);
        }
    }

    private static SharedPreferences prefs() {
        Context context = AppApplication.getInstance();
        return context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
    }

    /** Logged in when a user with a session is held. */
    public boolean isLogin() {
        return mUserLogin != null && !TextUtils.isEmpty(mUserLogin.getSession());
    }

    public UserLoginData getUserLogin() {
        return mUserLogin;
    }

    public void setUserLogin(UserLoginData userLogin) {
        mUserLogin = userLogin;
    }

    /** Keeps the user in the preferences, so a later start is still logged in. */
    public void saveUserLoginInfo(UserLoginData userLogin) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_USER, userLogin != null ? ParseUtil.toJsonString(userLogin) : null).apply();
        }
    }

    public String getLoginUserId() {
        return isLogin() ? String.valueOf(mUserLogin.getUserId()) : "";
    }

    /** The id of the user who logged in last on this device, kept after a logout; null if none. */
    public String getLastLoginUserId() {
        UserLoginData last = StorageUtil.getLastLoginInfo();
        return last != null ? String.valueOf(last.getUserId()) : null;
    }

    public String getLoginSignKey() {
        return isLogin() ? mUserLogin.getSignKey() : "";
    }

    public String getLoginSession() {
        return isLogin() ? mUserLogin.getSession() : "";
    }

    /**
     * Drops the login, in memory and in the preferences, and tells the screens.
     *
     * @param isByUser true when the user logged out, false when the server ended the login
     */
    public void logout(boolean isByUser) {
        // Without a held login the server's "need login" keeps how the last login ended.
        SharedPreferences prefs = prefs();
        if (prefs != null && (isByUser || mUserLogin != null)) {
            prefs.edit().putBoolean(KEY_LOGOUT_BY_USER, isByUser).apply();
        }
        mUserLogin = null;
        saveUserLoginInfo(null);
        EventBus.getDefault().post(new DataEvent.OnLoginInvaildEvent());
    }

    /** Whether the last logout was the user's own; the login gate then asks for a new login. */
    public boolean isLogoutByUser() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(KEY_LOGOUT_BY_USER, false);
    }
}
