/*
 * Account-security menu in which each row either opens another screen or, for account
 * cancellation, asks for confirmation first. Password change and phone binding start
 * ChangePasswordActivity and BindPhoneActivity, and the privacy row sets the application's web URL
 * before opening BrowseActivity. Once confirmed, cancellation calls the AppSettingsViewModel
 * cancel request and then its two logout calls in order; the activity waits for no result and does
 * not finish itself.
 */
package com.midevio.phonemannager.ui.business;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityAccountSecurityBinding;
import com.midevio.phonemannager.ui.BrowseActivity;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;

public class AccountSecurityActivity extends BaseActivity {
    private ActivityAccountSecurityBinding binding;
    private final String TAG = AccountSecurityActivity.class.getSimpleName();
    private RelativeLayout ry_return;
    private ConstraintLayout cy_change_pwd, cy_privacy_policy, cy_bind_mobile, cy_cancel_account;
    /**
     * Scoped to this activity; every cancel and logout call goes through it.
     */
    private AppSettingsViewModel appSettingsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountSecurityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ry_return = binding.ryReturn;
        cy_change_pwd = binding.cyChangePwd;
        cy_privacy_policy = binding.cyPrivacyPolicy;
        cy_bind_mobile = binding.cyBindMobile;
        cy_cancel_account = binding.cyCancelAccount;
        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);

        listener();
    }

    private void listener() {
        ry_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cy_change_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountSecurityActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
            }
        });

        cy_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the web URL on the application first, then opens BrowseActivity with the
                // privacy title and an empty third argument; each tap runs the two calls in this
                // order.
                MyApplication.getInstance().setUserH5Url("http://app.example/privacy.html", AccountSecurityActivity.this);
                BrowseActivity.start(AccountSecurityActivity.this, "隐私政策", "");
            }
        });

        cy_bind_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountSecurityActivity.this, BindPhoneActivity.class);
                startActivity(intent);
            }
        });

        cy_cancel_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message warns that all history and account data will be wiped and asks the
                // user to confirm again; nothing is sent unless the dialog's confirm button is
                // pressed.
                String title = "注销后，该账号所有的历史数据与账号信息将被格式化。请再次确认是否注销！";
                canccel(title);
            }
        });
    }

    /**
     * Builds and shows a two-button dialog with the given message: cancel only dismisses it, while
     * confirm requests cancellation and then logs out.
     */
    private void canccel(String title) {
        new AlertDialog.Builder(this).
                setTitle("提示").
                setMessage(title).
                setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Starts the cancel request, and logout follows straight after without waiting for
                // the request's outcome.
                appSettingsViewModel.getCanccel();// 调用接口
                dialog.dismiss();
                logout();
            }
        }).
                create().show();
    }


    /**
     * Calls appLogout and then logout on the view model, in that order; this method neither
     * finishes the activity nor starts another screen.
     */
    private void logout() {
        appSettingsViewModel.appLogout();


        appSettingsViewModel.logout();
    }


    /**
     * These lifecycle overrides only delegate to BaseActivity.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
