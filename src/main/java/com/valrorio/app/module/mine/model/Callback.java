/*
 * Result listener: callback carries a success flag with data, and onFailed carries network failure
 * data.
 */
package com.valrorio.app.module.mine.model;

import com.valrorio.app.lib.net.NetData;

public interface Callback<T> {
    void callback(boolean isSuccess, T data);
    void onFailed(NetData netData);
}
