package com.midevio.phonemannager.util.event;

/**
 * Posted when the customer detail screen is left by its back button. Carries the id of the
 * customer shown last (may be null); receivers currently reload their list on the event alone.
 */
public class CustomerDetailBackEvent {
    private String customerId;

    public CustomerDetailBackEvent(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }
}
