package com.wendianshi.app.ask.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server, which is not available here: a small HTTP server on
 * 127.0.0.1 that answers {@code POST <base>/<path>} in the reply format the app's
 * {@code lib.net.Post} reads ({"success", "errCode", "errMsg", "data"}).
 * <ul>
 * <li>{@code <data dir>/<path>.json} present: its content is the reply's payload ("data"); a file
 * holding an object with {@code "success": false} is sent as the whole reply, so failures and
 * error codes can be tried;</li>
 * <li>otherwise: an empty success.</li>
 * </ul>
 * It keeps every request it received (path and parameters; a file part as its file name and
 * size) and prints a line for each.
 * <p>
 * Run alone: {@code StubServer [dataDir] [port]} (defaults: stubs/server/data, 8089).
 */
public final class StubServer {

    public static final String BASE = "/ask/m";

    /** One request that reached the server. */
    public static final class Received {
        public final String path;
        public final Map<String, String> params;

        Received(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        @Override
        public String toString() {
            return path + " " + params;
        }
    }

    private final HttpServer mServer;
    private final File mDataDir;
    private final List<Received> mReceived = Collections.synchronizedList(new ArrayList<Received>());
    private volatile boolean mQuiet;

    public StubServer(File dataDir, int port) throws IOException {
        mDataDir = dataDir;
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext(BASE + "/", this::handle);
    }

    public static StubServer start(File dataDir) throws IOException {
        // Port 0 lets the system pick a free port; getBaseUrl reads back the port actually bound.
        StubServer server = new StubServer(dataDir, 0);
        server.mServer.start();
        return server;
    }

    /** The base URL the app is pointed at: http://127.0.0.1:PORT/ask/m */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + BASE;
    }

    public void setQuiet(boolean quiet) {
        mQuiet = quiet;
    }

    public List<Received> getReceived() {
        synchronized (mReceived) {
            return new ArrayList<>(mReceived);
        }
    }

    /** The last request to path, or null. */
    public Received last(String path) {
        List<Received> all = getReceived();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length() + 1);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> params = type != null && type.startsWith("multipart/form-data")
                ? parseMultipart(body, type.substring(type.indexOf("boundary=") + 9))
                : parseForm(new String(body, StandardCharsets.UTF_8));
        Received received = new Received(path, params);
        mReceived.add(received);
        if (!mQuiet) {
            System.out.println("[server] POST " + received);
        }
        byte[] reply;
        int status = 200;
        // The request is recorded before this check, so a non-POST request or a path containing
        // ".." still appears in getReceived, though it gets status 405.
        if (!"POST".equals(exchange.getRequestMethod()) || path.contains("..")) {
            status = 405;
            reply = "{\"success\":false,\"errCode\":405,\"errMsg\":\"POST only\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
        } else {
            reply = reply(path).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private String reply(String path) throws IOException {
        File file = new File(mDataDir, path + ".json");
        if (!file.isFile()) {
            return "{\"success\":true,\"errCode\":0,\"errMsg\":\"\",\"data\":null}";
        }
        String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        // Whitespace is removed before matching, so a file holding {"success": false, "errCode":
        // 3} is sent as the whole reply, while [1,2] is wrapped as data.
        if (content.startsWith("{") && content.replaceAll("\\s", "").contains("\"success\":false")) {
            return content;
        }
        return "{\"success\":true,\"errCode\":0,\"errMsg\":\"\",\"data\":" + content + "}";
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    /** Text parts by name; a file part as "file NAME (N bytes)". */
    private static Map<String, String> parseMultipart(byte[] body, String boundary) {
        Map<String, String> params = new LinkedHashMap<>();
        // ISO-8859-1 maps each byte to one char, so a file part's length counts its bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name == null) {
                continue;
            }
            params.put(name, fileName != null
                    ? "file " + fileName + " (" + content.length() + " bytes)"
                    : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String attribute(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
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

    public static void main(String[] args) throws IOException {
        File dataDir = new File(args.length > 0 ? args[0] : "stubs/server/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        StubServer server = new StubServer(dataDir, port);
        server.mServer.start();
        System.out.println("stand-in server at " + server.getBaseUrl() + ", data from " + dataDir.getAbsolutePath());
    }
}
