/*
 * Form view for registration: presenters read the phone, SMS code, password, confirmation and
 * invite code from it, then report back that the SMS was sent or that registration succeeded.
 */
package com.valrorio.app.module.login.view;

import com.valrorio.app.framework.fragment.FragmentListener;

public interface LoginRegistView extends FragmentListener.UsualViewOperator{

    public String getPhone();
    public String getSmsCode();
    public String getPwd();
    public String getCmfPwd();
    public String getInviteCode();
    
    /** 发送验证码成功 */
    public void onSendSmsSuccess();
    /** 注册成功 */
    public void onRegistSuccess();
}
