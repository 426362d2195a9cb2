/*
 * Records a spoken answer and plays it back, driven by a single button whose meaning depends on
 * the current ViewStatus. A click asks the record manager or the player manager to act. Those
 * managers call back through IRecordListener and IPlayerListener, and the callbacks move mStatus
 * and call refreshUIStatus to redraw the labels, time text and side buttons. The re-record and
 * complete buttons are only forwarded to a RecordBtnClickListener. The host reads the result
 * through getRecordFile and getLength, and starts a new take with rerecord.
 */
package com.valrorio.app.module.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.module.manager.player.IPlayerListener;
import com.valrorio.app.module.manager.player.IPlayerManager;
import com.valrorio.app.module.manager.player.PlayerManagerFactory;
import com.valrorio.app.module.manager.record.IRecordListener;
import com.valrorio.app.module.manager.record.IRecordManager;
import com.valrorio.app.module.manager.record.RecordManagerFactory;
import com.wendianshi.app.ask.R;

/**
 * 回答解答
 */
public class RecordView extends LinearLayout implements IRecordListener, IPlayerListener {

    public static final String TAG = RecordView.class.getSimpleName();

    private View rootView;

    private View mRecordBtn; // 录音按钮

    private TextView mTvRecordStatusTps;
    private TextView mTvRerecord; // 重新录制
    private TextView mTvComplete; // 完成

    private TextView mTvViewTip; // 时间说明
    private TextView mTvTime; // 时间显示

    private RecordBtnClickListener mRecordBtnClickListener;

    public void setRecordBtnClickListener(RecordBtnClickListener l) {
        this.mRecordBtnClickListener = l;
    }

    /**
     * Labels for the main button in each state. They are public and read on every refreshUIStatus,
     * so a change appears at the next state change.
     */
    public String mStrToRecord = "马上回答";
    public String mStrRecording = "点击停止\n录制...";
    public String mStrToPlay = "点击播放";
    public String mStrToPause = "点击暂停";

    // 状态
    private ViewStatus mStatus = ViewStatus.kRecordPrepared;
    // 录音管理
    private IRecordManager mRecordManager;
    // 播放管理
    private IPlayerManager mPlayerManager;

