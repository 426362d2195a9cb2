/*
 * Declares reporting the cache size as text and clearing cached files.
 */
package com.valrorio.app.module.mine.presenter.user;

/**
 * 设置
 */
public interface MineSettingPresenter {

    String getCacheFilesSize();

    void clearCacheFiles();
}
