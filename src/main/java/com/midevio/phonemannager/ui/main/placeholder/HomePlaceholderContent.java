package com.midevio.phonemannager.ui.main.placeholder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the home settings list. The hosts act on a row by its position, so the order of ITEMS
 * is fixed: 0 background running, 1 manual permission settings, 2 storage settings, 3 phone
 * information (its ringText holds the storage size text), 4 company binding, 5 customer list,
 * 6 my tasks, 7 file upload, 8 permission list.
 */
public class HomePlaceholderContent {

    /**
     * Items shown in the home list.
     */
    public static final List<PlaceholderItem> ITEMS = new ArrayList<>();

    static {
        addItem(new PlaceholderItem(0, "允许应用后台运行", ""));
        addItem(new PlaceholderItem(0, "手动设置权限", ""));
        addItem(new PlaceholderItem(0, "手机存储空间", ""));
        addItem(new PlaceholderItem(0, "手机基本信息", ""));
        addItem(new PlaceholderItem(0, "绑定公司编号", ""));
        addItem(new PlaceholderItem(0, "客户名单", ""));
        addItem(new PlaceholderItem(0, "我的任务", ""));
        addItem(new PlaceholderItem(0, "文件上传", ""));
        addItem(new PlaceholderItem(0, "权限列表", ""));
    }

    private static void addItem(PlaceholderItem item) {
        ITEMS.add(item);
    }

    /**
     * One row: an icon resource (0 keeps the layout's icon), its title, and the text shown at its
     * right end.
     */
    public static class PlaceholderItem {
        public final int resid;
        public final String text;
        public String ringText;

        public PlaceholderItem(int resid, String text, String ringText) {
            this.resid = resid;
            this.text = text;
            this.ringText = ringText;
        }

        public String getRingText() {
            return ringText;
        }

        public void setRingText(String ringText) {
            this.ringText = ringText;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
