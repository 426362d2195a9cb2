package com.valrorio.app.module.listen.view;

/**
 * View操作
 */
public interface AudioPlayView {
    /**
     * 播放音频出错
     */
    void playFailure();

    /**
     * 播放音频
     *
     * @param url
     */
    void playAutio(String url);
}
