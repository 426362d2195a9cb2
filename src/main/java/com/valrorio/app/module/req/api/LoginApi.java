/*
 * Login request: execute passes the stored request params together with the listener, so
 * setRequestParams must be called first or the params sent are null.
 */
package com.valrorio.app.module.req.api;

import com.valrorio.app.module.req.ApiRequest;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberUserLoginData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserLoginData;
import com.valrorio.app.util.request.Request;

/**
 * 登陆接口请求
 * */
public class LoginApi extends ApiRequest<MReqMemberUserLoginData, MResMemberUserLoginData>{

    @Override
    public void execute() {
        Request.getMemberUserLogin(getRequestParams(), getPostListener());
    }
}
