package com.midevio.phonemannager.dao.entity;

/**
 * A call that could not be reported, kept in data_call_fail_record until it is retried and
 * deleted by id.
 */
public class DataCallFailRecord {
    private Long id;
    private Integer cid;
    private String telphone;
    private String addTime;

    public DataCallFailRecord() {
    }

    /**
     * Arguments in column order, the order DataCallFailRecordDao.readEntity passes them in.
     */
    public DataCallFailRecord(Long id, Integer cid, String telphone, String addTime) {
        this.id = id;
        this.cid = cid;
        this.telphone = telphone;
        this.addTime = addTime;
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

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
