/*
 * Hosts the login screen. onCreate places a LoginFragment in the loginFragment container, then
 * asks AppSettingsViewModel for the latest version and observes the reply. When the server version
 * compares higher than the installed version name, showDialog offers an update: confirming opens
 * UpdateActivity with the download address, and cancelling clears the application's checkVersion
 * flag. The back key sends the whole task to the background instead of closing the activity.
 * Permission results are passed on to the PermissionsRequest helper.
 */
package com.midevio.phonemannager.ui.login;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityLoginBinding;
import com.midevio.phonemannager.ui.UpdateActivity;
import com.midevio.phonemannager.ui.login.page.login.LoginFragment;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.util.PermissionsRequest;
import com.midevio.phonemannager.util.SystemUtil;

public class LoginActivity extends BaseActivity {

    private AppSettingsViewModel appSettingsViewModel;

    /**
     * 动态权限处理，获取电话，通话记录，联系人，存储
     */
    private PermissionsRequest permissionsRequest = new PermissionsRequest(this);
    private String[] permissionList = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.REORDER_TASKS,

            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,

            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,

            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

            Manifest.permission.SYSTEM_ALERT_WINDOW
    };
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        {
            binding = ActivityLoginBinding.inflate(getLayoutInflater());
            View root = binding.getRoot();

            setContentView(root);

            FrameLayout loginFragment = binding.loginFragment;
            // The transaction goes on the back stack, so after it commits the stack holds one
            // entry; onBackPressed treats a count of one as this starting state.
            getSupportFragmentManager().beginTransaction().replace(loginFragment.getId(), new LoginFragment(),null).addToBackStack(null).commit();
        }


            {  //检查app版本
                // updateVersion starts the request, and the reply arrives through
                // getVersionsResult; the observer receives values only while this activity is at
                // least started.
                appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
                appSettingsViewModel.updateVersion();

                appSettingsViewModel.getVersionsResult().observe(LoginActivity.this, versionInfo -> {
                    String versPlus = SystemUtil.getAppVersionName(MyApplication.getInstance().getContext());
                    // Gson's get returns null for an absent member, so a reply missing "versions"
                    // or "apkUrl" throws here.
                    String versions = versionInfo.get("versions").getAsString();
                    String apkUrl = versionInfo.get("apkUrl").getAsString();
                    // Only a positive comparison result opens the dialog; zero or negative results
                    // do nothing.
                    int v = SystemUtil.compareVersion(versions, versPlus);
                    if (v > 0) {
                        showDialog(versions, apkUrl);
                    }
                });
            }



            }
            private void showDialog (String versions, String apkUrl){
                // 弹出是否升级对话框
                new AlertDialog.Builder(LoginActivity.this)
                        .setTitle("提示")
                        .setMessage("请更新至新版(" + versions + ")")
                        .setNegativeButton("取消", (dialogInterface, i) -> {
                            // Cancelling only clears the application-wide checkVersion flag and
                            // closes the dialog, and the login screen stays usable.
                            MyApplication.getInstance().checkVersion = false;
                            dialogInterface.dismiss();
                        })
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            // UpdateActivity receives the download address and target version as
                            // the extras "apkUrl" and "versionName".
                            Intent intent = new Intent(getApplicationContext(), UpdateActivity.class);
                            intent.putExtra("apkUrl", apkUrl);
                            intent.putExtra("versionName", versions);
                            startActivity(intent);
                        })
                        .create().show();
            }

        @Override
        public void onRequestPermissionsResult ( int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults){
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Forwarding lets PermissionsRequest match the request code against its own request
            // and act on the grant results.
            permissionsRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        @Override
        public void onBackPressed () {
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
            // With only the initial LoginFragment entry left, popping it would leave an empty
            // container, so the task is moved to the background instead; deeper stacks pop
            // normally.
            if (backStackEntryCount == 1) {
                moveTaskToBack(true);
            } else {
                super.onBackPressed();
            }
        }

        @Override
        public boolean onKeyDown ( int keyCode, KeyEvent event){
            // Returning true consumes the back key here, so the task goes to the background
            // whatever the fragment stack holds; other keys keep the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                moveTaskToBack(true);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
    }
