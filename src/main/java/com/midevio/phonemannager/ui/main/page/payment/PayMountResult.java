/*
 * Serializable holder for the one amount string that Gson parses from the package-price response.
 */
package com.midevio.phonemannager.ui.main.page.payment;

import java.io.Serializable;

public class PayMountResult implements Serializable {
    private String amout;

    public String getAmout() {
        return amout;
    }

    public void setAmout(String amout) {
        this.amout = amout;
    }
}
