package com.midevio.phonemannager.ui.main.model;

import java.io.Serializable;

/**
 * One renewal package. packageType is the value sent with the order ("month", "quarter",
 * "year"); type is the displayed name; the amounts are yuan as text.
 */
public class PayBean implements Serializable {
    private String packageType;//套餐类型: month/quarter/year
    private String type;//显示名称: 月卡/季卡/年卡
    private String currentAmount;//现价
    private String originalAmount;//原价
    private String average;//平均每月价格说明

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(String currentAmount) {
        this.currentAmount = currentAmount;
    }

    public String getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = originalAmount;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }
}
