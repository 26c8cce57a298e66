package com.midevio.phonemannager.ui.main.model;

/**
 * One call-result choice in the filter and follow-up screens; the name is the value sent.
 */
public class CallResultBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
