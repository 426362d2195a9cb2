package com.valrorio.app.module.common.listener;

import com.valrorio.app.lib.net.NetData;

/**
 * Hands every call on to the wrapped listener, so a subclass can act on one call and then pass
 * it on with super.
 */
public class DataListenerWrapper<T> implements OnDataBackListener<T> {

    private final OnDataBackListener<T> mListener;

    public DataListenerWrapper(OnDataBackListener<T> listener) {
        mListener = listener;
    }

    @Override
    public void onStart() {
        if (mListener != null) {
            mListener.onStart();
        }
    }

    @Override
    public void onProgress(long curr, long max) {
        if (mListener != null) {
            mListener.onProgress(curr, max);
        }
    }

    @Override
    public void onSuccess(T data) {
        if (mListener != null) {
            mListener.onSuccess(data);
        }
    }

    @Override
    public void onFailed(NetData result) {
        if (mListener != null) {
            mListener.onFailed(result);
        }
    }
}