    /**
     * Set only in recordComplete and cleared by rerecord. It stays empty until a recording
     * finishes, and it is the path handed to the player on every play click.
     */
    private String recordFilePath = "";
    private long length = 0;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor no managers are created, and initView also skips the listeners and
        // the status refresh, so the preview only inflates the layout.
        if (!isInEditMode()) initManamger();
        initView(context);
    }

    private void initManamger() {
        mRecordManager = RecordManagerFactory.getRecordManager();
        mRecordManager.setRecordListener(this);
        mRecordManager.setLength(180);

        mPlayerManager = PlayerManagerFactory.getPlayerManager();
        mPlayerManager.setPlayerListener(this);
    }

    private void initView(Context context) {
        rootView = View.inflate(context, R.layout.mine_answer_detail_record, this);

        if (rootView != null) {
            mRecordBtn = rootView.findViewById(R.id.record_img_record_bg);
            mTvRecordStatusTps = ((TextView) rootView.findViewById(R.id.record_tv_record_tip));
            mTvRerecord = (TextView) rootView.findViewById(R.id.record_tv_rerecord);
            mTvComplete = (TextView) rootView.findViewById(R.id.record_tv_complete);

            mTvViewTip = (TextView) rootView.findViewById(R.id.record_tv_tip);
            mTvTime = (TextView) rootView.findViewById(R.id.record_tv_tip_time);
        }

        if (!isInEditMode()) {
            refreshUIStatus(mStatus);
            setEvent();
        }
    }

    private void setEvent() {
        // Clicks never change mStatus themselves; they only ask a manager to act, and the state
        // moves when that manager calls back through recordStart, recordComplete, playStart,
        // playPause or playStop. For example, a click in kRecording calls stop, and the UI changes
        // once recordComplete arrives.
        mRecordBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mStatus) {
                    case kRecordPrepared:
                        mRecordManager.start();
                        break;
                    case kRecording:
                        mRecordManager.stop();
                        break;
                    case kRecordComplete:
                    case kPlayPrepared:
                    case kPlayPaused:
                        // The completed, stopped and paused states all go through play with the
                        // stored file path.
                        mPlayerManager.play(recordFilePath);
                        break;
                    case kPlaying:
                        mPlayerManager.pause();
                        break;
                    default:
                        break;
                }
            }
        });
        mTvRerecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecordBtnClickListener != null) {
                    mRecordBtnClickListener.onRerecordBtnClick(v);
                }
            }
        });
        mTvComplete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecordBtnClickListener != null) {
                    mRecordBtnClickListener.onCompleteBtnClick(v);
                }
            }
        });
    }

    private void refreshUIStatus(ViewStatus status) {
        switch (status) {
            case kRecordPrepared:
                setStatusTip(mStrToRecord);
                break;
            case kRecording:
                setStatusTip(mStrRecording);
                break;
            case kRecordComplete:
                setStatusTip(mStrToPlay);
                break;
            case kPlayPrepared:
                setStatusTip(mStrToPlay);
                break;
            case kPlayPaused:
                setStatusTip(mStrToPlay);
                break;
            case kPlaying:
                setStatusTip(mStrToPause);
                break;
            default:
                break;
        }
        // Re-record and complete are offered only in kRecordComplete, kPlayPrepared and
        // kPlayPaused, that is, once a recording exists and neither recording nor playback is
        // running.
        if (mStatus == ViewStatus.kRecordPrepared || mStatus == ViewStatus.kRecording || mStatus == ViewStatus.kPlaying) {
            mTvRerecord.setVisibility(GONE);
            mTvComplete.setVisibility(GONE);
        } else {
            mTvRerecord.setVisibility(VISIBLE);
            mTvComplete.setVisibility(VISIBLE);
        }
        // The explanatory tip shows only in kRecordPrepared; in every other state the time text
        // takes its place.
        if (mStatus == ViewStatus.kRecordPrepared) {
            mTvViewTip.setVisibility(VISIBLE);
            mTvTime.setVisibility(GONE);
        } else {
            mTvViewTip.setVisibility(GONE);
            mTvTime.setVisibility(VISIBLE);
        }
        // While recording, the time is drawn red at the text_28 size; all other states use gray at
        // text_30.
        if (mStatus == ViewStatus.kRecording) {
            mTvTime.setTextColor(getContext().getResources().getColor(R.color.text_red));
            mTvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.text_28));
        } else {
            mTvTime.setTextColor(getContext().getResources().getColor(R.color.text_gray));
            mTvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.text_30));
        }
    }

    private void setStatusTip(String tip) {
        if (tip != null) {
            mTvRecordStatusTps.setText(tip);
        }
    }

    @Override
    public void recordError(String msg) {
        Log.i(TAG, msg);
    }

    @Override
    public void recordComplete(long timeLength, String filePath) {
        mStatus = ViewStatus.kRecordComplete;
        recordFilePath = filePath;
        length = timeLength;

        StringBuilder sBuilder = new StringBuilder(String.valueOf(timeLength)).append("\"");
        mTvTime.setText(sBuilder.toString());

        Log.i(TAG, timeLength + "秒");
        Log.i(TAG, filePath);

        refreshUIStatus(mStatus);
    }

    @Override
    public void recording(long remainTime) {
        // Shows the remaining time reported by the record manager in the same form; for example,
        // 12 becomes 12".
        StringBuilder sBuilder = new StringBuilder(String.valueOf(remainTime)).append("\"");
        mTvTime.setText(sBuilder.toString());
    }

    @Override
    public void recordStart() {
        Log.i(TAG, "recordStart");
        if (mStatus != ViewStatus.kRecording) {
            mStatus = ViewStatus.kRecording;
        }
        refreshUIStatus(mStatus);
    }

    @Override
    public void playStart() {
        Log.i(TAG, "playStart");
        if (mStatus != ViewStatus.kPlaying) {
            mStatus = ViewStatus.kPlaying;
        }
        refreshUIStatus(mStatus);
    }

    @Override
    public void playPause() {
        Log.i(TAG, "playPause");
        mStatus = ViewStatus.kPlayPaused;
        refreshUIStatus(mStatus);
    }

    @Override
    public void playStop() {
        Log.i(TAG, "playStop");
        // After a stop, the next click plays the file again, and the re-record and complete
        // buttons become visible.
        mStatus = ViewStatus.kPlayPrepared;
        refreshUIStatus(mStatus);
    }

    @Override
    public void setDuration(int duration) {
        Log.i(TAG, "setDuration：" + duration + "秒");
    }

    @Override
    public void setCurProgress(int curPosition) {
        // Integer division by 1000 drops the fraction; for example, a position of 2500 shows as
        // 2".
        StringBuilder sBuilder = new StringBuilder(String.valueOf((curPosition / 1000))).append("\"");
        mTvTime.setText(sBuilder.toString());
        Log.i(TAG, "setCurProgress：" + curPosition + "秒");
    }

    public String getRecordFile() {
        return recordFilePath;
    }

    public long getLength() {
        return length;
    }

    /**
     * Clears the stored path and sets kRecordPrepared without a refresh, so the simulated click
     * takes the start branch. The UI updates when recordStart comes back. length keeps its old
     * value until the next recordComplete.
     */
    public void rerecord() {
        recordFilePath = "";
        mStatus = ViewStatus.kRecordPrepared;
        mRecordBtn.performClick();
    }


    /**
     * A take moves from prepared to recording to complete, and the player callbacks then move it
     * among play-prepared, playing and paused.
     */
    private enum ViewStatus {
        kRecordPrepared,
        kRecording,
        kRecordComplete,
        kPlayPrepared,
        kPlaying,
        kPlayPaused,
    }

    /**
     * Taps on the re-record and complete text buttons are forwarded here. The view does not act on
     * them itself, so a host that wants a new take calls rerecord.
     */
    public interface RecordBtnClickListener {
        void onRerecordBtnClick(View v);

        void onCompleteBtnClick(View v);
    }

}
