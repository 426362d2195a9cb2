package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoPlayData;

/**
 * Description: 视频播放Presenter的接口
 */
public interface VideoPlayePresenter {

    /** 视频播放；@param Callback 返回数据 */
    void toPlayVideo(long videoId, Callback<MResMemberVideoPlayData> l);

}
