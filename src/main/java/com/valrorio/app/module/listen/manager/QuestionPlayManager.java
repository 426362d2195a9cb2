/*
 * Keeps one shared player wrapper that plays audio from a URL and toggles it. getInstance lazily
 * builds the single instance, whose init gets an IPlayerManager from PlayerManagerFactory. play,
 * operatePlayer, stop and destory all act on that manager, and play also stores its listener for
 * getPlayListener. After destory drops the manager, the next play or operatePlayer runs init
 * again, while stop does nothing until then.
 */
package com.valrorio.app.module.listen.manager;

import com.valrorio.app.module.manager.player.IPlayerListener;
import com.valrorio.app.module.manager.player.IPlayerManager;
import com.valrorio.app.module.manager.player.PlayerManagerFactory;

public class QuestionPlayManager {

    private static QuestionPlayManager mInstance;

    private IPlayerManager mPlayerManager;

    private IPlayerListener mPlayerListener;

    private QuestionPlayManager() {
        init();
    }

    /**
     * Double-checked lock: the class monitor is taken only while the instance is still null.
     */
    public static QuestionPlayManager getInstance() {
        if (mInstance == null) {
            synchronized (QuestionPlayManager.class) {
                if (mInstance == null) {
                    mInstance = new QuestionPlayManager();
                }
            }
        }
        return mInstance;
    }

    private void init() {
        mPlayerManager = PlayerManagerFactory.getPlayerManager();
    }

    public IPlayerListener getPlayListener() {
        return mPlayerListener;
    }

    public void play(String url, IPlayerListener listener) {
        if (mPlayerManager == null) {
            init();
        }
        mPlayerListener = listener;
        mPlayerManager.setPlayerListener(mPlayerListener);
        mPlayerManager.play(url);
    }

    public void operatePlayer() {
        if (mPlayerManager == null) {
            init();
        }
        // Playing pauses, paused resumes, and any other state replays via repeat.
        if (mPlayerManager.isPlaying()) {
            mPlayerManager.pause();
        } else if (mPlayerManager.isPause()) {
            mPlayerManager.resume();
        } else if (!mPlayerManager.isPlaying() && !mPlayerManager.isPause()) {
            mPlayerManager.repeat();
        }
    }

    public void stop() {
        if (null != mPlayerManager) {
            mPlayerManager.stop();
        }
    }

    public void destory() {
        if (mPlayerManager != null) {
            mPlayerManager.exist();
            mPlayerManager = null;
        }
    }
}
