/*
 * Singleton audio player that wraps one Android MediaPlayer and tracks its lifecycle in a
 * PlayerState field, which methods check before calling the player. play sets the source and
 * prepares asynchronously. The prepared callback starts playback: it records the URL as the last
 * one played, notifies the listener and launches a thread that posts the position through the
 * handler every 500 ms while playing. pause, resume, stop and the queries act only in matching
 * states. exist releases the player, so the next getInstance or play builds a new one, and on an
 * error the player is released and play is retried with the latest URL.
 */
package com.valrorio.app.module.manager.player;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Handler;
import android.text.TextUtils;

import com.valrorio.app.module.manager.player.Status.PlayerState;

import java.io.IOException;

public class AudioPlayerManager implements IPlayerManager{

    private MediaPlayer mPlayer;
    /**
     * Kept in step with each call made on mPlayer; methods test it first because MediaPlayer calls
     * made in the wrong state throw IllegalStateException.
     */
    private PlayerState mStatus;
    private IPlayerListener mPlayerListener;
    /**
     * URL that last reached start(). play compares it with newUrl to resume a paused track instead
     * of reloading it, and repeat plays it again.
     */
    private String oldUrl = "";
    /**
     * URL most recently passed to play; the error handler retries with it.
     */
    private String newUrl = "";
    /**
     * Bound to the looper of the thread that creates the instance, so progress updates posted
     * through it reach the listener on that thread rather than on the polling thread.
     */
    private Handler mHandler;
    
    private AudioPlayerManager(){
        initHandler();
        initMediaPlayer();
    }
    
    private void initHandler(){
        mHandler = new Handler();
    }
    
    /**
     * Creates the player when absent (first use, after exist, or after an error); otherwise resets
     * it to Idle unless it is still preparing. Listeners are rebound each time.
     */
    private void initMediaPlayer(){
        
        if(mPlayer == null){
            mPlayer = new MediaPlayer();
            mStatus = PlayerState.Idle;
        }
        else if(mStatus != PlayerState.End && mStatus != PlayerState.Preparing){
            mPlayer.reset();
            mStatus = PlayerState.Idle;
        }
        
        // Listeners are set again on every call, so a newly created player gets them before it is
        // used.
        setMediaPlayerListener();
    }
    
