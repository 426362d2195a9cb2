/*
 * Bridges raw request callbacks to typed ones. Each factory builds an anonymous Adapter whose
 * parse turns the reply's data string into one object or a list of clazz through ParseUtil. Start
 * and progress pass straight through, and onResult chooses between onSuccess with the parsed value
 * and onFailed with the reply untouched.
 */
package com.valrorio.app.module.common.listener;

import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.lib.net.Post;
import com.valrorio.app.util.ParseUtil;

import java.util.List;

/**
 * Turns a typed OnDataBackListener into the Post.FullListener a request takes: a successful
 * reply's payload is parsed into one object or a list of the given class.
 */
public class ListenerAdapter {

    public static <T> Post.FullListener createObjectListener(final Class<T> clazz, final OnDataBackListener<T> listener) {
        return new Adapter<T>(listener) {
            @Override
            T parse(String json) {
                return ParseUtil.parseObject(json, clazz);
            }
        };
    }

    public static <T> Post.FullListener createArrayListener(final Class<T> clazz, final OnDataBackListener<List<T>> listener) {
        return new Adapter<List<T>>(listener) {
            @Override
            List<T> parse(String json) {
                return ParseUtil.parseArray(json, clazz);
            }
        };
    }

    private abstract static class Adapter<T> implements Post.FullListener {
        private final OnDataBackListener<T> mListener;

        Adapter(OnDataBackListener<T> listener) {
            mListener = listener;
        }

        /**
         * Called only for a successful reply with a listener present, on the thread that delivers
         * onResult.
         */
        abstract T parse(String json);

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
        public void onResult(NetData result) {
            // With no listener the reply is dropped before parsing, so no parse work is done.
            if (mListener == null) {
                return;
            }
            if (result.isSuccess()) {
                // Whatever parse returns is handed to onSuccess unchecked.
                mListener.onSuccess(parse(result.getData()));
            } else {
                mListener.onFailed(result);
            }
        }
    }
}
