// Stand-in for the WeCom (WeChat Work) sign-in SDK (com.tencent.wework.api): holds only the members the app calls.
package com.tencent.wework.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;

import java.util.UUID;

/**
 * Creates the API object. The stand-in cannot reach a WeCom app: a sign-in request is answered on
 * the main thread with errCode 0 and a one-time code of the form "wwauth-" + appId + "-" + UUID
 * (errCode 2 when the request lacks its appId or agentId).
 */
public final class WWAPIFactory {

    private WWAPIFactory() {
    }

    public static IWWAPI createWWAPI(Context context) {
        return new LocalWWAPI();
    }

    private static final class LocalWWAPI implements IWWAPI {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private String schema;

        @Override
        public boolean registerApp(String schema) {
            if (TextUtils.isEmpty(schema)) {
                return false;
            }
            this.schema = schema;
            return true;
        }

        @Override
        public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
            if (schema == null || !(message instanceof WWAuthMessage.Req)) {
                return false;
            }
            WWAuthMessage.Req req = (WWAuthMessage.Req) message;
            WWAuthMessage.Resp resp = new WWAuthMessage.Resp();
            resp.state = req.state;
            if (TextUtils.isEmpty(req.appId) || TextUtils.isEmpty(req.agentId)) {
                resp.errCode = 2;
            } else {
                resp.errCode = 0;
                resp.code = "wwauth-" + req.appId + "-" + UUID.randomUUID();
            }
            if (handler != null) {
                // Like the real app switch, the answer comes back after sendMessage has returned.
                mainHandler.post(() -> handler.handleResp(resp));
            }
            return true;
        }
    }
}
