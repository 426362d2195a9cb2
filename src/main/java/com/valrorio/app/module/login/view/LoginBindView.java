/*
 * Registration view contract plus a getter for the login-binding request data.
 */
package com.valrorio.app.module.login.view;

import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberUserLoginData;

public interface LoginBindView extends LoginRegistView{

    /** 获取请求登录绑定 */
    public MReqMemberUserLoginData getReqLoginData();
}
