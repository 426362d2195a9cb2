/*
 * Sends one POST request off the main thread and delivers the parsed reply back on the main
 * thread. doPost calls onStart on the caller's thread, runs execute on a shared cached thread
 * pool, and posts the result through a main-looper Handler; upload progress is posted the same way
 * from the write loop. The body is URL-encoded form text when no file params are set and multipart
 * otherwise, built whole in memory before the connection opens. Set the params, file params and
 * listener before doPost, because the worker reads them while running.
 */
package com.valrorio.app.lib.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * POSTs form parameters, and files as multipart parts, to a URL on a background thread. The
 * listener hears of the start, the upload progress and the result on the main thread.
 * <p>
 * The server replies with a JSON object: {"success": true|false, "errCode": int, "errMsg": text,
 * "data": payload}.
 */
public class Post {

    public interface FullListener {
        void onStart();

        void onProgress(long curr, long max);

        void onResult(NetData result);
    }

    public static class ParamNameValuePair {
        private final String name;
        private final String value;

        public ParamNameValuePair(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Shared by all instances; a cached pool starts a new thread when none is idle, so concurrent
     * posts do not wait for each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Used for both connecting and reading; an expired timeout ends in the network-failure result.
     */
    private static final int TIMEOUT_MILLIS = 15000;
    private static final String BOUNDARY = "----PostFormBoundary7MA4YWxkTrZu0gW";

    /**
     * Every listener callback except onStart goes through this handler, so that listener code runs
     * on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final String mUrl;
    private List<ParamNameValuePair> mParams = new ArrayList<>();
    private List<ParamNameValuePair> mFileParams = new ArrayList<>();
    private FullListener mListener;

    public Post(String url) {
        mUrl = url;
    }

    public void setParams(List<ParamNameValuePair> params) {
        // Null becomes an empty list, so the body builders never see null.
        mParams = params != null ? params : new ArrayList<ParamNameValuePair>();
    }

    /** Each value is the path of a file to upload under the pair's name. */
    public void setFileParams(List<ParamNameValuePair> fileParams) {
        mFileParams = fileParams != null ? fileParams : new ArrayList<ParamNameValuePair>();
    }

    public void setFullListener(FullListener listener) {
        mListener = listener;
    }

    public void doPost() {
        if (mListener != null) {
            mListener.onStart();
        }
        // The listener field is read again on the main thread when the result arrives, so
        // whichever listener is set then is the one told.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final NetData result = execute();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onResult(result);
                        }
                    }
                });
            }
        });
    }

    private NetData execute() {
        HttpURLConnection conn = null;
        try {
            // The body is built before connecting, so an unreadable file fails before any
            // connection is opened.
            byte[] body = hasFiles() ? multipartBody() : formBody();
            conn = (HttpURLConnection) new URL(mUrl).openConnection();
            conn.setConnectTimeout(TIMEOUT_MILLIS);
            conn.setReadTimeout(TIMEOUT_MILLIS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", hasFiles()
                    ? "multipart/form-data; boundary=" + BOUNDARY
                    : "application/x-www-form-urlencoded; charset=UTF-8");
            // Fixed-length streaming sends bytes as they are written instead of buffering the
            // whole body in the connection, so progress follows real writes.
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            int chunk = 8192;
            // Writes in 8192-byte chunks and reports after each: a 20000-byte body writes 8192,
            // 8192 and 3616 bytes and reports 8192, 16384 and 20000 of 20000. An empty body writes
            // and reports nothing.
            for (int off = 0; off < body.length; off += chunk) {
                out.write(body, off, Math.min(chunk, body.length - off));
                progress(Math.min(off + chunk, body.length), body.length);
            }
            out.close();
            // Any status other than 200 fails with the status as errCode and no payload, without
            // reading the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new NetData(false, conn.getResponseCode(), "服务器错误(" + conn.getResponseCode() + ")", null);
            }
            return parse(new String(readAll(conn.getInputStream()), "UTF-8"));
        } catch (IOException e) {
            // Connection, timeout and read failures, and a missing upload file, all map to
            // ERR_CODE_NETWORK with no payload.
            return new NetData(false, NetData.ERR_CODE_NETWORK, "网络连接失败，请稍后重试", null);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Reads the server's reply; text that is not a reply object counts as a failure. */
    static NetData parse(String text) {
        try {
            // Text that is not a JSON object, such as an array or malformed text, throws here and
            // falls to the catch.
            JsonObject reply = new JsonParser().parse(text).getAsJsonObject();
            // A missing success counts as failure; a missing or null errCode becomes 0, and a
            // missing or null errMsg becomes "".
            boolean success = reply.has("success") && reply.get("success").getAsBoolean();
            int errCode = reply.has("errCode") && !reply.get("errCode").isJsonNull() ? reply.get("errCode").getAsInt() : 0;
            String errMsg = reply.has("errMsg") && !reply.get("errMsg").isJsonNull() ? reply.get("errMsg").getAsString() : "";
            JsonElement data = reply.get("data");
            // The payload is kept as JSON text: data {"id":1} gives the text {"id":1}, a string
            // payload keeps its quote marks, and a missing or null data gives null.
            return new NetData(success, errCode, errMsg, data == null || data.isJsonNull() ? null : data.toString());
        } catch (RuntimeException e) {
            // Also catches a field of the wrong kind, such as an errCode that is an object.
            return new NetData(false, NetData.ERR_CODE_NETWORK, "服务器返回的数据无法识别", null);
        }
    }

    private void progress(final long curr, final long max) {
        // Progress and the result are posted to the same handler from the same worker, so every
        // progress call arrives before the result.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onProgress(curr, max);
                }
            }
        });
    }

    private boolean hasFiles() {
        return !mFileParams.isEmpty();
    }

    private byte[] formBody() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (ParamNameValuePair p : mParams) {
            // The '&' goes only between pairs: one pair gives a=1, and no pairs give an empty
            // body.
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Names and values are UTF-8 percent-encoded with spaces as '+', and a null value is
            // sent empty: name "a b" with a null value gives a+b=.
            sb.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(p.getValue() != null ? p.getValue() : "", "UTF-8"));
        }
        return sb.toString().getBytes("UTF-8");
    }

    private byte[] multipartBody() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (ParamNameValuePair p : mParams) {
            // Each text field becomes its own part, with a null value sent as empty text; all
            // fields come before the files.
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + p.getName()
                    + "\"\r\n\r\n" + (p.getValue() != null ? p.getValue() : "") + "\r\n").getBytes("UTF-8"));
        }
        for (ParamNameValuePair p : mFileParams) {
            // A file pair with no path is left out of the body entirely.
            if (p.getValue() == null) {
                continue;
            }
            File file = new File(p.getValue());
            // The filename is only the last path segment, and every file is labelled
            // application/octet-stream.
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + p.getName()
                    + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                    .getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            try {
                // The whole file is read into memory before it joins the body.
                out.write(readAll(in));
            } finally {
                in.close();
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        // The boundary with two trailing dashes closes the multipart body.
        out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
