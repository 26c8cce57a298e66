// Stand-in for the WeCom (WeChat Work) sign-in SDK (com.tencent.wework.api): holds only the members the app calls.
package com.tencent.wework.api.model;

/** A request sent to, or an answer coming back from, the WeCom app. */
public class BaseMessage {
}
