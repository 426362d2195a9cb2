/*
 * Stand-in for the Mp3Recorder library (com.buihha.audiorecorder), not served with this API here.
 * A plain stand-in that only lets the app's code run: it records nothing from a microphone. Between
 * startRecording() and stopRecording() it only keeps time; stopRecording() writes a small valid
 * but silent MP3 file (silent MPEG-1 Layer III frames, 44.1 kHz mono, 32 kbit/s, as long as the
 * recording lasted) as <dir>/<record file name>, so the app has a file to upload.
 */
package com.buihha.audiorecorder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Mp3Recorder {

    /** One frame holds 1152 samples at 44100 Hz. */
    private static final double FRAME_MILLIS = 1152 * 1000.0 / 44100;
    /** 144 * 32000 / 44100 bytes, no padding. */
    private static final int FRAME_BYTES = 104;
    /** Sync, MPEG-1, Layer III, no CRC; 32 kbit/s, 44100 Hz, no padding; mono. */
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x10, (byte) 0xC0};

    private final String mDir;
    private String mFileName = "record.mp3";
    private boolean mRecording = false;
    private long mStartMillis;

    public Mp3Recorder(String dir) {
        this.mDir = dir;
    }

    public void setRecordFileName(String fileName) {
        this.mFileName = fileName;
    }

    /**
     * Starts a recording; the folder is created when missing. Does nothing while recording.
     */
    public void startRecording() throws IOException {
        if (mRecording) {
            return;
        }
        File dir = new File(mDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create folder " + mDir);
        }
        mStartMillis = System.currentTimeMillis();
        mRecording = true;
    }

    /**
     * Ends the recording and writes the silent MP3 file. Does nothing when not recording.
     */
    public void stopRecording() throws IOException {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        long millis = Math.max(0L, System.currentTimeMillis() - mStartMillis);
        int frames = Math.max(1, (int) Math.ceil(millis / FRAME_MILLIS));
        byte[] frame = new byte[FRAME_BYTES];
        System.arraycopy(FRAME_HEADER, 0, frame, 0, FRAME_HEADER.length);
        // Side information and main data stay zero: no sound.
        OutputStream out = new BufferedOutputStream(new FileOutputStream(new File(mDir, mFileName)));
        try {
            for (int i = 0; i < frames; i++) {
                out.write(frame);
            }
        } finally {
            out.close();
        }
    }
}
