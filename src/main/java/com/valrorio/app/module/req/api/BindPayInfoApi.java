/*
 * Request with no parameters: execute hands only the attached listener to Request, so
 * setRequestParams has no effect here.
 */
package com.valrorio.app.module.req.api;

import com.valrorio.app.module.req.ApiRequest;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBindPayInfoData;
import com.valrorio.app.util.request.Request;

/**
 * 获取绑定的支付账号信息接口
 * */
public class BindPayInfoApi extends ApiRequest<Void, MResMemberBindPayInfoData>{

    @Override
    public void execute() {
        Request.getMemberUserGetBindPayInfo(getPostListener());
    }
}
