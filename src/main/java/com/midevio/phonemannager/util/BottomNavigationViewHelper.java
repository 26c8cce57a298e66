/*
 * Resizes the icon of each item in a bottom navigation bar to the given width and height, in
 * pixels, by reaching into the bar's child views.
 */
package com.midevio.phonemannager.util;

import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.midevio.phonemannager.R;

public class BottomNavigationViewHelper {
    public static void setImageSize(BottomNavigationView naView,int w,int h){
        // This cast is outside the try, so a bar whose first child is of another type throws to
        // the caller. A failure inside the loop is only printed, and later items keep their old
        // size.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) naView.getChildAt(0);
        try {
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
                ImageView view = itemView.findViewById(R.id.icon);
                view.getLayoutParams().width = w;
                view.getLayoutParams().height = h;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
