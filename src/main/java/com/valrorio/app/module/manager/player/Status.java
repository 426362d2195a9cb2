/*
 * Holds the PlayerState values that AudioPlayerManager uses to mirror MediaPlayer's lifecycle
 * between calls.
 */
package com.valrorio.app.module.manager.player;

public class Status {

    public static enum PlayerState{
        Idle, //MediaPlayer对象被实例化
        Init, //调用setDataSource()设置了要播放的路径
        Preparing, //调用prepareAsync()后正在准备播放
        Prepared, //准备播放音频done ,可以播放
        Started,
        Paused,
        Stoped,
        Completed, //播放完成
        End,
        Error
    }
}
