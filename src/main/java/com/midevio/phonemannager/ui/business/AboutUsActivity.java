package com.midevio.phonemannager.ui.business;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityAboutUsBinding;
import com.midevio.phonemannager.ui.BrowseActivity;
import com.midevio.phonemannager.ui.main.model.AppSetting;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.util.SystemUtil;

/**
 * About us: the app's name and version, and the company's page from the server settings
 * (aboutusname, aboutusurl), which opens in the in-app browser. activity_about_us has no views of
 * its own, so the content is built here into its root.
 */
public class AboutUsActivity extends BaseActivity {
    private final String TAG = AboutUsActivity.class.getSimpleName();

    private ActivityAboutUsBinding binding;
    private AppSettingsViewModel appSettingsViewModel;
    private TextView tv_return, tv_name, tv_version, tv_url;
    private String aboutUsName = "";
    private String aboutUsUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();

        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        appSettingsViewModel.getSettingResult().observe(this, appSetting -> showSetting(appSetting));
        appSettingsViewModel.getSetting();
        listener();
    }

    private void initView() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(16);
        content.setPadding(padding, padding, padding, padding);

        tv_return = text("‹ 关于我们", 18, Color.BLACK);
        tv_return.setGravity(Gravity.START);
        content.addView(tv_return, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ImageView iv_logo = new ImageView(this);
        iv_logo.setImageResource(R.mipmap.ic_launcher);
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(dp(72), dp(72));
        logoParams.topMargin = dp(40);
        content.addView(iv_logo, logoParams);

        tv_name = text(getString(R.string.app_name), 20, Color.BLACK);
        content.addView(tv_name, wrap(dp(16)));

        tv_version = text("版本号：V" + SystemUtil.getAppVersionName(this), 14, getResources().getColor(R.color.dark_gray));
        content.addView(tv_version, wrap(dp(8)));

        tv_url = text("", 14, getResources().getColor(R.color.blue));
        tv_url.setVisibility(View.GONE);
        content.addView(tv_url, wrap(dp(24)));

        ConstraintLayout root = binding.getRoot();
        root.addView(content, new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
    }

    private void listener() {
        tv_return.setOnClickListener(v -> finish());
        tv_url.setOnClickListener(v -> {
            if (TextUtils.isEmpty(aboutUsUrl)) {
                return;
            }
            // As on the privacy-policy row: the page URL is stored first, and the browser screen
            // reads it from there.
            MyApplication.getInstance().setUserH5Url(aboutUsUrl, AboutUsActivity.this);
            BrowseActivity.start(AboutUsActivity.this, TextUtils.isEmpty(aboutUsName) ? "关于我们" : aboutUsName, "");
        });
    }

    /**
     * A null setting (the request failed) keeps the app's own name and hides the page link.
     */
    private void showSetting(AppSetting appSetting) {
        if (appSetting == null) {
            return;
        }
        aboutUsName = appSetting.getAboutusname() == null ? "" : appSetting.getAboutusname().trim();
        aboutUsUrl = appSetting.getAboutusurl() == null ? "" : appSetting.getAboutusurl().trim();
        if (!TextUtils.isEmpty(aboutUsName)) {
            tv_name.setText(aboutUsName);
        }
        if (!TextUtils.isEmpty(aboutUsUrl)) {
            tv_url.setText(aboutUsUrl);
            tv_url.setVisibility(View.VISIBLE);
        } else {
            tv_url.setVisibility(View.GONE);
        }
    }

    private TextView text(String text, int sp, int color) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private LinearLayout.LayoutParams wrap(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
