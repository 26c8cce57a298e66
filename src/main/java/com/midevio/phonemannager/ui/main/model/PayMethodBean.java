package com.midevio.phonemannager.ui.main.model;

import java.io.Serializable;

/**
 * One payment channel. name is only displayed; type is sent with the order ("WECHAT", "ALIPAY").
 */
public class PayMethodBean implements Serializable {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
