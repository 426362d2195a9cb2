package com.valrorio.app.module.common.listener;

import com.valrorio.app.lib.net.NetData;

/**
 * Hears of one request as typed data: its start, its progress, and then either its data or the
 * failed reply.
 */
public interface OnDataBackListener<T> {
    void onStart();

    void onProgress(long curr, long max);

    void onSuccess(T data);

    void onFailed(NetData result);
}
