// Stand-in for the app's backend server, which can't be had: the websocket service on
// ws://localhost:8687/. It answers the app's login message (infotype appLogin, checked against the
// account's login tokens) and its heartbeat, records every message it receives (route
// test/wsMessages) and pushes texts such as "RefreshData" to all clients (route test/wsSend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class WsServer extends WebSocketServer {

    private final List<String> received = new ArrayList<>();
    /** Logged-in connections: which account and token each one logged in with. */
    private final Map<WebSocket, Session> sessions = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    WsServer(InetSocketAddress address) {
        super(address);
        setReuseAddr(true);
        setDaemon(true);
        setConnectionLostTimeout(60);
    }

    /** Starts listening and waits until the port is bound. */
    void startAndWait() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("websocket server did not start");
        }
        if (startError != null) {
            throw startError;
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        sessions.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            // a server error (e.g. the port is taken) rather than one connection's
            startError = ex;
            started.countDown();
        }
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        onMessage(conn, new String(bytes, StandardCharsets.UTF_8));
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        synchronized (received) {
            received.add(text);
        }
        JsonObject message;
        try {
            JsonElement element = JsonParser.parseString(text);
            if (!element.isJsonObject()) {
                return;
            }
            message = element.getAsJsonObject();
        } catch (RuntimeException notJson) {
            return;
        }
        String infotype = string(message, "infotype");
        if ("appLogin".equals(infotype)) {
            login(conn, message);
        } else if ("apppingheartbeat".equals(infotype)) {
            reply(conn, "apppingheartbeat", "success");
        } else if ("appLogout".equals(infotype)) {
            sessions.remove(conn);
            reply(conn, "appLogout", "success");
        }
        // call events (eventtype Ringing, CALLIN, hangup...) are only recorded
    }

    /**
     * Logs a connection in with the account's user id and one of its login tokens. The answer is
     * {"infotype":"appLogin","result":"success"|"fail"} plus the account's details in the
     * LoginAPPResponse keys. A newer login of the same account ends the older connection, which is
     * told "repeat" first when it came from another login (another token).
     */
    private void login(WebSocket conn, JsonObject message) {
        String userid = string(message, "userid");
        String token = string(message, "token");
        Store.Account account = Store.get().account(userid);
        if (account == null || !account.hasToken(token)) {
            reply(conn, "appLogin", "fail");
            return;
        }
        for (Map.Entry<WebSocket, Session> entry : sessions.entrySet()) {
            WebSocket other = entry.getKey();
            if (other != conn && entry.getValue().userid.equals(account.userid())) {
                sessions.remove(other);
                if (!entry.getValue().token.equals(token)) {
                    reply(other, "appLogin", "repeat");
                }
                other.close();
            }
        }
        sessions.put(conn, new Session(account.userid(), token));
        Store.Company company = account.hasCompany() ? Store.get().company(account.companyId()) : null;
        JsonObject answer = new JsonObject();
        answer.addProperty("infotype", "appLogin");
        answer.addProperty("result", "success");
        answer.addProperty("UserId", account.userid());
        answer.addProperty("UserName", account.name());
        answer.addProperty("UserDeptName", "");
        answer.addProperty("UserGroupName", "");
        answer.addProperty("CompanyID", account.companyId());
        answer.addProperty("CompanyName", company == null ? "" : company.name());
        answer.addProperty("RecUpHttp", UserModule.uploadUrl(UserModule.RECORD_UPLOAD_PATH));
        send(conn, answer.toString());
    }

    private static void reply(WebSocket conn, String infotype, String result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("infotype", infotype);
        answer.addProperty("result", result);
        send(conn, answer.toString());
    }

    private static void send(WebSocket conn, String text) {
        if (conn.isOpen()) {
            conn.send(text);
        }
    }

    /** Sends a text to every open connection; returns how many got it. */
    int push(String text) {
        int count = 0;
        for (WebSocket conn : getConnections()) {
            if (conn.isOpen()) {
                conn.send(text);
                count++;
            }
        }
        return count;
    }

    /** Every message received so far, oldest first: JSON messages as JSON, any other text as a string. */
    JsonArray messages() {
        JsonArray array = new JsonArray();
        synchronized (received) {
            for (String text : received) {
                JsonElement element;
                try {
                    element = JsonParser.parseString(text);
                    if (!element.isJsonObject() && !element.isJsonArray()) {
                        element = null;
                    }
                } catch (RuntimeException notJson) {
                    element = null;
                }
                if (element == null) {
                    array.add(text);
                } else {
                    array.add(element);
                }
            }
        }
        return array;
    }

    /** The user ids of the connections logged in now. */
    List<String> loggedInUsers() {
        List<String> users = new ArrayList<>();
        for (Session session : sessions.values()) {
            users.add(session.userid);
        }
        return users;
    }

    /** Forgets the recorded messages and closes every connection (route test/reset). */
    void reset() {
        synchronized (received) {
            received.clear();
        }
        sessions.clear();
        for (WebSocket conn : getConnections()) {
            conn.close();
        }
    }

    private static String string(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() || !element.isJsonPrimitive() ? null : element.getAsString();
    }

    private static final class Session {
        final String userid;
        final String token;

        Session(String userid, String token) {
            this.userid = userid;
            this.token = token;
        }
    }
}
