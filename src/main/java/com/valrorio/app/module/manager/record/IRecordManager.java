/*
 * Sets a recorder's length, folder and listener, then starts and stops recording.
 */
package com.valrorio.app.module.manager.record;

/**
 * 录音处理
 * 
 */
public interface IRecordManager {
    void setLength(int length);
    void setFolder(String folderPath);
    void setRecordListener(IRecordListener l);
    void start();
    void stop();

}
