package com.midevio.phonemannager.ui.main.model;

/**
 * One customer-tag choice in the filter and follow-up screens; the name is the value sent.
 */
public class CustomerTagBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
