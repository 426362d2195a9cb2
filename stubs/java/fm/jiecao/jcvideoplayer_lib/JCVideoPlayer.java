/*
 * Stand-in for the JieCao video player library (fm.jiecao.jcvideoplayer_lib, pre-4.6 API), not
 * served with this API here. A plain stand-in that only lets the app's code run: it decodes and
 * plays nothing. It keeps the player's states (normal, preparing, playing, pause, complete,
 * error): a click on the start button (播放, 暂停 while playing) moves from normal to playing
 * (through onPrepared()) and toggles playing and pause. Every video lasts 45 s: while playing, the
 * position moves on with the app's clock each second, reported through setProgressAndTime(), and
 * at the end the video is complete. Only one player plays at a time; releaseAllVideos() sets it
 * back to normal. Views are built in code.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public abstract class JCVideoPlayer extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** The player that is playing or paused, if any. */
    private static JCVideoPlayer sCurrentPlayer;

    public int mCurrentState = CURRENT_STATE_NORMAL;
    public TextView startButton;

    protected String mUrl;
    protected String mTitle;

    private SeekBar mProgressBar;
    private TextView mCurrentTimeView;
    private TextView mTotalTimeView;

    private static final int TICK = 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mPosition;
    private long mTickedAt;
    /** Moves a playing video on by the time passed on the app's clock, then completes it at its end. */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            mPosition = (int) Math.min(mPosition + now - mTickedAt, getDuration());
            mTickedAt = now;
            setProgressAndTime(mPosition * 100 / getDuration(), 100, mPosition, getDuration());
            // The progress callback may have paused or reset the video.
            if (mCurrentState != CURRENT_STATE_PLAYING) {
                return;
            }
            if (mPosition >= getDuration()) {
                setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
            } else {
                mHandler.postDelayed(this, TICK);
            }
        }
    };

    public JCVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        int pad = dp(8);

        startButton = new TextView(context);
        startButton.setTextColor(Color.WHITE);
        startButton.setGravity(Gravity.CENTER);
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48), Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(pad, 0, pad, 0);
        mCurrentTimeView = createTimeView(context);
        mTotalTimeView = createTimeView(context);
        mProgressBar = new SeekBar(context);
        mProgressBar.setMax(100);
        mProgressBar.setOnSeekBarChangeListener(this);
        bottom.addView(mCurrentTimeView);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bottom.addView(mTotalTimeView);
        addView(bottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        resetProgressAndTime();
        updateStartButton();
    }

    private TextView createTimeView(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(12);
        return tv;
    }

    protected int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Sets the video to show and returns the player to normal. Returns false and keeps the state
     * when this player is already playing or paused on the same url.
     */
    public boolean setUp(String url, String title) {
        if (sCurrentPlayer == this && mCurrentState != CURRENT_STATE_NORMAL && TextUtils.equals(url, mUrl)) {
            return false;
        }
        if (sCurrentPlayer == this) {
            sCurrentPlayer = null;
        }
        mUrl = url;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /**
     * Moves to a state and shows it.
     */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mHandler.removeCallbacks(mTick);
        if (state == CURRENT_STATE_PLAYING) {
            mTickedAt = SystemClock.uptimeMillis();
            mHandler.postDelayed(mTick, TICK);
        }
        if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR) {
            resetProgressAndTime();
        }
        updateStartButton();
    }

    private void updateStartButton() {
        startButton.setText(mCurrentState == CURRENT_STATE_PLAYING ? "暂停" : "播放");
        startButton.setVisibility(mCurrentState == CURRENT_STATE_PREPAREING ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v != startButton) {
            return;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_AUTO_COMPLETE:
            case CURRENT_STATE_ERROR:
                startPlay();
                break;
            case CURRENT_STATE_PLAYING:
                setStateAndUi(CURRENT_STATE_PAUSE);
                break;
            case CURRENT_STATE_PAUSE:
                setStateAndUi(CURRENT_STATE_PLAYING);
                break;
            default:
                break;
        }
    }

    /** Stops any other player, then prepares this one; nothing is decoded, so it is ready at once. */
    private void startPlay() {
        if (TextUtils.isEmpty(mUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        if (sCurrentPlayer != null && sCurrentPlayer != this) {
            sCurrentPlayer.setStateAndUi(CURRENT_STATE_NORMAL);
        }
        sCurrentPlayer = this;
        mPosition = 0;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        onPrepared();
    }

    /**
     * The video is ready: playing starts.
     */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        setProgressAndTime(0, 0, 0, getDuration());
    }

    /**
     * Shows the progress (percent), buffered part (percent) and times (ms).
     */
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        mProgressBar.setProgress(progress);
        mProgressBar.setSecondaryProgress(secProgress);
        mCurrentTimeView.setText(formatTime(currentTime));
        mTotalTimeView.setText(formatTime(totalTime));
    }

    private void resetProgressAndTime() {
        mProgressBar.setProgress(0);
        mProgressBar.setSecondaryProgress(0);
        mCurrentTimeView.setText(formatTime(0));
        mTotalTimeView.setText(formatTime(0));
    }

    /**
     * Length of the video in ms; 45 s for every video, since nothing is decoded.
     */
    public int getDuration() {
        return 45000;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            int duration = getDuration();
            mCurrentTimeView.setText(formatTime(duration * progress / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private static String formatTime(int ms) {
        int seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Sets the player that is playing or paused back to normal.
     */
    public static void releaseAllVideos() {
        if (sCurrentPlayer != null) {
            JCVideoPlayer player = sCurrentPlayer;
            sCurrentPlayer = null;
            player.setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }
}
