/*
 * Serializable holder for app-wide settings: support and technical phone numbers, the about-us
 * company name and address, the follow-up tag and call-result option lists, the morning and
 * afternoon task submission times, and storage and OCR credentials. Most accessors are plain
 * getters and setters. Only the five storage and OCR getters turn a null or empty value into an
 * empty string; every other getter can return null.
 */
package com.midevio.phonemannager.ui.main.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets an instance go through Java serialization, for example as an
 * Intent extra. Any field that is never set stays null.
 */
public class AppSetting implements Serializable {

    /**
     * 客服电话
     */
    private String serviceTel;

    /**
     * 技术电话
     */
    private String technicalTel;



    /**
     * 获取客服电话
     */
    public String getServiceTel() {
        return serviceTel;
    }

    /**
     * 设置客服电话
     *
     * @param serviceTel 设置的值.
     */
    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    /**
     * 获取技术电话
     */
    public String getTechnicalTel() {
        return technicalTel;
    }

    /**
     * 设置技术电话
     */
    public void setTechnicalTel(String technicalTel) {
        this.technicalTel = technicalTel;
    }

    /**
     * 关于我们公司名称
     */
    private String aboutusname;

    /**
     * 获取关于我们公司名称
     */
    public String getAboutusname() {
        return aboutusname;
    }

    /**
     * 设置关于我们公司名称
     *
     * @param aboutusname 设置的值.
     */
    public void setAboutusname(String aboutusname) {
        this.aboutusname = aboutusname;
    }

    /**
     * 关于我们公司网址
     */
    private String aboutusurl;

    /**
     * 获取关于我们公司网址
     */
    public String getAboutusurl() {
        return aboutusurl;
    }

    /**
     * 设置关于我们公司网址
     *
     * @param aboutusurl 设置的值.
     */
    public void setAboutusurl(String aboutusurl) {
        this.aboutusurl = aboutusurl;
    }

    /**
     * 复跟标签（是否复跟）
     */
    private List<String> followTags;

    /**
     * 获取复跟标签（是否复跟）
     */
    public List<String> getFollowTags() {
        // Returns the stored list reference itself, so a caller that changes the list changes this
        // object's state too.
        return followTags;
    }

    /**
     * 设置复跟标签（是否复跟）
     *
     * @param followTags 设置的值.
     */
    public void setFollowTags(List<String> followTags) {
        this.followTags = followTags;
    }

    /**
     * 获取通话结果
     */
    public List<String> getCallResult() {
        // Backed by the callResult field declared below; like the other lists it is null until
        // set.
        return callResult;
    }

    /**
     * 设置通话结果
     *
     * @param callResult 设置的值.
     */
    public void setCallResult(List<String> callResult) {
        this.callResult = callResult;
    }

    /**
     * 通话结果
     */
    private List<String> callResult;

    /**
     * 获取任务的上午提交时间
     */
    public String getTaskamTime() {
        // The time string is returned exactly as stored; nothing here parses or checks its format.
        return taskamTime;
    }

    /**
     * 设置任务的上午提交时间
     *
     * @param taskamTime 设置的值.
     */
    public void setTaskamTime(String taskamTime) {
        this.taskamTime = taskamTime;
    }

    /**
     * 任务的上午提交时间
     */
    private String taskamTime;

    /**
     * 获取任务的下午提交时间
     */
    public String getTaskpmTime() {
        return taskpmTime;
    }

    /**
     * 设置任务的下午提交时间
     *
     * @param taskpmTime 设置的值.
     */
    public void setTaskpmTime(String taskpmTime) {
        this.taskpmTime = taskpmTime;
    }

    /**
     * 任务的下午提交时间
     */
    private String taskpmTime;



    /**
     * The getters for these five fields normalise on read, while their setters store whatever they
     * are given, including null.
     */
    private String storageTarget;
    private String qiNiuToken;
    private String qiNiuAccessKey;
    private String ocrApiKey;
    private String ocrSecretKey;

    public String getStorageTarget() {
        // A stored null or "" both come back as "", so callers can use string methods on the
        // result without a null check; any other value is returned unchanged.
        return TextUtils.isEmpty(storageTarget) ? "" : storageTarget;
    }

    public void setStorageTarget(String storageTarget) {
        // No normalisation happens here; a null is kept and only hidden later by the getter.
        this.storageTarget = storageTarget;
    }

    public String getQiNiuToken() {
        return TextUtils.isEmpty(qiNiuToken) ? "" : qiNiuToken;
    }

    public void setQiNiuToken(String qiNiuToken) {
        this.qiNiuToken = qiNiuToken;
    }

    public String getQiNiuAccessKey() {
        return TextUtils.isEmpty(qiNiuAccessKey) ? "" : qiNiuAccessKey;
    }

    public void setQiNiuAccessKey(String qiNiuAccessKey) {
        this.qiNiuAccessKey = qiNiuAccessKey;
    }

    public String getOcrApiKey() {
        return TextUtils.isEmpty(ocrApiKey) ? "" : ocrApiKey;
    }

    public void setOcrApiKey(String ocrApiKey) {
        this.ocrApiKey = ocrApiKey;
    }

    public String getOcrSecretKey() {
        return TextUtils.isEmpty(ocrSecretKey) ? "" : ocrSecretKey;
    }

    public void setOcrSecretKey(String ocrSecretKey) {
        this.ocrSecretKey = ocrSecretKey;
    }

}
