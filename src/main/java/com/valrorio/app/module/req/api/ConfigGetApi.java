/*
 * Request with no parameters whose execute passes just the attached listener to
 * Request.getCommonGetConfig; any params that are set are not sent.
 */
package com.valrorio.app.module.req.api;

import com.valrorio.app.module.req.ApiRequest;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.util.request.Request;

/**
 * 获取服务器配置信息
 * */
public class ConfigGetApi extends ApiRequest<Void, MResCommonConfigData>{

    @Override
    public void execute() {
        Request.getCommonGetConfig(getPostListener());
    }
}
