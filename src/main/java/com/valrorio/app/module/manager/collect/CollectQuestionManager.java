/*
 * Collects or uncollects one question. It sends the id and "1" or "0" to
 * Request.getMemberQuestionCollect, with the base class's mOperator as the view for the response
 * listener. After the response it reports to the given callback, if there is one.
 */
package com.valrorio.app.module.manager.collect;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.util.request.Request;

/**
 * 收藏/取消收藏问题（member/question/collect）
 */
public class CollectQuestionManager extends AbsCollectManager{

    public CollectQuestionManager(FragmentListener.UsualViewOperator l) {
        super(l);
    }

    /**
     * isCollected 为要达到的状态：true 收藏（"1"），false 取消（"0"）；回复成功才回调 success
     */
    @Override
    public void doCollect(long mid, boolean isCollected, final ICollectListener callback) {
        // For example, mid 7 with isCollected false is sent as "7" and "0".
        Request.getMemberQuestionCollect(String.valueOf(mid), isCollected ? "1" : "0",
                ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(mOperator) {
                    @Override
                    protected void onComplete(boolean isSuccess, Object data) {
                        // With a null callback the request still goes out, and the result is
                        // handled only by UsualDataBackListener.
                        if (callback == null) {
                            return;
                        }
                        if (isSuccess) {
                            callback.success();
                        } else {
                            callback.failure();
                        }
                    }
                }));
    }

}
