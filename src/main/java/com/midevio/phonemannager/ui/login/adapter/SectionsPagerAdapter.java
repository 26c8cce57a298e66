/*
 * Feeds a two-page pager, with the login page at position 0 and the register page at position 1,
 * and builds the custom tab views for those pages. Titles, tab layouts and text view ids are
 * parallel arrays indexed by position. Each fragment receives this adapter, and tabSelected
 * switches the attached TabLayout to a given page.
 */
package com.midevio.phonemannager.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.ui.login.page.login.LoginFragment;
import com.midevio.phonemannager.ui.login.page.register.RegisterFragment;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.login, R.string.register};
    private static final int[] TAB_VIEWS = new int[]{R.layout.tab_login_item, R.layout.tab_register_item};
    public static final int[] TAB_TEXT_VIEWS = new int[]{R.id.selector_login_item_textView, R.id.selector_register_item_textView};
    private final Context mContext;
    /**
     * Set only by the three-argument constructor, and tabSelected depends on it; with the
     * two-argument constructor it stays null.
     */
    private TabLayout tabs;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    public SectionsPagerAdapter(Context context, FragmentManager fm, TabLayout tabs) {
        super(fm);
        mContext = context;
        this.tabs = tabs;
    }

    public void tabSelected(int position) {
        tabs.selectTab(tabs.getTabAt(position));
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        if (position == 0) {
            // Any position other than 0 yields a RegisterFragment; getCount limits the pager to
            // positions 0 and 1.
            return new LoginFragment(this);
        } else {
            return new RegisterFragment(this);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 and 1 throw ArrayIndexOutOfBoundsException here and in the other
        // array lookups.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    public View getTabView(int position) {
        // The layout is inflated without a parent, so its root layout params are not applied; the
        // tab text comes from the title array.
        View view = LayoutInflater.from(mContext).inflate(TAB_VIEWS[position], null);
        TextView tv = view.findViewById(TAB_TEXT_VIEWS[position]);
        tv.setText(TAB_TITLES[position]);
        return view;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
