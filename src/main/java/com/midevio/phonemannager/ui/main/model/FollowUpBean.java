package com.midevio.phonemannager.ui.main.model;

/**
 * One contact-state choice of the filter dialog ("已联系" or "未联系").
 */
public class FollowUpBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
