/*
 * Loads one configuration entry by key and reports it through a two-method callback;
 * ConfigDataHelper implements it from a cached list or the network.
 */
package com.valrorio.app.module.query.utils;

import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;

public interface ConfigData {

    /**
     * 获取已Callback的形式任意加载配置内容
     *
     * @param key       配置的key
     * @param mCallback 结果处理接口,其中error方法仅在从网络加载失败时才回调
     */
    void loadConfig(String key, ConfigData.Callback mCallback);

    /**
     * 数据回调接口
     */
    interface Callback {
        /**
         * Receives the entry found for the requested key.
         */
        void callback(MResCommonConfigData config);

        void error(NetData result);
    }
}
