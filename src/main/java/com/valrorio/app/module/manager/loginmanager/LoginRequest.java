/*
 * Base for login requests: holds the parameters given at construction and leaves sending them, and
 * reporting through the callback, to each subclass's requestLogin.
 */
package com.valrorio.app.module.manager.loginmanager;

import com.valrorio.app.module.mine.model.Callback;

public abstract class LoginRequest<Req, Res> {

    private Req mRequestParams;
    
    public LoginRequest(Req requestParams) {
        mRequestParams = requestParams;
    }
    
    /** 获取请求参数 */
    protected Req getReqParams(){
        return mRequestParams ;
    }
    
    /** 请求登录 */
    public abstract void requestLogin(final Callback<Res> callback);
}
