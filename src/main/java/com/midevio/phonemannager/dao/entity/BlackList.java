package com.midevio.phonemannager.dao.entity;

/**
 * One blacklist entry synchronised from the server, persisted by BlackListDao in black_list.
 * targetValue holds the blocked telephone number.
 */
public class BlackList {
    private Long id;
    private String blacklistType;
    private String targetValue;
    private String reason;
    private String addUser;
    private String addTime;
    private String createTime;
    private String expireTime;
    private String isActive;
    private String remark;
    private Integer cid;

    public BlackList() {
    }

    /**
     * Arguments in column order, the order BlackListDao.readEntity passes them in.
     */
    public BlackList(Long id, String blacklistType, String targetValue, String reason, String addUser, String addTime, String createTime, String expireTime, String isActive, String remark, Integer cid) {
        this.id = id;
        this.blacklistType = blacklistType;
        this.targetValue = targetValue;
        this.reason = reason;
        this.addUser = addUser;
        this.addTime = addTime;
        this.createTime = createTime;
        this.expireTime = expireTime;
        this.isActive = isActive;
        this.remark = remark;
        this.cid = cid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBlacklistType() {
        return blacklistType;
    }

    public void setBlacklistType(String blacklistType) {
        this.blacklistType = blacklistType;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAddUser() {
        return addUser;
    }

    public void setAddUser(String addUser) {
        this.addUser = addUser;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }
}
