package com.valrorio.app.module.common.listener;

import com.valrorio.app.lib.net.NetData;

/**
 * Reduces a request's outcome to one call: onComplete(true, data) on success, onComplete(false,
 * null) on failure.
 */
public abstract class SimpleDataBackListener<T> implements OnDataBackListener<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long curr, long max) {
    }

    @Override
    public void onSuccess(T data) {
        onComplete(true, data);
    }

    @Override
    public void onFailed(NetData result) {
        onComplete(false, null);
    }

    protected abstract void onComplete(boolean isSuccess, T data);
}
