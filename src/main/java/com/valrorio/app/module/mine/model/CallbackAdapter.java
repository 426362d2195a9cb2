package com.valrorio.app.module.mine.model;

import com.valrorio.app.lib.net.NetData;

/**
 * A Callback whose methods do nothing, so a user overrides only what it needs.
 */
public class CallbackAdapter<T> implements Callback<T> {

    @Override
    public void callback(boolean isSuccess, T data) {
    }

    @Override
    public void onFailed(NetData netData) {
    }
}
