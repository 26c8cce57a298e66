// Stand-in for the WeCom (WeChat Work) sign-in SDK (com.tencent.wework.api): holds only the members the app calls.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

/** Receives the WeCom app's answer to a message. */
public interface IWWAPIEventHandler {

    void handleResp(BaseMessage resp);
}
