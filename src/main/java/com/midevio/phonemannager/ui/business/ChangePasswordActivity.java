/*
 * Changes the account password. Three fields are checked locally, then the soft keyboard is hidden
 * and AppSettingsViewModel.changPassWord is called with the old and new values. The result arrives
 * through the LiveData observed in onCreate. That observer shows a toast and logs the user out, so
 * they have to sign in again with the new password.
 */
package com.midevio.phonemannager.ui.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivivityChangePwdBinding;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.util.SystemUtil;
import com.midevio.phonemannager.util.ToastUtils;

public class ChangePasswordActivity extends BaseActivity {
    private final String TAG = ChangePasswordActivity.class.getSimpleName();
    private ActivivityChangePwdBinding binding;
    private RelativeLayout ry_return;
    private EditText reg_password;
    private EditText reg_new_pwd;
    private EditText reg_new_pwd_sure;
    private RelativeLayout ry_submit;
    private AppSettingsViewModel appSettingsViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivivityChangePwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ry_return = binding.ryReturn;
        reg_password = binding.regPassword;
        reg_new_pwd = binding.regNewPwd;
        reg_new_pwd_sure = binding.regNewPwdSure;
        ry_submit = binding.rySubmit;
        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        // Any emitted value is taken as success, since settingBean is not read. Logout follows
        // right away.
        appSettingsViewModel.ChangPassWordResult().observe(this, settingBean -> {
            ToastUtils.show("操作成功");
            logout();
        });
        listener();
    }
    private void listener() {
        ry_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ry_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three values are trimmed, so leading and trailing spaces are dropped both
                // before validation and before sending. For example, "  abc123 " is sent as
                // "abc123".
                String oldPwd = reg_password.getText().toString().trim();
                String newPwd = reg_new_pwd.getText().toString().trim();
                String newPwdSure = reg_new_pwd_sure.getText().toString().trim();
                // The checks run in a fixed order and stop at the first failure, which shows one
                // toast. The order is: old password empty, new password empty, new password too
                // short, confirmation empty, confirmation different.
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.show("请输入原密码");
                } else if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.show("请输入新密码");
                } else if (newPwd.length() <= 5) {
                    ToastUtils.show("新密码必须大于5个字符");
                } else if (TextUtils.isEmpty(newPwdSure)) {
                    ToastUtils.show("请输入确认密码");
                } else if (!newPwd.equals(newPwdSure)) {
                    ToastUtils.show("新密码不一致，请重新输入");
                } else {
                    // The keyboard is hidden only once every check has passed, just before the
                    // request is sent.
                    SystemUtil.onHideInputMethod(ChangePasswordActivity.this);
                    appSettingsViewModel.changPassWord(oldPwd, newPwd);
                }
            }
        });
    }
    /**
     * The view model's appLogout runs first, then logout.
     */
    private void logout() {
        appSettingsViewModel.appLogout();
        appSettingsViewModel.logout();
    }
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
