/*
 * Contract for controlling one audio player by URL and querying its playback state, with a single
 * listener for playback events. AudioPlayerManager implements it over MediaPlayer and
 * EmptyPlayerManager as a no-op.
 */
package com.valrorio.app.module.manager.player;

public interface IPlayerManager {

    /**
     * 清空之前的状态，播放
     */
    public void play(String urlPath);

    /**
     * 重新播放
     */
    public void repeat();

    /**
     * 暂停播放
     */
    public void pause();

    /**
     * 停止播放
     */
    public void stop();

    /**
     * 重新开始，继续播放
     */
    public void resume();

    /**
     * 销毁
     */
    public void destory();

    /**
     * 拖动播放
     */
    public void seekTo(int mes);

    /**
     * 播放状态回调监听
     */
    public void setPlayerListener(IPlayerListener l);

    /** 获取播放器监听 */
    public IPlayerListener getListener();

    /** 退出播放 */
    public void exist();

    /** 是否是暂停状态 */
    public boolean isPause();

    /** 是否播放中 */
    public boolean isPlaying();

    /** 是否播放完 */
    public boolean isComplete();

    /** 是否停止 */
    public boolean isStop();
}
