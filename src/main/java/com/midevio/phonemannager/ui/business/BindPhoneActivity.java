/*
 * Binds a new phone number to the account. The entered number is validated locally before
 * AppSettingsViewModel.BindPhoneNum is called. When the view model reports a result, the screen
 * shows a toast and logs the user out through two view model calls. The submit click starts the
 * flow, and the observer registered in onCreate ends it.
 */
package com.midevio.phonemannager.ui.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityBindPhoneBinding;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.ToastUtils;

public class BindPhoneActivity extends BaseActivity {
    private final String TAG = BindPhoneActivity.class.getSimpleName();
    private ActivityBindPhoneBinding binding;
    private RelativeLayout ry_return;
    private EditText phonenumber;
    private RelativeLayout ry_submit;
    private AppSettingsViewModel appSettingsViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ry_return = binding.ryReturn;
        phonenumber = binding.phonenumber;
        ry_submit = binding.rySubmit;
        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        // Any emitted value is treated as success. After a successful bind the session is ended,
        // and the user is not returned to a previous screen.
        appSettingsViewModel.BindPhoneNumResult().observe(this, settingBean -> {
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
                // Trimming first means input of only spaces counts as empty. The checks run in
                // order, and the first one that fails shows its toast and sends nothing. Only a
                // non-empty string accepted by SPUtils.isPhoneNumber reaches the view model.
                String phone = phonenumber.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                } else if (!SPUtils.isPhoneNumber(phone)) {
                    ToastUtils.show("请输入正确的手机号");
                } else {
                    appSettingsViewModel.BindPhoneNum(phone);
                }
            }
        });
    }
    /**
     * appLogout is called before logout, always in this order. Both are called on the same view
     * model instance that made the bind request.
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
