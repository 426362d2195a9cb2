/*
 * Fetches play data for a video by id and forwards the server's answer, success or failure, to a
 * caller-supplied callback.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoPlayData;
import com.valrorio.app.util.request.Request;

/**
 * Description: 视频播放
 */
public class VideoPlayePresenterImpl extends AbsBasePresenter implements VideoPlayePresenter {

    public VideoPlayePresenterImpl(FragmentListener.UsualViewOperator operator) {
        super(operator);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void toPlayVideo(long videoId, final Callback<MResMemberVideoPlayData> l) {
        // Non-positive ids send no request and the callback is never called.
        if(videoId > 0){
            Request.getMemberVideoVideoPlay(String.valueOf(videoId), ListenerAdapter.createObjectListener(MResMemberVideoPlayData.class, new UsualDataBackListener<MResMemberVideoPlayData>(getUsualOperator(), true, true, false) {
                @Override
                protected void onComplete(boolean success, MResMemberVideoPlayData data) {
                    // The callback may be null. Failed requests still reach it, with success false
                    // and data possibly null, so callers must check both.
                    if(l != null){
                        l.callback(success, data);
                    }
                }
            }));
        }
    }

}
