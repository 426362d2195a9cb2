/*
 * Sends a like or an unlike for one video to the server and passes only success or failure back to
 * the caller.
 */
package com.valrorio.app.module.manager.praise;

import com.valrorio.app.framework.fragment.FragmentListener.UsualViewOperator;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.util.request.Request;

/**
 * 视频点赞（member/video/videoPraise）
 * 
 */
public class PraiseVideoManager extends AbsPraiseManager {

    public PraiseVideoManager(UsualViewOperator operator) {
        super(operator);
    }

    /**
     * isPraise 为要达到的状态：true 点赞（"1"），false 取消（"0"）；回复成功才回调 success
     */
    @Override
    public void doPraise(long id, boolean isPraise, final IPraiseListener listener) {
        // The id is sent as a decimal string and the wanted state as "1" or "0"; for example, id 9
        // with isPraise true sends ("9", "1"). The reply body is parsed as Object and ignored.
        Request.getMemberVideoVideoPraise(String.valueOf(id), isPraise ? "1" : "0",
                ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(mOperator) {
                    @Override
                    protected void onComplete(boolean isSuccess, Object data) {
                        // With no listener the praise still reaches the server; only the callback
                        // is skipped.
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
