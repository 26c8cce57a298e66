package com.midevio.phonemannager.dao.entity;

/**
 * One outgoing dial, persisted by DataDialoutRecordDao in data_dialout_record. DbController sets
 * addTime and callState ("未接通") on insert, then fills anserTime and hungupTime with raw SQL.
 */
public class DataDialoutRecord {
    private Long id;
    /**
     * Server customer id, null when the number was dialled without a customer.
     */
    private Integer cusid;
    private String cusmemo;
    private String callType;
    private String callState;
    private String anserTime;
    private String description;
    private String telphone;
    private String addTime;
    private String datasource;
    private String hungupTime;

    public DataDialoutRecord() {
    }

    /**
     * Arguments in column order, the order DataDialoutRecordDao.readEntity passes them in.
     */
    public DataDialoutRecord(Long id, Integer cusid, String cusmemo, String callType, String callState, String anserTime, String description, String telphone, String addTime, String datasource, String hungupTime) {
        this.id = id;
        this.cusid = cusid;
        this.cusmemo = cusmemo;
        this.callType = callType;
        this.callState = callState;
        this.anserTime = anserTime;
        this.description = description;
        this.telphone = telphone;
        this.addTime = addTime;
        this.datasource = datasource;
        this.hungupTime = hungupTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCusid() {
        return cusid;
    }

    public void setCusid(Integer cusid) {
        this.cusid = cusid;
    }

    public String getCusmemo() {
        return cusmemo;
    }

    public void setCusmemo(String cusmemo) {
        this.cusmemo = cusmemo;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getCallState() {
        return callState;
    }

    public void setCallState(String callState) {
        this.callState = callState;
    }

    public String getAnserTime() {
        return anserTime;
    }

    public void setAnserTime(String anserTime) {
        this.anserTime = anserTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getDatasource() {
        return datasource;
    }

    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }

    public String getHungupTime() {
        return hungupTime;
    }

    public void setHungupTime(String hungupTime) {
        this.hungupTime = hungupTime;
    }
}
