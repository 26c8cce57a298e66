package com.midevio.phonemannager.dao.entity;

/**
 * One SMS message kept for upload, persisted by DataMsmRecordDao in data_msm_record. commitstate
 * 0 means not uploaded yet and 1 uploaded; memo carries a random UUID set on insert.
 */
public class DataMsmRecord {
    /**
     * Not autoincremented: the caller may supply the message's own id; a null id takes the
     * next rowid.
     */
    private Long id;
    private String address;
    private String body;
    private String date;
    private String type;
    private Integer commitstate;
    private String commitdate;
    private String memo;

    public DataMsmRecord() {
    }

    /**
     * Arguments in column order, the order DataMsmRecordDao.readEntity passes them in.
     */
    public DataMsmRecord(Long id, String address, String body, String date, String type, Integer commitstate, String commitdate, String memo) {
        this.id = id;
        this.address = address;
        this.body = body;
        this.date = date;
        this.type = type;
        this.commitstate = commitstate;
        this.commitdate = commitdate;
        this.memo = memo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getCommitstate() {
        return commitstate;
    }

    public void setCommitstate(Integer commitstate) {
        this.commitstate = commitstate;
    }

    public String getCommitdate() {
        return commitdate;
    }

    public void setCommitdate(String commitdate) {
        this.commitdate = commitdate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
