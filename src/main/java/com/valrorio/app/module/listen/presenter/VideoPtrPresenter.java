package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;

/**
 * Description: 视频上拉刷新的Presenter
 */
public interface VideoPtrPresenter extends PtrPresenter, VideoPayPresenter{

}
