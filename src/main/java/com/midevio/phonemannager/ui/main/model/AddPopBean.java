package com.midevio.phonemannager.ui.main.model;

import android.graphics.drawable.Drawable;

/**
 * One entry of an add/operation popup: its label and icons.
 */
public class AddPopBean {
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
