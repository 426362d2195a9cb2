package com.valrorio.app.lib.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP downloads through HttpURLConnection.
 */
public class NetHelper {

    private static final int TIMEOUT_MILLIS = 15000;

    /**
     * Hears of one download. All calls come on the thread that runs the download.
     */
    public interface DownLoadListener {
        /** Bytes written so far and the whole size; only called when the server gives the size. */
        void update(int downLoadFileSize, int fileSize);

        void onStart();

        void onOver(boolean isSuccess);
    }

    /**
     * Downloads url into the file at path, creating its folders and replacing any file there.
     * Blocks until done, so call it off the main thread. A failed download deletes the partial
     * file. The listener may be null.
     */
    public static void downLoadToFile(String url, String path, DownLoadListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        boolean success = false;
        HttpURLConnection conn = null;
        InputStream in = null;
        File file = path != null ? new File(path) : null;
        try {
            if (url == null || file == null) {
                throw new IOException("no url or path");
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MILLIS);
            conn.setReadTimeout(TIMEOUT_MILLIS);
            conn.setRequestMethod("GET");
            conn.setInstanceFollowRedirects(true);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("http " + conn.getResponseCode());
            }
            in = conn.getInputStream();
            success = saveToFile(in, conn.getContentLength(), file, listener);
        } catch (IOException e) {
            success = false;
        } finally {
            close(in);
            if (conn != null) {
                conn.disconnect();
            }
            if (!success && file != null) {
                file.delete();
            }
        }
        if (listener != null) {
            listener.onOver(success);
        }
    }

    /**
     * Writes a download's body to file, telling the listener the progress when the size is known
     * (fileSize > 0). False when the body is shorter than the announced size.
     */
    public static boolean saveToFile(InputStream in, int fileSize, File file, DownLoadListener listener) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int downSize = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                downSize += len;
                if (listener != null && fileSize > 0) {
                    listener.update(downSize, fileSize);
                }
            }
            out.flush();
            return fileSize <= 0 || downSize == fileSize;
        } finally {
            close(out);
        }
    }

    private static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
