/*
 * A video player that can cut playback at a preview length. When the limit is on and the length is
 * positive, a progress update past that length pauses playback and sets waitForPay. While
 * waitForPay is set, clicks only repeat the onLimit callback, and seeks past the length are
 * ignored. The flag clears when a progress update reports a time back under the length. onPrepared
 * tells the play listener whether the limit is on.
 */
package com.valrorio.app.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class CusJcPlayer extends JCVideoPlayerStandard {
    public static final String TAG = CusJcPlayer.class.getSimpleName();
    /**
     * In seconds, compared with millisecond times as length times 1000; zero or less never
     * triggers the cut even when limit is on.
     */
    private   int    length;                //限制的播放时长
    private   boolean limit          = false;    //是否播放长度限制
    private   boolean waitForPay     = false;    //是否播放完毕或暂停播放

    private boolean isPlaying = false;

    private OnLimitTimeListener     mListener;
    private OnVideoPlayListener     mOnPlayListener;

    public CusJcPlayer(Context context) {
        super(context);
    }

    public CusJcPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLimitLength(int length, OnLimitTimeListener listener){
        this.length       = length;
        this.mListener = listener;
    }

    public void setLimitLength(int length){
        this.length       = length;
    }

    public void setVideoPlayListener(OnVideoPlayListener l) {
        this.mOnPlayListener = l;
    }

    public void setLimitListener(OnLimitTimeListener listener){
        this.mListener = listener;
    }

    public void setLimit(boolean isLimit){
        this.limit = isLimit;
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
        if(limit){
            // For example, a length of 30 cuts at a current time of 30000 ms or more.
            if(length > 0 && currentTime >= (length * 1000)){
                // Once paused at the limit, later updates past it do not pause or notify again.
                if(waitForPay) return;
                pause();
                if(mListener != null) mListener.onLimit();
            }else{
                // An update under the limit clears the flag, so the next crossing pauses and
                // notifies again.
                waitForPay = false;
            }
        }
    }

    public void pause(){
        // 2: 播放中
        if (mCurrentState == 2) {
            // performClick goes through this class's onClick while waitForPay is still false, so
            // the player really pauses. Setting the flag before the click would turn it into just
            // an onLimit call.
            startButton.performClick();
            waitForPay = true;
        }
    }

    @Override
    public void onClick(View v) {
        if(limit){
            // While held at the limit, every click fires onLimit instead of reaching the player.
            if(waitForPay) {
                if(mListener != null) mListener.onLimit();
                return;
            }
            super.onClick(v);
        }else{
            super.onClick(v);
        }
    }

    public void resetVideo(){
        // 0: 初始状态
        setStateAndUi(0);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(limit && waitForPay){
            // Converts a percentage to a time. For example, with a duration of 120000 and a
            // 30-second length, progress 20 gives 24000 and is applied, while progress 30 gives
            // 36000 and is dropped.
            int time = (int) (getDuration() * progress / 100);
            if (time < length * 1000){
                super.onProgressChanged(seekBar, progress, fromUser);
            }
        }else{
            super.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // Only logs; states without a case are not logged.
        switch (state){
            case 0:
                Log.d(TAG, "CURRENT_STATE_NORMAL: ");
                break;
            case 1:
                Log.d(TAG, "CURRENT_STATE_PREPAREING: ");
                break;
            case 2:
                Log.d(TAG, "CURRENT_STATE_PLAYING: ");
                break;
            case 5:
                Log.d(TAG, "CURRENT_STATE_PAUSE: ");
                break;
            case 6:
                Log.d(TAG, "CURRENT_STATE_AUTO_COMPLETE: ");
                break;
            case 7:
                Log.d(TAG, "CURRENT_STATE_ERROR: ");
                break;
        }
    }

    /**
     * 底层的jc视频状态已经改变（播放）
     * 这个时候可以发送信号了
     */
    @Override
    public void onPrepared() {
        super.onPrepared();

        if (mOnPlayListener != null) {
            // Runs after the parent's preparation and passes the current limit flag.
            mOnPlayListener.onPlay(limit);
        }
    }
    
    public void stopVideo() {
            // 2: 播放中
            if (mCurrentState == 2) {
                // Goes through this class's onClick, so while waitForPay is set this fires onLimit
                // instead of toggling playback.
                onClick(startButton);
            }
    }
    
    /**
     * 有限制时长，超出时长以后的回调
     */
    public interface OnLimitTimeListener{
        /**
         * Called each time playback is cut at the limit and on each click blocked while waiting.
         */
        void onLimit();
    }

    public interface OnVideoPlayListener {
        /**
         * Receives the limit flag in effect when the video became ready.
         */
        void onPlay(boolean isLimit);
    }

}
