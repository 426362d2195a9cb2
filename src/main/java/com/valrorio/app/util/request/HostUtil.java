package com.valrorio.app.util.request;

/**
 * Joins the server's base URL and a request path with exactly one slash between them.
 */
public class HostUtil {

    public static String splicelHost(String host, String path) {
        String base = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        return base + "/" + (path.startsWith("/") ? path.substring(1) : path);
    }
}
