/*
 * Adapts a typed Callback to Reqback. When the result arrives, the subclass's parse turns the
 * response's data string into a T, which goes to the callback. The two factories build anonymous
 * subclasses that parse either one object or a list through ParseUtil, using the given class.
 */
package com.valrorio.app.module.req.back;

import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.req.Reqback;
import com.valrorio.app.util.ParseUtil;

import java.util.List;

public abstract class ReqSuccessBack<T> implements Reqback{

    private Callback<T> mDataback ;

    public static <T> ReqSuccessBack<T> getObject(final Class<T> clazz,
            CallbackAdapter<T> l) {
        ReqSuccessBack<T> reqSuccessBack = new ReqSuccessBack<T>(l) {

            @Override
            protected T parse(String json) {
                return ParseUtil.parseObject(json, clazz);
            }
        };
        return reqSuccessBack;
    }

    public static <T> ReqSuccessBack<List<T>> getArrays(final Class<T> clazz,
            Callback<List<T>> l) {
        ReqSuccessBack<List<T>> reqSuccessBack = new ReqSuccessBack<List<T>>(
                l) {

            @Override
            protected List<T> parse(String json) {
                return ParseUtil.parseArray(json, clazz);
            }
        };
        return reqSuccessBack;
    }

    /**
     * The constructor is private, so instances come only from the factories.
     */
    private ReqSuccessBack(Callback<T> l) {

        mDataback = l;
    }

    /**
     *
     * @param data
     *            请求返回的内容
     */

    @Override
    public void callback(NetData data) {
        // Skips quietly when there is no data or no callback; the flag passed is always true, so
        // register this under the success key.
        if (data != null && mDataback != null) {
            mDataback.callback(true, parse(data.getData()));
        }
    }

    protected abstract T parse(String json);

}
