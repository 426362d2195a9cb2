package com.valrorio.app.module.login.view;

import com.valrorio.app.framework.fragment.FragmentListener;

/**
 * Login screen view: phone with password or SMS code.
 */
public interface LoginMainView extends FragmentListener.UsualViewOperator {

    /**
     * These getters read the current form input from the screen.
     */
    public String getPhone();
    public String getPwd();
    public String getSmsCode();

    /** 登录成功 */
    public void onLoginSuccess();
    /** 发送验证码成功 */
    public void onSendSmsSuccess();
}
