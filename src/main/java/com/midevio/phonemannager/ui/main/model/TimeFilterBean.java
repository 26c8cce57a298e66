package com.midevio.phonemannager.ui.main.model;

import android.graphics.drawable.Drawable;

/**
 * One sort option of the customer list (默认排序, 导入时间, 跟进时间, 跟进次数) with its icons.
 */
public class TimeFilterBean {
    private String name;
    private Drawable drawable;//未选中图标
    private Drawable chooseDrawable;//选中图标

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getChooseDrawable() {
        return chooseDrawable;
    }

    public void setChooseDrawable(Drawable chooseDrawable) {
        this.chooseDrawable = chooseDrawable;
    }
}
