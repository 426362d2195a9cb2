/*
 * Records MP3 audio into a fixed file under the app temp directory and reports progress through an
 * IRecordListener. Callers set the length and listener, then call start. start prepares the file,
 * starts the recorder and launches either a countdown or a repeating elapsed-time timer. stop ends
 * the recorder, reports the duration and cancels whichever timer is running. The countdown also
 * calls stop on its own when it runs out. Durations are whole seconds worked out from the start
 * and end timestamps kept in fields.
 */
package com.valrorio.app.module.manager.record;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.buihha.audiorecorder.Mp3Recorder;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.util.StringUtil;
import com.valrorio.app.util.TimerHelper;

import java.io.File;
import java.io.IOException;

/**
 * 录音处理
 * 
 */
public class Mp3RecordManager implements IRecordManager {
    private final String FILE_PATH = "record";
    private String filePath;
    private long startTimeMillis;
    private long endTimeMillis;
    private Mp3Recorder mRecord;
    private IRecordListener mListenerl;
    /**
     * Recording limit in seconds. Zero or less means no limit, and elapsed time is reported
     * instead of remaining time.
     */
    private int timeLength;
    private CountDownTimer mCountDownTimer;
    private TimerHelper mTimperHelper;
    private String parentPath;

    public Mp3RecordManager() {
        parentPath = ApplicationData.getInstance().getTempDir() + FILE_PATH;
        mRecord = new Mp3Recorder(parentPath);
    }

    @Override
    public void setLength(int timeLength) {
        this.timeLength = timeLength;
    }

    @Override
    public void setFolder(String folderPath) {

    }
    
    private String getFileName() {
        String currDate = StringUtil.getCurrDate();
        String currMillis = String.valueOf(System.currentTimeMillis());
        return new StringBuilder(currDate).append("_").append(currMillis).append(".mp3").toString();
    }
    
    @Override
    public void start() {
        // The file name is the same on every call, so the filePath that stop later reports is
        // identical across recordings.
        String fileName = "record.mp3";

        filePath = new StringBuilder(parentPath).append("/").append(fileName).toString();
        // 未设置监听时，即使创建文件失败也继续录音
        if (!createFile(filePath) && mListenerl != null) {
            mListenerl.recordError("创建文件失败！"); 
        } else {
            mRecord.setRecordFileName(fileName);
            // Both timestamps are cleared first, so if startRecording throws, startTimeMillis
            // stays zero.
            endTimeMillis = startTimeMillis = 0L;
            try {
                mRecord.startRecording();
                startCountDownTimer(timeLength);
                // Taken only after startRecording has returned and the timer has been launched.
                startTimeMillis = System.currentTimeMillis();
                if (mListenerl != null) {
                    mListenerl.recordStart();
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (mListenerl != null) {
                    mListenerl.recordError("录音失败！");
                }
            }
        }
    }
    
    /**
     * A positive length counts down: for example 30 gives a 30000 ms timer that ticks each second
     * and reports the seconds left. Otherwise a TimerHelper reports elapsed seconds every 200 ms
     * until stop.
     */
    private void startCountDownTimer(int length) {
        if (length > 0) {
            mCountDownTimer = new CountDownTimer(length * 1000, 1000L) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (mListenerl != null) {
                        // Integer division floors the remainder, so 29400 ms left is reported as
                        // 29.
                        mListenerl.recording((millisUntilFinished / 1000L));
                    }
                }

                @Override
                public void onFinish() {
                    // Running out goes through the same stop path as a manual stop, so the
                    // listener still gets recordComplete with the final duration.
                    stop(); 
                }
            };
            mCountDownTimer.start();
        } else {
            mTimperHelper = new TimerHelper(new TimerHelper.Task() {
                
                @Override
                public void doTask() {
                    long currentTime = System.currentTimeMillis();
                    if (mListenerl != null) {
                        mListenerl.recording(audioDuration(currentTime, startTimeMillis));
                    }
                }
            }, 0L, 200L);
            mTimperHelper.start();
        }
    }
    
    /**
     * Returns false for an empty path or when the parent folder neither exists nor can be made. A
     * file that already exists counts as success.
     */
    private boolean createFile(String filePath) {
        boolean result = false;
        if (!TextUtils.isEmpty(filePath)) {
            boolean canCreate = false;
            File file = new File(filePath);
            File parent = file.getParentFile();
            if (parent.exists()) {
                canCreate = true;
            } else {
                canCreate = parent.mkdirs();
            }
            if (canCreate) {
                if (!file.exists()) {
                    try {
                       result =  file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // 创建时发生异常仍视为成功
                        result = true;
                    }
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public void stop() {
        if (mRecord != null) {
            try {
                // The end stamp is taken only after the recorder stops. If stopRecording throws,
                // recordError is sent instead of recordComplete, and the timers are still stopped
                // below.
                mRecord.stopRecording();
                endTimeMillis = System.currentTimeMillis();
                if (mListenerl != null) {
                    mListenerl.recordComplete(audioDuration(endTimeMillis, startTimeMillis), filePath);
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (mListenerl != null) {
                    mListenerl.recordError("录音失败！");
                }
            }
        }
        // Both timers are checked because start creates one or the other depending on the length.
        if (mTimperHelper != null) {
            mTimperHelper.stop();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
    
    /**
     * Whole seconds between the two stamps, floored: a start of 1000 and an end of 4500 give 3. An
     * end at or before the start gives 0.
     */
    private long audioDuration(long endTime, long startTime) {
        return endTime > startTime ? (endTime - startTime) / 1000 : 0L;
    }

    @Override
    public void setRecordListener(IRecordListener l) {
        mListenerl = l;
    }

}
