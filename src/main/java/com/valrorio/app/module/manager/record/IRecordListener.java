/*
 * Callbacks for a recording's start, progress ticks, error text and finished file.
 */
package com.valrorio.app.module.manager.record;

/**
 * 录音监听器
 * 
 */
public interface IRecordListener {
    void recordStart();
    void recording(long time);
    void recordError(String error);
    void recordComplete(long length, String filePath);
}
