/*
 * Decides where the app goes at launch. Each launch copies the stored API line and call type
 * settings into MyApplication. On a first run it records the install time and shows a privacy
 * panel: agreeing stores isFirstRun=false and opens LoginActivity, and disagreeing ends the
 * process. On later runs it hides the panel and tries a silent login with the saved username. The
 * LoginViewModel result then routes to MainActivity on success, or to LoginActivity on null or
 * error.
 */
package com.midevio.phonemannager.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityStartBinding;
import com.midevio.phonemannager.ui.BrowseActivity;
import com.midevio.phonemannager.ui.login.model.LoginViewModel;
import com.midevio.phonemannager.ui.login.model.LoginViewModelFactory;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.util.SPUtils;

public class StartActivity extends BaseActivity {
    private ActivityStartBinding startBinding;
    private LoginViewModel loginViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startBinding = ActivityStartBinding.inflate(getLayoutInflater());
        View root = startBinding.getRoot();
        setContentView(root);

        loginViewModel = new ViewModelProvider(this, new LoginViewModelFactory())
                .get(LoginViewModel.class);
        // The isFirstRun key defaults to true, so a fresh install or cleared data shows the
        // privacy panel.
        SharedPreferences preferences = getSharedPreferences("Preference", MODE_PRIVATE);
        // Read user intro activity opened or not.
        boolean isFirstRun = preferences.getBoolean("isFirstRun", true);
        // SPUtils.get is cast straight to int, so the stored values must be Integers; the defaults
        // are 0 for the line and -1 for the call type.
        int apiLinkWay = (int) SPUtils.get(MyApplication.getInstance(), "API_LINE_WAY", 0);
        int callType = (int) SPUtils.get(MyApplication.getInstance(), "call_get_type", -1);
        MyApplication.getInstance().setApiLineWay(apiLinkWay);
        MyApplication.getInstance().setCallGetType(callType);
        if (isFirstRun) {
            Log.d("info","app_isFirstRun1================");
            SPUtils.put(MyApplication.getInstance(), "first_installation", System.currentTimeMillis());
            startBinding.llPrivacyPolicy.setVisibility(View.VISIBLE);
        } else
        { // Do this part when user opened the intro activity
            Log.d("info","app_isFirstRun1a================");
            startBinding.llPrivacyPolicy.setVisibility(View.GONE);
            // The default is passed as a long so the cast to Long holds when nothing is stored;
            // any value of zero or below is replaced with the current time.
            Long firstInstalltion = (Long) SPUtils.get(MyApplication.getInstance(), "first_installation", (long) -1);
            if (firstInstalltion == null || firstInstalltion <= 0) {
                SPUtils.put(MyApplication.getInstance(), "first_installation", System.currentTimeMillis());
            }
            // Silent login runs only after the policy was accepted on an earlier launch; a first
            // run waits for the agree button.
            login();
        }
        loginViewModel.getLoginResult().observe(this, result -> {
            Log.d("info","app_isFirstRun1e================");
            if (result == null) {
                Log.d("info","app_isFirstRun1f================");
                startActivity(new Intent(getBaseContext(), LoginActivity.class));
            } else if (result.getError() != null) {
                Log.d("info","app_isFirstRun1g================");
                startActivity(new Intent(getBaseContext(), LoginActivity.class));
            } else {
                Log.d("info","app_isFirstRun1h================");
                startActivity(new Intent(getBaseContext(), MainActivity.class));
            }

        });

        startBinding.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply updates the in-memory preferences at once, so the onStop check reads false
                // right after this click.
                SharedPreferences.Editor editor = getSharedPreferences("Preference", MODE_PRIVATE).edit();
                // Writing data to SharedPreferences
                editor.putBoolean("isFirstRun", false).apply();
                Intent i = new Intent(getBaseContext(), LoginActivity.class);
                startActivity(i);
            }
        });
        startBinding.btnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining ends the process at once; isFirstRun stays true, so the panel returns
                // at the next launch.
                System.exit(0);
            }
        });

        @SuppressLint("ResourceAsColor")
        String str = getString(R.string.welcome);
        SpannableString text = new SpannableString(str);
        // The span starts one character before the six-character phrase and ends one after it: a
        // phrase at index 10 gives start 9 and end 17, covering indices 9 to 16. The welcome
        // string must contain the phrase with a character on each side, or setSpan throws.
        final int start = str.indexOf("用户隐私政策") - 1;
        final int end = str.indexOf("用户隐私政策") + 7;
        text.setSpan(new ForegroundColorSpan(0xFF0000FF), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //开始和结束之间的内容添加字体颜色
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The privacy page address is stored on the application before BrowseActivity
                // opens with the title and an empty third argument.
                MyApplication.getInstance().setUserH5Url("http://app.example/privacy.html", StartActivity.this);
                BrowseActivity.start(StartActivity.this, "隐私政策", "");

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); //去掉下划线
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //点击的方法
        startBinding.tvItemWelcom.setText(text);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        startBinding.tvItemWelcom.setMovementMethod(LinkMovementMethod.getInstance());
        startBinding.tvItemWelcom.setHighlightColor(Color.TRANSPARENT); //背景色设为透明色
    }

    private void login() {
        Log.d("info","app_isFirstRun1b================");
        // An absent username reads as an empty string, which means no saved account, so the user
        // goes to manual login.
        SharedPreferences sharedPreferences = getSharedPreferences("login_info", MODE_PRIVATE);
        String telephone = sharedPreferences.getString("username", "");
        if (!TextUtils.isEmpty(telephone)) {
            Log.d("info","app_isFirstRun1c================");
            loginViewModel.silentlogin(telephone);
        } else {
            Log.d("info","app_isFirstRun1d================");
            startActivity(new Intent(getBaseContext(), LoginActivity.class));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While the first run is undecided this screen stays alive behind other windows; once the
        // flag is cleared it finishes as soon as the next activity covers it.
        if (!getSharedPreferences("Preference", MODE_PRIVATE).getBoolean("isFirstRun", true)) {
            finish();
        }
    }
}
