/*
 * Callback run with the network result for the outcome key it was registered under.
 */
package com.valrorio.app.module.req;

import com.valrorio.app.lib.net.NetData;

/**
 * 请求完成后 回调 回调接口
 * */
public interface Reqback {



    void callback(NetData data);
}
