/*
 * Record manager whose five methods all do nothing: no audio is captured and the listener is never
 * called.
 */
package com.valrorio.app.module.manager.record;

public class EmptyRecordManager implements IRecordManager {
    
    @Override
    public void setLength(int length) {
    }

    @Override
    public void setFolder(String folderPath) {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void setRecordListener(IRecordListener l) {
    }
}
