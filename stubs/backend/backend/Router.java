// Stand-in for the app's backend server, which can't be had: maps request paths to endpoints.
// Paths are matched without a leading '/' and ignoring case; "{name}" segments match any one
// segment (read back with Call.param(name)); a path with more segments than any route falls back
// to the longest route it starts with (the endpoint reads the rest from Call.path()).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class Router {

    private final Map<String, Endpoint> exact = new ConcurrentHashMap<>();
    private final List<Template> templates = new CopyOnWriteArrayList<>();

    /** @param path without leading '/', e.g. "api/task/GetPageData" (a leading '/' is ignored) */
    void add(String path, Endpoint endpoint) {
        String normalized = normalize(path);
        if (endpoint == null || normalized.isEmpty()) {
            throw new IllegalArgumentException("bad route: " + path);
        }
        if (normalized.contains("{")) {
            templates.add(new Template(normalized, endpoint));
            return;
        }
        if (exact.putIfAbsent(normalized.toLowerCase(Locale.ROOT), endpoint) != null) {
            throw new IllegalStateException("route registered twice: " + normalized);
        }
    }

    /** The endpoint for a request path, or null when no route matches. */
    Match find(String path) {
        String normalized = normalize(path);
        String key = normalized.toLowerCase(Locale.ROOT);
        Endpoint endpoint = exact.get(key);
        if (endpoint != null) {
            return new Match(endpoint, Collections.emptyMap());
        }
        String[] segments = normalized.split("/");
        for (Template template : templates) {
            Map<String, String> values = template.match(segments);
            if (values != null) {
                return new Match(template.endpoint, values);
            }
        }
        String prefix = key;
        int slash;
        while ((slash = prefix.lastIndexOf('/')) > 0) {
            prefix = prefix.substring(0, slash);
            endpoint = exact.get(prefix);
            if (endpoint != null) {
                return new Match(endpoint, Collections.emptyMap());
            }
        }
        return null;
    }

    /** The registered paths, for diagnostics. */
    List<String> paths() {
        List<String> paths = new ArrayList<>(exact.keySet());
        for (Template template : templates) {
            paths.add(String.join("/", template.segments));
        }
        Collections.sort(paths);
        return paths;
    }

    static String normalize(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    static final class Match {
        final Endpoint endpoint;
        final Map<String, String> pathParams;

        Match(Endpoint endpoint, Map<String, String> pathParams) {
            this.endpoint = endpoint;
            this.pathParams = pathParams;
        }
    }

    private static final class Template {
        final String[] segments;
        final Endpoint endpoint;

        Template(String path, Endpoint endpoint) {
            this.segments = path.split("/");
            this.endpoint = endpoint;
        }

        Map<String, String> match(String[] path) {
            if (path.length != segments.length) {
                return null;
            }
            Map<String, String> values = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    values.put(segment.substring(1, segment.length() - 1), path[i]);
                } else if (!segment.equalsIgnoreCase(path[i])) {
                    return null;
                }
            }
            return values;
        }
    }
}
