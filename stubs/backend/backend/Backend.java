// Stand-in for the app's backend server, which can't be had: starts the replacement, an HTTP
// server on http://localhost:8686/ (the app's API, answered in the app's envelope
// {"code","message","data","status","action"}) and a websocket server on ws://localhost:8687/,
// both on loopback only. Tests call ensureStarted(); `java backend.Backend` runs it by hand.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {

    static final int HTTP_PORT = 8686;
    static final int WS_PORT = 8687;
    /** The base URL the app is configured with (res/values/server.xml). */
    static final String HTTP_URL = "http://localhost:" + HTTP_PORT + "/";
    static final String WS_URL = "ws://localhost:" + WS_PORT + "/";

    /**
     * Set once the ports are bound. Robolectric loads these classes again in every sandbox, so a
     * static field can't tell; the system property is one per JVM.
     */
    private static final String STARTED_PROPERTY = "backend.started";
    /** A string literal is one object JVM-wide, whatever class loader: a lock for all sandboxes. */
    private static final String START_LOCK = "backend.start.lock";

    /** Gson for the answers: null fields are left out, non-ASCII and HTML characters kept as they are. */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static Router router;
    private static List<Module> modules;
    private static WsServer ws;

    private Backend() {
    }

    /** Starts the servers unless this JVM already has (in this or another class loader). */
    public static synchronized void ensureStarted() {
        synchronized (START_LOCK) {
            if (System.getProperty(STARTED_PROPERTY) != null) {
                return;
            }
            try {
                start();
                System.setProperty(STARTED_PROPERTY, "true");
            } catch (BindException e) {
                // Another process (e.g. one started by hand) already serves these ports: use it.
                System.err.println("backend: ports " + HTTP_PORT + "/" + WS_PORT
                        + " already in use, using the server that holds them");
                System.setProperty(STARTED_PROPERTY, "external");
            } catch (Exception e) {
                throw new IllegalStateException("backend failed to start", e);
            }
        }
    }

    /** Starts the servers and blocks. */
    public static void main(String[] args) throws InterruptedException {
        ensureStarted();
        if ("true".equals(System.getProperty(STARTED_PROPERTY))) {
            System.out.println("backend: HTTP on " + HTTP_URL + ", websocket on " + WS_URL);
        }
        Object forever = new Object();
        synchronized (forever) {
            while (true) {
                forever.wait();
            }
        }
    }

    /** Every group of endpoints the replacement serves (a new module is added here). */
    private static List<Module> modules() {
        return new ArrayList<>(Arrays.<Module>asList(
                new UserModule(),
                new PayModule(),
                new UploadModule(),
                new KnowledgeModule(),
                new TaskModule(),
                new OcrModule()));
    }

    private static void start() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        Router r = new Router();
        List<Module> list = modules();
        for (Module module : list) {
            module.register(r);
        }
        registerTestRoutes(r);

        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, HTTP_PORT), 50);
        WsServer socket = new WsServer(new InetSocketAddress(loopback, WS_PORT));
        try {
            socket.startAndWait();
        } catch (Exception e) {
            http.stop(0);
            throw e;
        }
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-http");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", Backend::handle);
        http.start();
        router = r;
        modules = list;
        ws = socket;
    }

    /** The websocket server (for the modules that push to the app). */
    static WsServer websocket() {
        return ws;
    }

    private static void registerTestRoutes(Router r) {
        r.add("test/reset", call -> {
            awaitQuiet();
            Store.get().reset();
            for (Module module : modules) {
                module.reset();
            }
            if (ws != null) {
                ws.reset();
            }
            return "ok";
        });
        r.add("test/wsMessages", call -> ws.messages());
        r.add("test/wsSend", call -> {
            String text = call.first("text", "message", "msg");
            if (text == null) {
                throw new ApiException("text is required");
            }
            return ws.push(text);
        });
        r.add("test/routes", call -> router.paths());
    }

    /** Requests of the app under way, and when the last one ended (test/reset waits for quiet). */
    private static final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private static volatile long lastRequestEnd;

    /**
     * Lets requests that an earlier test's background threads still have under way land before
     * the data is cleared: waits until none has run for 300 ms (3 s at most).
     */
    private static void awaitQuiet() {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end
                && (inFlight.get() > 0 || System.currentTimeMillis() - lastRequestEnd < 300)) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        boolean app = !exchange.getRequestURI().getPath().startsWith("/test/");
        if (app) {
            inFlight.incrementAndGet();
        }
        try {
            java.net.URI uri = exchange.getRequestURI();
            String rawPath = uri.getRawPath() == null ? "" : uri.getRawPath();
            if (uri.getScheme() == null && uri.getRawAuthority() != null) {
                rawPath = "/" + uri.getRawAuthority() + rawPath; // a request target "//api/..."
            }
            String path = URLDecoder.decode(rawPath, "UTF-8");
            byte[] content = Call.readAll(exchange.getRequestBody());
            Call call = new Call(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), content);
            Router.Match match = router.find(call.path());
            if (match == null) {
                sendJson(exchange, 404, failure(404, "no such route: /" + call.path()));
                return;
            }
            call.pathParams(match.pathParams);
            Object result;
            try {
                result = match.endpoint.call(call);
            } catch (ApiException e) {
                sendJson(exchange, 200, failure(e.code(), e.getMessage()));
                return;
            }
            if (result instanceof Call.Raw) {
                Call.Raw raw = (Call.Raw) result;
                send(exchange, raw.status, raw.contentType, raw.bytes);
                return;
            }
            sendJson(exchange, 200, success(result, call.message()));
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(exchange, 500, failure(500, String.valueOf(e)));
        } finally {
            exchange.close();
            if (app) {
                lastRequestEnd = System.currentTimeMillis();
                inFlight.decrementAndGet();
            }
        }
    }

    /** {"code":0,"message":..,"data":..,"status":true,"action":null}; null members inside data are left out. */
    private static String success(Object result, String message) {
        JsonElement data;
        if (result == null) {
            data = GSON.toJsonTree("ok");
        } else if (result instanceof JsonElement) {
            data = (JsonElement) result;
        } else {
            data = GSON.toJsonTree(result);
        }
        return "{\"code\":0,\"message\":" + GSON.toJson(message) + ",\"data\":" + GSON.toJson(data)
                + ",\"status\":true,\"action\":null}";
    }

    /**
     * {"code":..,"message":..,"status":false}. No "data" member: Gson refuses a JSON null for the
     * app's BaseResponse&lt;JsonObject&gt; data, which would turn every refusal into a stream error.
     */
    private static String failure(int code, String message) {
        return "{\"code\":" + code + ",\"message\":" + GSON.toJson(message) + ",\"status\":false}";
    }

    private static void sendJson(HttpExchange exchange, int status, String envelope) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", envelope.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
