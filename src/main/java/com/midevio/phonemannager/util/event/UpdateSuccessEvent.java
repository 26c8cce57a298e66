/*
 * Serializable event carrying one telephone string, which is null until setTelPhone is called.
 */
package com.midevio.phonemannager.util.event;

import java.io.Serializable;

public class UpdateSuccessEvent implements Serializable{
    private String telPhone;

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public UpdateSuccessEvent() {
    }
}
