/*
 * Returns a new Mp3RecordManager on every call, typed as IRecordManager.
 */
package com.valrorio.app.module.manager.record;

/**
 * RecordManager工厂
 * 
 */
public class RecordManagerFactory {
    
    public static IRecordManager getRecordManager() {
        return new Mp3RecordManager();
    }
}
