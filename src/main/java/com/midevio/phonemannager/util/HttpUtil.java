package com.midevio.phonemannager.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Blocking form POSTs over HttpURLConnection, in the shape the Baidu AI REST APIs expect. Call
 * these off the main thread.
 */
public class HttpUtil {

    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    private HttpUtil() {
    }

    /**
     * POSTs params (already form-encoded) to requestUrl?access_token=accessToken and returns the
     * response body.
     */
    public static String post(String requestUrl, String accessToken, String params) throws Exception {
        String url = requestUrl + (requestUrl.contains("?") ? "&" : "?")
                + "access_token=" + URLEncoder.encode(accessToken == null ? "" : accessToken, "UTF-8");
        return postGeneralUrl(url, "application/x-www-form-urlencoded", params, "UTF-8");
    }

    /**
     * POSTs params as the body with the given Content-Type and charset and returns the response
     * body decoded with that charset. An HTTP error status still returns the body of the error
     * (the Baidu APIs describe errors in JSON there); an empty error body throws IOException.
     */
    public static String postGeneralUrl(String generalUrl, String contentType, String params, String encoding)
            throws Exception {
        String charset = encoding == null ? "UTF-8" : encoding;
        HttpURLConnection connection = (HttpURLConnection) new URL(generalUrl).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);

            byte[] body = (params == null ? "" : params).getBytes(charset);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
                out.flush();
            }

            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String result = in == null ? "" : readAll(in, charset);
            if (code >= 400 && result.isEmpty()) {
                throw new IOException("HTTP " + code + " from " + generalUrl);
            }
            return result;
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in, String charset) throws IOException {
        try (InputStream input = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(charset);
        }
    }
}
