package com.midevio.phonemannager.ui.main.page.payment;

import java.io.Serializable;

/**
 * Answer of the order pre-create call. Gson fills this by field name, so the JSON keys are
 * "qr_code" (the text encoded into the payment QR image) and "mchnt_order_no" (the merchant
 * order number).
 */
public class PayMountQRCodeResult implements Serializable {
    private String qr_code;
    private String mchnt_order_no;

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getMchnt_order_no() {
        return mchnt_order_no;
    }

    public void setMchnt_order_no(String mchnt_order_no) {
        this.mchnt_order_no = mchnt_order_no;
    }
}
