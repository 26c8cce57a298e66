/*
 * Receives the websocket's callbacks, records the latest event in static fields that other code
 * can poll, and forwards received text and some status messages to EventBus subscribers. A text
 * message marks the link as connected, resets the heartbeat counter and tells MainActivity to
 * refresh its connection indicator. A disconnect clears the connected flag.
 */
package com.midevio.phonemannager.mwebsocket;

import android.util.Log;

import com.midevio.phonemannager.eventbus.MessageEvent;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class WsListener extends WebSocketAdapter {
    /**
     * Reset to zero on every received text message; nothing in this class increments it.
     */
    private final AtomicInteger mHeartbeatCount = new AtomicInteger(0);
    private static final String TAG = "WsListener";

    /**
     * Becomes true only when a text message arrives, not in onConnected. It becomes false on
     * disconnect and is left unchanged by connect or message errors.
     */
    public static boolean IS_CONNECT = false;

    public static String onConnected = "onConnected",
            onTextMessage = "onTextMessage",
            onTextMessageError = "onTextMessageError",
            onConnectError = "onConnectError",
            onDisconnected = "onDisconnected";

    /**
     * Holds the name of the most recent callback, one of the five constants above, and is empty
     * until the first callback runs.
     */
    public static String currentState = "";

    @Override
    public void onTextMessage(WebSocket websocket, String text) throws Exception {
        super.onTextMessage(websocket, text);
        Log.e(TAG, "onTextMessage>>>>>>" + text);
        // The raw server text is posted unparsed; status notices from the other callbacks use the
        // two-argument MessageEvent form with code 2 instead.
        EventBus.getDefault().post(new MessageEvent(text));
        currentState = onTextMessage;
        IS_CONNECT = true;
        mHeartbeatCount.set(0);
        // This requires a live MainActivity instance, and the call is made from the socket
        // library's callback thread.
        MainActivity.getInstance().updateWsFlagUI(1);
    }

    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
        super.onConnected(websocket, headers);
        Log.e(TAG, "onConnected>>>>>>连接成功");
        // A successful connect is announced, but IS_CONNECT stays unchanged until the first text
        // message arrives.
        EventBus.getDefault().post(new MessageEvent(2, "连接成功"));
        currentState = onConnected;
    }

    @Override
    public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
        super.onConnectError(websocket, exception);
        Log.e(TAG, "onConnectError>>>>>>连接错误：" + exception.getMessage());
        // A connect error only updates currentState; nothing is posted to EventBus.
        currentState = onConnectError;
    }

    @Override
    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
        super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
        Log.e(TAG, "onDisconnected>>>>>>断开连接");
        IS_CONNECT = false;
        currentState = onDisconnected;
    }

    @Override
    public void onTextMessageError(WebSocket websocket, WebSocketException cause, byte[] data) throws Exception {
        super.onTextMessageError(websocket, cause, data);
        Log.e(TAG, "onTextMessageError>>>>>>" + cause.getMessage());
        EventBus.getDefault().post(new MessageEvent(2, cause.getMessage()));
        currentState = onTextMessageError;
    }
}
