package com.midevio.phonemannager.entity;

import java.util.List;

/**
 * One page of a number's call history: {"total": int, "rows": [CallItemBean]}. Gson fills it by
 * field name.
 */
public class CallListBean {
    private int total;
    private List<CallItemBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CallItemBean> getRows() {
        return rows;
    }

    public void setRows(List<CallItemBean> rows) {
        this.rows = rows;
    }

    /**
     * One call. talkLength is the duration in seconds as text; a non-empty recordUrl means the
     * recording was uploaded.
     */
    public static class CallItemBean {
        private String ringTime;//呼叫时间
        private String talkLength;//通话时长(秒)
        private String calltype;//呼叫类型，如"呼出"
        private String recordUrl;//录音地址

        public String getRingTime() {
            return ringTime;
        }

        public void setRingTime(String ringTime) {
            this.ringTime = ringTime;
        }

        public String getTalkLength() {
            return talkLength;
        }

        public void setTalkLength(String talkLength) {
            this.talkLength = talkLength;
        }

        public String getCalltype() {
            return calltype;
        }

        public void setCalltype(String calltype) {
            this.calltype = calltype;
        }

        public String getRecordUrl() {
            return recordUrl;
        }

        public void setRecordUrl(String recordUrl) {
            this.recordUrl = recordUrl;
        }
    }
}
