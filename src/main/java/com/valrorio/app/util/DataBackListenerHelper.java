/*
 * Adapts presenter callbacks to the OnDataBackListener that a model takes. Each create method
 * returns a new SimpleDataBackListener whose onComplete forwards a result only when isSuccess is
 * true, and a failed completion calls nothing. The constructor used decides which create method
 * can deliver, because the other listener field stays null.
 */
package com.valrorio.app.util;

import com.valrorio.app.module.common.listener.OnDataBackListener;
import com.valrorio.app.module.common.listener.SimpleDataBackListener;

/**
 * Makes the OnDataBackListener a model takes from a presenter's simpler listener: for a list,
 * data of a refresh and data of a further page go to separate calls.
 */
public class DataBackListenerHelper<T> {

    public interface OnListDataBackListener<T> {
        void onRefreshData(T data);

        void onLoadMoreData(T data);
    }

    public interface OnObjectDataBackListener<T> {
        void onSuccess(T data);
    }

    private OnListDataBackListener<T> mListListener;
    private OnObjectDataBackListener<T> mObjectListener;

    public DataBackListenerHelper(OnListDataBackListener<T> listener) {
        mListListener = listener;
    }

    public DataBackListenerHelper(OnObjectDataBackListener<T> listener) {
        mObjectListener = listener;
    }

    /**
     * isLoadMore is fixed for the returned listener, so make a new one for each request: true when
     * loading page 2, false for a pull refresh.
     */
    public OnDataBackListener<T> createOnListDataBackListener(final boolean isLoadMore) {
        return new SimpleDataBackListener<T>() {
            @Override
            protected void onComplete(boolean isSuccess, T data) {
                if (isSuccess && mListListener != null) {
                    if (isLoadMore) {
                        mListListener.onLoadMoreData(data);
                    } else {
                        mListListener.onRefreshData(data);
                    }
                }
            }
        };
    }

    /**
     * After the list constructor, mObjectListener is null, so this listener never reports
     * anything.
     */
    public OnDataBackListener<T> createOnObjectDataBackListener() {
        return new SimpleDataBackListener<T>() {
            @Override
            protected void onComplete(boolean isSuccess, T data) {
                if (isSuccess && mObjectListener != null) {
                    mObjectListener.onSuccess(data);
                }
            }
        };
    }
}
