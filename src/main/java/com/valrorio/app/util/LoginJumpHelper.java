/*
 * Guards login with the onLogin flag in ApplicationData: startGate sets it and onLoginFinished
 * clears it. toLoginApp tries AutoLogin first unless the user logged out, and opens
 * LoginMainFragment for a result when that fails. toLoginToPayFragment opens LoginToPayFragment
 * directly. Once a screen is opened, the flag stays set until onLoginFinished is called, so any
 * further call returns at once.
 */
package com.valrorio.app.util;

import android.support.v4.app.Fragment;

import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.presenter.AutoLogin;
import com.valrorio.app.module.login.ui.LoginMainFragment;
import com.valrorio.app.module.login.ui.LoginToPayFragment;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserLoginData;

/**
 * The login gate: opens one login screen at a time. A login the server ended is first renewed
 * with the saved account (auto login); the login screen opens when that is not possible.
 */
public class LoginJumpHelper {

    /**
     * Request code for both for-result starts, used to match the result that comes back.
     */
    private static final int REQUEST_CODE_LOGIN = 10010;

    // 打开登录界面，等待结果返回（未登录返回时结果码为 11003）
    public static void toLoginApp(final UsualFragment frg) {
        // The gate sets the flag before any branch is taken, so even the logout path blocks a
        // second login.
        if (!startGate(frg)) {
            return;
        }
        // 用户自己注销的，不自动登录
        if (LoginModel.getInstance().isLogoutByUser()) {
            toLoginScreen(frg, LoginMainFragment.class, true);
            return;
        }
        // The callback can run after the fragment has left its activity, and toLoginScreen checks
        // for that. A false result and onFailed both lead to the login screen.
        new AutoLogin(frg).autoLogin(new CallbackAdapter<MResMemberUserLoginData>() {
            @Override
            public void callback(boolean isSuccess, MResMemberUserLoginData data) {
                if (isSuccess) {
                    onLoginFinished();
                } else {
                    toLoginScreen(frg, LoginMainFragment.class, true);
                }
            }

            @Override
            public void onFailed(NetData netData) {
                toLoginScreen(frg, LoginMainFragment.class, true);
            }
        });
    }

    // 登录后前往付费推荐
    public static void toLoginToPayFragment(UsualFragment frg, boolean isForResult) {
        if (startGate(frg)) {
            toLoginScreen(frg, LoginToPayFragment.class, isForResult);
        }
    }

    // 登录界面关闭
    public static void onLoginFinished() {
        // This only clears the flag; after a successful auto login, this call is what lets the
        // next login through.
        ApplicationData.getInstance().setOnLogin(false);
    }

    /**
     * False when the fragment is not attached or a login is already under way.
     */
    private static boolean startGate(UsualFragment frg) {
        if (frg == null || frg.getActivity() == null || ApplicationData.getInstance().isOnLogin()) {
            return false;
        }
        ApplicationData.getInstance().setOnLogin(true);
        return true;
    }

    private static void toLoginScreen(UsualFragment frg, Class<? extends Fragment> cls, boolean isForResult) {
        if (frg.getActivity() == null) {
            onLoginFinished();
            return;
        }
        // Set just before starting, and only on the path that actually opens a screen.
        LoginMainFragment.isLogin = true;
        if (isForResult) {
            frg.startFrameActivityForResult(cls, REQUEST_CODE_LOGIN);
        } else {
            frg.startFrameActivity(cls);
        }
    }
}
