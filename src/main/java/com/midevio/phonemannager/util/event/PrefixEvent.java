package com.midevio.phonemannager.util.event;

/**
 * Carries the new dialing prefix after it was saved. Until set, prefix is null.
 */
public class PrefixEvent {
    private String prefix;

    public PrefixEvent() {
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
