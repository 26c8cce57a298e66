package com.midevio.phonemannager.ui.main.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * One dialing mode (SIM card, polling or API dial-out) with its icons. The icons are transient:
 * a Drawable cannot be serialized, so a deserialized copy carries only the name.
 */
public class CardTypeBean implements Serializable {
    private String name;
    private transient Drawable drawable;//未选中图标
    private transient Drawable chooseDrawable;//选中图标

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
