package com.valrorio.app.module.manager.player;

/**
 * Callbacks from AudioPlayerManager; setCurProgress arrives about every 500 ms on the handler's
 * thread, with values in milliseconds.
 */
public interface IPlayerListener {

    /**
     * @validate 当开始播放
     */
    public void playStart();
    
    /**
     * @validate 当暂停播放
     */
    public void playPause();
    
    /**
     * @validate 当停止播放
     */
    public void playStop();
    
    /**
     * @validate 播放进度回调
     * @param progress
     */
    public void setCurProgress(int progress);
       
    /**
     * @validate 总时间回调
     * @param duration 
     */
    public void setDuration(int duration);
}
