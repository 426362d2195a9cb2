/*
 * Runs a blocking OkHttp GET and streams the body into the file through NetHelper.saveToFile, with
 * listener calls to onStart first and onOver last. A missing url or path, an unsuccessful status,
 * an empty body, an unparseable url or an IO error each end with success false. The stream and
 * response are closed in the finally block before the listener hears the result.
 */
package com.valrorio.app.module.down;

import com.valrorio.app.lib.util.NetHelper;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * DownloadManager on OkHttp 3. The file's folders are created, a file already there is replaced,
 * and a failed download deletes the partial file.
 */
public class Okhttp3DownManager implements DownloadManager {

    /**
     * One client is shared by all instances, so connections are reused. It allows 15 s to connect
     * and 30 s for each read.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    @Override
    public void download(String url, String path, NetHelper.DownLoadListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        boolean success = false;
        File file = path != null ? new File(path) : null;
        Response response = null;
        InputStream in = null;
        try {
            if (url == null || file == null) {
                // Thrown so that the null case takes the same cleanup path as a network failure.
                throw new IOException("no url or path");
            }
            Request request = new Request.Builder().url(url).get().build();
            Call call = CLIENT.newCall(request);
            response = call.execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("http " + response.code());
            }
            long contentLength = body.contentLength();
            // An unknown length (-1), or one too large for an int such as a 3 GB body, is passed
            // on as -1.
            int fileSize = contentLength > 0 && contentLength <= Integer.MAX_VALUE ? (int) contentLength : -1;
            in = body.byteStream();
            success = NetHelper.saveToFile(in, fileSize, file, listener);
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException: a url OkHttp cannot parse.
            success = false;
        } finally {
            // Closed before the delete, so the file is no longer being written when it is removed.
            close(in);
            close(response);
            if (!success && file != null) {
                file.delete();
            }
        }
        if (listener != null) {
            // Called after cleanup, so the listener sees the file already in its final state.
            listener.onOver(success);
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
