package com.valrorio.app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 定时任务：start() 后等 delay 毫秒执行一次 Task，之后每 period 毫秒再执行，直到 stop()。
 * The task runs on the main thread. A period of 0 or less runs it once.
 */
public class TimerHelper {

    public interface Task {
        void doTask();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Task mTask;
    private final long mDelay;
    private final long mPeriod;
    private boolean mIsRunning;

    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mIsRunning) {
                return;
            }
            mTask.doTask();
            // The task may have called stop()
            if (mIsRunning && mPeriod > 0) {
                mHandler.postDelayed(this, mPeriod);
            } else {
                mIsRunning = false;
            }
        }
    };

    public TimerHelper(Task task, long delay, long period) {
        mTask = task;
        mDelay = delay;
        mPeriod = period;
    }

    /** Does nothing while already running. */
    public void start() {
        if (!mIsRunning && mTask != null) {
            mIsRunning = true;
            mHandler.postDelayed(mRunnable, Math.max(0L, mDelay));
        }
    }

    /** Drops any pending run; safe to call when not running. */
    public void stop() {
        mIsRunning = false;
        mHandler.removeCallbacks(mRunnable);
    }
}
