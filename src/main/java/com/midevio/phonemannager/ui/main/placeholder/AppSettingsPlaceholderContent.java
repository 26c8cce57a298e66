package com.midevio.phonemannager.ui.main.placeholder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the app settings list. AppSettingsRecyclerViewAdapter styles rows by position: row 3
 * (service phone) and row 4 (technical support phone) show rightText or a fallback number, and
 * row 5 shows the app version.
 */
public class AppSettingsPlaceholderContent {

    /**
     * Items shown in the settings list.
     */
    public static final List<PlaceholderItem> ITEMS = new ArrayList<>();

    static {
        addItem(new PlaceholderItem(0, "账号与安全", null));
        addItem(new PlaceholderItem(0, "修改密码", null));
        addItem(new PlaceholderItem(0, "系统设置", null));
        addItem(new PlaceholderItem(0, "客服电话", null));
        addItem(new PlaceholderItem(0, "技术支持", null));
        addItem(new PlaceholderItem(0, "版本更新", null));
        addItem(new PlaceholderItem(0, "关于我们", null));
        addItem(new PlaceholderItem(0, "退出登录", null));
    }

    private static void addItem(PlaceholderItem item) {
        ITEMS.add(item);
    }

    /**
     * One row: an icon resource (0 keeps the layout's icon), its title, and the text at its right
     * end (null shows the adapter's fallback).
     */
    public static class PlaceholderItem {
        public final int resid;
        public final String text;
        public String rightText;

        public PlaceholderItem(int resid, String text, String rightText) {
            this.resid = resid;
            this.text = text;
            this.rightText = rightText;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
