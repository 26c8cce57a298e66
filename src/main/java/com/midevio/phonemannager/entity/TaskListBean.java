package com.midevio.phonemannager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the customer (task) list: {"total": int, "rows": [TaskItemBean]}. Gson fills it by
 * field name.
 */
public class TaskListBean {
    private int total;
    private List<TaskItemBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TaskItemBean> getRows() {
        return rows;
    }

    public void setRows(List<TaskItemBean> rows) {
        this.rows = rows;
    }

    /**
     * One customer. Every value is text as the server sends it; id is an integer in a string and
     * "0" marks a customer that exists only locally. The key "telphone" keeps the server's
     * spelling. tagName and callResult read "" when unset. select is a client-only flag for list
     * selection. equals is left as identity, so lists find exactly the object they hold.
     */
    public static class TaskItemBean implements Serializable {
        private String id;
        private String userid;
        private String name;
        private String telphone;
        private String addTime;
        private String callTime;//最近拨打时间，空表示未联系
        private String callCount;//拨打次数
        private String followCount;//跟进次数
        private String tagName;//客户标签
        private String callResult;//通话结果
        private String followContent;//跟进内容
        private String nextFollowTime;//下次跟进时间
        private String description;//备注
        private String customerguid;
        private boolean select;

        public TaskItemBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getCallTime() {
            return callTime;
        }

        public void setCallTime(String callTime) {
            this.callTime = callTime;
        }

        public String getCallCount() {
            return callCount;
        }

        public void setCallCount(String callCount) {
            this.callCount = callCount;
        }

        public String getFollowCount() {
            return followCount;
        }

        public void setFollowCount(String followCount) {
            this.followCount = followCount;
        }

        public String getTagName() {
            return tagName == null ? "" : tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getCallResult() {
            return callResult == null ? "" : callResult;
        }

        public void setCallResult(String callResult) {
            this.callResult = callResult;
        }

        public String getFollowContent() {
            return followContent;
        }

        public void setFollowContent(String followContent) {
            this.followContent = followContent;
        }

        public String getNextFollowTime() {
            return nextFollowTime;
        }

        public void setNextFollowTime(String nextFollowTime) {
            this.nextFollowTime = nextFollowTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCustomerguid() {
            return customerguid;
        }

        public void setCustomerguid(String customerguid) {
            this.customerguid = customerguid;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
