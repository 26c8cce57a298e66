/*
 * Serializable holder for seven string filter criteria: customer tag, follow-up, add-time range,
 * follow-time range, call-count range, keyword and call result. Each field has a plain getter and
 * setter and stays null until set. The range values are kept as unparsed strings, so their format
 * is left to whoever builds and reads the event.
 */
package com.midevio.phonemannager.util.event;

import java.io.Serializable;

public class SureFilterEvent implements Serializable{

    private String customerTag;
    private String followUp;
    private String addTimeRange;
    private String followTimeRange;
    private String callCountRange;
    private String keyword;

    public String getCallResult() {
        return callResult;
    }

    public void setCallResult(String callResult) {
        this.callResult = callResult;
    }

    /**
     * Declared after its accessors, but it is an ordinary instance field like the other six.
     */
    private String callResult;

    public String getCustomerTag() {
        return customerTag;
    }

    public void setCustomerTag(String customerTag) {
        this.customerTag = customerTag;
    }

    public String getFollowUp() {
        return followUp;
    }

    public void setFollowUp(String followUp) {
        this.followUp = followUp;
    }

    public String getAddTimeRange() {
        return addTimeRange;
    }

    public void setAddTimeRange(String addTimeRange) {
        this.addTimeRange = addTimeRange;
    }

    public String getFollowTimeRange() {
        return followTimeRange;
    }

    public void setFollowTimeRange(String followTimeRange) {
        this.followTimeRange = followTimeRange;
    }

    public String getCallCountRange() {
        return callCountRange;
    }

    public void setCallCountRange(String callCountRange) {
        this.callCountRange = callCountRange;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
