package com.midevio.phonemannager.config.server;

import android.content.Context;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;

/**
 * Holds the server addresses. They come from the setting res/values/server.xml, so no address is
 * fixed in code: the three API lines, the websocket and the APK download.
 */
public class ServerManager {

    private static ServerManager mInstance;

    private Server server;

    private ServerManager() {
    }

    public static ServerManager getInstance() {
        if (mInstance == null) {
            synchronized (ServerManager.class) {
                if (mInstance == null) {
                    mInstance = new ServerManager();
                }
            }
        }
        return mInstance;
    }

    public Server getServer() {
        if (server == null) {
            server = new Server(MyApplication.getInstance());
        }
        return server;
    }

    public static class Server {
        private final String serverAPIUrl;
        private final String serverAPIUrl1;
        private final String serverAPIUrl2;
        private final String websocketUrl;
        private final String updateURL;

        Server(Context context) {
            serverAPIUrl = context.getString(R.string.server_api_url);
            serverAPIUrl1 = context.getString(R.string.server_api_url1);
            serverAPIUrl2 = context.getString(R.string.server_api_url2);
            websocketUrl = context.getString(R.string.server_websocket_url);
            updateURL = context.getString(R.string.server_update_url);
        }

        public String getServerAPIUrl() {
            return serverAPIUrl;
        }

        public String getServerAPIUrl1() {
            return serverAPIUrl1;
        }

        public String getServerAPIUrl2() {
            return serverAPIUrl2;
        }

        public String getWebsocketUrl() {
            return websocketUrl;
        }

        public String getUpdateURL() {
            return updateURL;
        }
    }
}
