package com.midevio.phonemannager.ui.main.placeholder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the manual permission screen. PermissionActivity requests a permission group by row
 * position, so the order is fixed: 0 storage, 1 phone, 2 contacts, 3 calendar, 4 call log,
 * 5 overlay, 6 install other apps, 7 SMS.
 */
public class PermissionPlaceholderContent {

    /**
     * Items shown in the permission list.
     */
    public static final List<PlaceholderItem> ITEMS = new ArrayList<>();

    static {
        addItem(new PlaceholderItem(0, "存储"));
        addItem(new PlaceholderItem(0, "电话"));
        addItem(new PlaceholderItem(0, "通讯录"));
        addItem(new PlaceholderItem(0, "日历"));
        addItem(new PlaceholderItem(0, "通话记录"));
        addItem(new PlaceholderItem(0, "悬浮窗"));
        addItem(new PlaceholderItem(0, "应用内安装其他应用"));
        addItem(new PlaceholderItem(0, "信息"));
    }

    private static void addItem(PlaceholderItem item) {
        ITEMS.add(item);
    }

    /**
     * One row: an icon resource (0 keeps the layout's icon) and its title.
     */
    public static class PlaceholderItem {
        public final int resid;
        public final String text;

        public PlaceholderItem(int resid, String text) {
            this.resid = resid;
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
