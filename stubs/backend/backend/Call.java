// Stand-in for the app's backend server, which can't be had: one HTTP request as an endpoint sees
// it: path, JSON body, query string, multipart fields and files.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Call {

    private final String method;
    private final String path;
    private final JsonObject body;
    private final String rawBody;
    private final Map<String, String> query;
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileNames = new LinkedHashMap<>();
    private Map<String, String> pathParams = Collections.emptyMap();
    private String message = "ok";

    /**
     * @param path        the request path without leading '/' and without query
     * @param rawQuery    the undecoded query string, or null
     * @param contentType the Content-Type header, or null
     */
    Call(String method, String path, String rawQuery, String contentType, byte[] content) {
        this.method = method == null ? "GET" : method.toUpperCase(Locale.ROOT);
        this.path = Router.normalize(path);
        this.query = parseForm(rawQuery);
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        JsonObject json = new JsonObject();
        String text = "";
        if (type.startsWith("multipart/")) {
            parseMultipart(content, boundary(contentType));
        } else if (content != null && content.length > 0) {
            text = new String(content, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                fields.putAll(parseForm(text));
            } else {
                try {
                    JsonElement element = JsonParser.parseString(text);
                    if (element.isJsonObject()) {
                        json = element.getAsJsonObject();
                    }
                } catch (RuntimeException notJson) {
                    // neither JSON nor form: only raw() has it
                }
            }
        }
        this.body = json;
        this.rawBody = text;
    }

    String path() {
        return path;
    }

    String method() {
        return method;
    }

    /**
     * A request value: the JSON body's key (any case), then the query string, then multipart or
     * form fields, then "{name}" path segments. Arrays and objects come back as JSON text.
     *
     * @return null if absent
     */
    String param(String key) {
        if (key == null) {
            return null;
        }
        JsonElement element = body.get(key);
        if (element == null) {
            for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(key)) {
                    element = entry.getValue();
                    break;
                }
            }
        }
        if (element != null) {
            if (element.isJsonNull()) {
                return null;
            }
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }
        String value = lookup(query, key);
        if (value == null) {
            value = lookup(fields, key);
        }
        if (value == null) {
            value = lookup(pathParams, key);
        }
        return value;
    }

    /** The first of these keys that has a non-empty value (aliases for keys the app may spell either way). */
    String first(String... keys) {
        for (String key : keys) {
            String value = param(key);
            if (value != null && !value.trim().isEmpty()) {
                return value.trim();
            }
        }
        return null;
    }

    /** The JSON body (an empty object if the body is not a JSON object). */
    JsonObject body() {
        return body;
    }

    /** The request body as text (empty for multipart). */
    String raw() {
        return rawBody;
    }

    /**
     * Multipart file parts by part name. A name that repeats (several "file" parts) is kept as
     * "file", "file#2", "file#3"... in the order sent.
     */
    Map<String, byte[]> files() {
        return files;
    }

    /** Multipart part name (as in files()) to the file name sent with it. */
    Map<String, String> fileNames() {
        return fileNames;
    }

    /** Replaces the success envelope's "message" ("ok" by default); the app toasts it on some screens. */
    void message(String message) {
        this.message = message == null ? "ok" : message;
    }

    String message() {
        return message;
    }

    void pathParams(Map<String, String> values) {
        this.pathParams = values == null ? Collections.emptyMap() : values;
    }

    /** An answer sent as it is, without the JSON envelope (web pages, files). */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;

        Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes == null ? new byte[0] : bytes;
        }

        Raw(String contentType, byte[] bytes) {
            this(200, contentType, bytes);
        }

        static Raw html(int status, String html) {
            return new Raw(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String lookup(Map<String, String> map, String key) {
        String value = map.get(key);
        if (value != null) {
            return value;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.putIfAbsent(decode(name), decode(value));
        }
        return values;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring("boundary=".length()).trim();
                if (b.length() > 1 && b.startsWith("\"") && b.endsWith("\"")) {
                    b = b.substring(1, b.length() - 1);
                }
                return b;
            }
        }
        return null;
    }

    private void parseMultipart(byte[] content, String boundary) {
        if (content == null || boundary == null || boundary.isEmpty()) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(content, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < content.length && content[start] == '-' && content[start + 1] == '-') {
                return; // closing delimiter
            }
            start = skipLineEnd(content, start);
            int next = indexOf(content, delimiter, start);
            if (next < 0) {
                return;
            }
            int end = next;
            if (end >= 2 && content[end - 2] == '\r' && content[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && content[end - 1] == '\n') {
                end -= 1;
            }
            readPart(content, start, Math.max(start, end));
            pos = next;
        }
    }

    private void readPart(byte[] content, int start, int end) {
        int headerEnd = indexOf(content, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int bodyStart;
        if (headerEnd >= 0 && headerEnd < end) {
            bodyStart = headerEnd + 4;
        } else {
            headerEnd = indexOf(content, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd >= end) {
                return;
            }
            bodyStart = headerEnd + 2;
        }
        String headers = new String(content, start, headerEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        for (String line : headers.split("\r?\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                continue;
            }
            name = dispositionValue(line, "name");
            fileName = dispositionValue(line, "filename");
        }
        if (name == null) {
            name = "file";
        }
        byte[] data = new byte[end - bodyStart];
        System.arraycopy(content, bodyStart, data, 0, data.length);
        if (fileName != null) {
            String key = name;
            for (int n = 2; files.containsKey(key); n++) {
                key = name + "#" + n;
            }
            files.put(key, data);
            fileNames.put(key, fileName);
        } else {
            fields.putIfAbsent(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    /** The value of name="..." (or name=...) in a Content-Disposition line. */
    private static String dispositionValue(String line, String attribute) {
        String lower = line.toLowerCase(Locale.ROOT);
        int from = 0;
        while (true) {
            int at = lower.indexOf(attribute + "=", from);
            if (at < 0) {
                return null;
            }
            char before = at == 0 ? ';' : lower.charAt(at - 1);
            from = at + attribute.length() + 1;
            if (before != ';' && before != ' ' && before != '\t') {
                continue; // e.g. "name=" inside "filename="
            }
            if (from < line.length() && line.charAt(from) == '"') {
                StringBuilder value = new StringBuilder();
                for (int i = from + 1; i < line.length(); i++) {
                    char c = line.charAt(i);
                    if (c == '\\' && i + 1 < line.length()) {
                        value.append(line.charAt(++i));
                    } else if (c == '"') {
                        break;
                    } else {
                        value.append(c);
                    }
                }
                return value.toString();
            }
            int stop = line.indexOf(';', from);
            return line.substring(from, stop < 0 ? line.length() : stop).trim();
        }
    }

    private static int skipLineEnd(byte[] content, int at) {
        if (at < content.length && content[at] == '\r') {
            at++;
        }
        if (at < content.length && content[at] == '\n') {
            at++;
        }
        return at;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
