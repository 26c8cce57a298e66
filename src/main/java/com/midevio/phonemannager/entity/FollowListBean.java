package com.midevio.phonemannager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a number's follow-up history: {"total": int, "rows": [FollowItemBean]}. Gson fills
 * it by field name.
 */
public class FollowListBean {
    private int total;
    private List<FollowItemBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<FollowItemBean> getRows() {
        return rows;
    }

    public void setRows(List<FollowItemBean> rows) {
        this.rows = rows;
    }

    /**
     * One follow-up record. Screens also build it by hand to hand a customer to the follow-up
     * detail page, where id is the customer's id.
     */
    public static class FollowItemBean implements Serializable {
        private String id;
        private String userid;
        private String telphone;
        private String name;
        private String followTime;//跟进时间
        private String callResult;//通话结果
        private String tagName;//客户标签
        private String followContent;//跟进内容
        private String description;//备注

        public FollowItemBean() {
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

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFollowTime() {
            return followTime;
        }

        public void setFollowTime(String followTime) {
            this.followTime = followTime;
        }

        public String getCallResult() {
            return callResult;
        }

        public void setCallResult(String callResult) {
            this.callResult = callResult;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getFollowContent() {
            return followContent;
        }

        public void setFollowContent(String followContent) {
            this.followContent = followContent;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
