// Stand-in for the WeCom (WeChat Work) sign-in SDK (com.tencent.wework.api): holds only the members the app calls.
package com.tencent.wework.api.model;

/** The sign-in exchange: a {@link Req} goes out, a {@link Resp} comes back. */
public class WWAuthMessage {

    /** Sign-in request. {@code state} is handed back unchanged in the answer. */
    public static class Req extends BaseMessage {
        public String sch;
        public String appId;
        public String agentId;
        public String state;

        public Req() {
        }
    }

    /** Sign-in answer. errCode: 0 signed in ({@code code} set), 1 cancelled, 2 failed. */
    public static class Resp extends BaseMessage {
        public int errCode;
        public String code;
        public String state;

        public Resp() {
        }
    }
}
