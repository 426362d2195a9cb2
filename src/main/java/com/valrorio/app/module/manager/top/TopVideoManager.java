/*
 * Pins or unpins one video on the server and reports only success or failure. The view operator
 * for the response listener comes from getOPerator() in the base class.
 */
package com.valrorio.app.module.manager.top;

import com.valrorio.app.framework.fragment.FragmentListener.UsualViewOperator;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.util.request.Request;

/**
 * 视频置顶（expert/video/videoToTop）
 *
 */
public class TopVideoManager extends AbsManager implements ITopManager {

    public TopVideoManager(UsualViewOperator operator) {
        super(operator);
    }

    /**
     * isTop 为要达到的状态：true 置顶（"1"），false 取消置顶（"0"）；回复成功才回调 success
     */
    @Override
    public void toTop(long id, boolean isTop, final ITopListener listener) {
        // The target state becomes "1" or "0" next to the id as a decimal string; for example, id
        // 5 with isTop true sends ("5", "1").
        Request.getExpertVideoVideoToTop(String.valueOf(id), isTop ? "1" : "0",
                ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(getOPerator()) {
                    @Override
                    protected void onComplete(boolean isSuccess, Object data) {
                        // Without a listener the pin request still runs, and its outcome is simply
                        // not reported.
                        if (listener == null) {
                            return;
                        }
                        if (isSuccess) {
                            listener.success();
                        } else {
                            listener.failure();
                        }
                    }
                }));
    }
}
