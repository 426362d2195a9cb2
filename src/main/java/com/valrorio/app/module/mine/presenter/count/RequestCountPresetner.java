/*
 * Interface for presenters that fetch personal-center item counts.
 */
package com.valrorio.app.module.mine.presenter.count;

/**
 * Description: 个人中心，正在收听，我的问题，我的视频，相关条目数请求Presenter
 */
public interface RequestCountPresetner {

    void getCount();
}