    private void setMediaPlayerListener(){
        
        if(mPlayer != null){
            
            mPlayer.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Completion is reported through playStop; the listener has no separate
                    // completion callback.
                    mStatus = PlayerState.Completed;
                    if(mPlayerListener != null){
                        mPlayerListener.playStop();
                    }
                }
            });
            
            mPlayer.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback starts inside the prepared callback, as soon as async preparation
                    // finishes; start() also records the URL and begins progress polling.
                    mStatus = PlayerState.Prepared;
                    start();
                    mStatus = PlayerState.Started;
                }
            });
            
            mPlayer.setOnErrorListener(new OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // The failed player is released and cleared so that play, through
                    // initMediaPlayer, builds a new one. Returning true marks the error as
                    // handled, so MediaPlayer does not call OnCompletion after it.
                    mStatus = PlayerState.Error;
                    mPlayer.release();
                    mPlayer = null;
                    play(newUrl);///出错时重新创建播放器并重新播放
                    return true;
                }
            });
        }
    }
    
    /**
     * The instance is created on first use with double-checked locking. Every later call runs
     * initMediaPlayer, which resets the current player to Idle unless it is preparing, so fetching
     * the instance stops whatever is playing.
     */
    public static AudioPlayerManager getInstance() {
        if (mInstance == null) {
            synchronized (AudioPlayerManager.class) {
                if (mInstance == null) {
                    mInstance = new AudioPlayerManager();
                }
            }
        }
        else {
            mInstance.initMediaPlayer();
        }
        
        return mInstance;
    }
    
    private static AudioPlayerManager mInstance = null;
    
    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#play(java.lang.String)
     */
    @Override
    public void play(String urlPath) {
        // A null or empty URL is ignored and the listener is not told.
        if (!TextUtils.isEmpty(urlPath)){

            newUrl = urlPath;
            

            // The same URL while paused resumes from the current position through start(). Any
            // other case, including the same URL after completion or stop, resets and reloads from
            // the beginning.
            if (newUrl.equals(oldUrl) && mStatus == PlayerState.Paused){
                start();
            }else {
                
                initMediaPlayer();
                
                try {
                    // Example: while A plays, play(B) resets the player to Idle, sets B as the
                    // source (Init) and calls prepareAsync (Preparing); the prepared callback then
                    // starts B.
                    if(mStatus == PlayerState.Idle){
                        mPlayer.setDataSource(newUrl);
                        mStatus = PlayerState.Init;
                    }
                    
                    if(mStatus == PlayerState.Init || mStatus == PlayerState.Stoped){
                        mPlayer.prepareAsync();
                        mStatus = PlayerState.Preparing;
                    }
                    
                } catch (IOException e) {
                    // An I/O failure from setDataSource is only printed; the state stays Idle and
                    // no listener is notified.
                    e.printStackTrace();
                }
            }
        } 
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#repeat()
     */
    @Override
    public void repeat() {
        // Plays the last started URL again: if it is paused this resumes it, otherwise it reloads
        // from the beginning.
        play(oldUrl);
    }

    /**
     * Shared by the prepared callback and play's paused-same-URL path. It is the only place oldUrl
     * changes, so a URL counts as played only once playback actually begins.
     */
    private void start(){
        
        mPlayer.start();
        mStatus = PlayerState.Started;
        
        oldUrl = newUrl;
        
        if(mPlayerListener != null){
            mPlayerListener.playStart();
            // Duration is reported on every start, including when play resumes a paused track.
            mPlayerListener.setDuration(mPlayer.getDuration());
        }

        getProgress();
    }
    
    /**
     * 
     * @validate 获取播放进度
     */
    private void getProgress() {
        
          // Polls on a background thread while the state is Started, the player is playing and a
          // listener is set, and posts each position read to mHandler. The condition is checked
          // before each 500 ms sleep, so the loop ends within about half a second after pause,
          // stop or completion.
          new Thread(new Runnable() {  
              @Override  
              public void run() {  
                  try {  
                      while (mStatus == PlayerState.Started  
                    		  && mPlayer.isPlaying()
                              && mPlayerListener != null) {  
                          if (mPlayerListener != null) {  
                        	  
                        	  mHandler.post(new Runnable() {
										
										@Override
										public void run() {
                        			  
                        		            mPlayerListener.setCurProgress(mPlayer.getCurrentPosition());  
										}
									});
                        	  
                          }  
                          Thread.sleep(500);  
                      }  
                  } catch (Exception e) {  
                      e.printStackTrace();  
                  }  
              }  
          }).start();  
    } 
    
    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#pause()
     */
    @Override
    public void pause() {
        // Only a Started player that is actually playing gets paused; in any other state the call
        // does nothing and no callback fires.
        if (mStatus == PlayerState.Started && mPlayer.isPlaying()){  
            mPlayer.pause();
            mStatus = PlayerState.Paused;
            
            if(mPlayerListener != null){
                mPlayerListener.playPause();
            }
        }
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#stop()
     */
    @Override
    public void stop() {
        if (mStatus == PlayerState.Started && mPlayer.isPlaying()) {  
            mPlayer.stop();
            mStatus = PlayerState.Stoped;
        }
        
        // playStop goes out on every call, even when nothing was playing to stop.
        if(mPlayerListener != null){
            mPlayerListener.playStop();
        }
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#resume()
     */
    @Override
    public void resume() {
        // Unlike play's resume path, this does not report the duration or change oldUrl; it starts
        // polling again because the earlier thread ended on pause.
        if (mStatus == PlayerState.Paused && !mPlayer.isPlaying()) {  
            mPlayer.start();
            mStatus = PlayerState.Started;
            
            if(mPlayerListener != null){
                mPlayerListener.playStart();
            }
            
            getProgress();
        }
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#destory()
     */
    @Override
    public void destory() {
        // Stops an active player but keeps it and its listener. The state becomes Stoped, so a
        // later play of any URL resets and reloads.
        if (mStatus == PlayerState.Started && mPlayer.isPlaying()) {
            mPlayer.stop();
            mStatus = PlayerState.Stoped;
        }
        
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#seekTo(int)
     */
    @Override
    public void seekTo(int mes) {
        
        if(mPlayer != null &&
           mStatus == PlayerState.Prepared ||
           mStatus == PlayerState.Started ||
           mStatus == PlayerState.Paused
           ){
            // The position is in milliseconds, as MediaPlayer.seekTo expects.
            mPlayer.seekTo(mes);
        }
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#setPlayerListener(com.valrorio.app.module.manager.player.IPlayerListener)
     */
    @Override
    public void setPlayerListener(IPlayerListener l) {
        this.mPlayerListener = l;
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#getListener()
     */
    @Override
    public IPlayerListener getListener() {
        return this.mPlayerListener;
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#exist()
     */
    @Override
    public void exist() {
        
        // The state becomes Stoped even when nothing was playing. After release the player is null
        // until getInstance or play calls initMediaPlayer, which builds a new one in Idle.
        if(mStatus == PlayerState.Started ||
          mStatus == PlayerState.Paused){
            mPlayer.stop();
        }
        
        mStatus = PlayerState.Stoped;
        
        if(mPlayer != null){
            mPlayer.release();
            mPlayer = null;
        }
    }
    
    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#isPause()
     */
    @Override
    public boolean isPause() {
        return mStatus == PlayerState.Paused;
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#isPlaying()
     */
    @Override
    public boolean isPlaying() {
        // The state is checked first, so after exist has released the player this returns false
        // without touching it.
        return mStatus == PlayerState.Started && mPlayer.isPlaying();
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#isComplete()
     */
    @Override
    public boolean isComplete() {
        return mStatus == PlayerState.Completed;
    }

    /* (non-Javadoc)
     * @see com.valrorio.app.module.manager.player.IPlayerManager#isStop()
     */
    @Override
    public boolean isStop() {
        return mStatus == PlayerState.Stoped;
    }
}
