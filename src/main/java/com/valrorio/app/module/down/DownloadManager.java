package com.valrorio.app.module.down;

import com.valrorio.app.lib.util.NetHelper;

/**
 * Downloads a URL into a file.
 */
public interface DownloadManager {

    /**
     * Downloads url into the file at path and reports to listener on the calling thread. Blocks
     * until done, so call it off the main thread.
     */
    void download(String url, String path, NetHelper.DownLoadListener listener);
}
