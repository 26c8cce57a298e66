package com.midevio.phonemannager.dao.entity;

/**
 * A number queued for the agent to call, persisted by MyCallTaskDao in myCallTask. delTag 0 marks
 * an open task and 1 a called or removed one; tasks are called in sortNum order.
 */
public class MyCallTask {
    private Long id;
    /**
     * Server customer id. Null when the task has no saved customer, 0 for contact imports.
     */
    private Integer cid;
    private String telphone;
    private String name;
    private String addTime;
    private String callTime;
    private Integer delTag;
    private Integer sortNum;
    private String dataSource;
    private String description;

    public MyCallTask() {
    }

    /**
     * Arguments in column order, the order MyCallTaskDao.readEntity passes them in.
     */
    public MyCallTask(Long id, Integer cid, String telphone, String name, String addTime, String callTime, Integer delTag, Integer sortNum, String dataSource, String description) {
        this.id = id;
        this.cid = cid;
        this.telphone = telphone;
        this.name = name;
        this.addTime = addTime;
        this.callTime = callTime;
        this.delTag = delTag;
        this.sortNum = sortNum;
        this.dataSource = dataSource;
        this.description = description;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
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

    public Integer getDelTag() {
        return delTag;
    }

    public void setDelTag(Integer delTag) {
        this.delTag = delTag;
    }

    public Integer getSortNum() {
        return sortNum;
    }

    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
