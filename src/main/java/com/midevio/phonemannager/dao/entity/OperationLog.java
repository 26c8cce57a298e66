package com.midevio.phonemannager.dao.entity;

/**
 * One line of the app's operation/exception log, persisted by OperationLogDao in OPERATION_LOG
 * and keyed by uuid.
 */
public class OperationLog {
    private String uuid;
    private String name;
    private String content;
    /**
     * "yyyy-MM-dd HH:mm:ss" text; DbController's cleanup compares it with julianday().
     */
    private String createDate;

    public OperationLog() {
    }

    /**
     * Arguments in column order, the order OperationLogDao.readEntity passes them in.
     */
    public OperationLog(String uuid, String name, String content, String createDate) {
        this.uuid = uuid;
        this.name = name;
        this.content = content;
        this.createDate = createDate;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
