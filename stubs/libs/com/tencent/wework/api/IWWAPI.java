// Stand-in for the WeCom (WeChat Work) sign-in SDK (com.tencent.wework.api): holds only the members the app calls.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

/** Talks to the WeCom app on behalf of this app. */
public interface IWWAPI {

    /** Registers this app under its URL scheme; must come before {@link #sendMessage}. */
    boolean registerApp(String schema);

    /** Sends a message; the answer arrives later through {@code handler}. false if it could not be sent. */
    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);
}
