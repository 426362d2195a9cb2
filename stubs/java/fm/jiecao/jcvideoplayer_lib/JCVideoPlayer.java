/*
 * Stand-in for the JieCao video player library (fm.jiecao.jcvideoplayer_lib, pre-4.6 API), not
 * served with this API here. A plain stand-in that only lets the app's code run: it decodes and
 * plays nothing. It keeps the player's states (normal, preparing, playing, pause, complete,
 * error): a click on the start button moves from normal to playing (through onPrepared()) and
 * toggles playing and pause; the progress bar and times show what setProgressAndTime() is given.
 * Only one player plays at a time; releaseAllVideos() sets it back to normal. Views are built in
 * code.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
    public ImageView startButton;

    protected String mUrl;
    protected String mTitle;

    private SeekBar mProgressBar;
    private TextView mCurrentTimeView;
    private TextView mTotalTimeView;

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

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(dp(48), dp(48), Gravity.CENTER));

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
        if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR) {
            resetProgressAndTime();
        }
        updateStartButton();
    }

    private void updateStartButton() {
        startButton.setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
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
     * Length of the video in ms; 0 here, since nothing is decoded.
     */
    public int getDuration() {
        return 0;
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
