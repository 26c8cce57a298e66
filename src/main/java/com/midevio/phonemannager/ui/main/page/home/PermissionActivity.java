package com.midevio.phonemannager.ui.main.page.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityPermissionBinding;
import com.midevio.phonemannager.ui.main.adapter.MyPermissionItemRecyclerViewAdapter;
import com.midevio.phonemannager.ui.main.placeholder.PermissionPlaceholderContent;
import com.midevio.phonemannager.util.PermissionsRequest;

/**
 * Lists the permission groups. Tapping a row requests the permissions that belong to its position.
 */
public class PermissionActivity extends BaseActivity {
    private ActivityPermissionBinding binding;

    private String TAG = "PermissionActivity";
    private PermissionsRequest permissionsRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPermissionBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        binding.titlePermission.setText("权限设置");
        // This is created before initView because the row click handler uses it.
        permissionsRequest = new PermissionsRequest(this, true);

        initView();

    }

    private int mColumnCount = 1;

    private void initView() {
        if (binding.permissionItems != null) {
            Context context = binding.permissionItems.getContext();
            // mColumnCount is fixed at 1, so a vertical list is used. A value above 1 would switch
            // to a grid with that many columns.
            if (mColumnCount <= 1) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.permissionItems.setLayoutManager(linearLayoutManager);
            } else {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, mColumnCount);
                gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.permissionItems.setLayoutManager(gridLayoutManager);

            }

            // Positions follow the order of PermissionPlaceholderContent.ITEMS. Reordering that
            // list changes which permissions each row requests, and a position with no branch does
            // nothing.
            MyPermissionItemRecyclerViewAdapter myPermissionItemRecyclerViewAdapter = new MyPermissionItemRecyclerViewAdapter(PermissionPlaceholderContent.ITEMS, new MyPermissionItemRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onClick(View view, int position) {

                    // 存储
                    if (position == 0) {
                        Log.e(TAG, "onClick: " + "存储");
                        permissionsRequest.checkPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,});

                        // From Android 11, the storage runtime permission alone does not grant
                        // broad file access. All-files access is a settings toggle, so that screen
                        // opens only while it is not yet granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);// 手动获取权限
                            }
                        }
                    } else if (position == 1) {
                        Log.e(TAG, "onClick: " + "电话");
                        permissionsRequest.checkPermission(new String[]{Manifest.permission.CALL_PHONE});
                    } else if (position == 2) {
                        Log.e(TAG, "onClick: " + "通讯录");
                        permissionsRequest.checkPermission(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS});
                    } else if (position == 3) {
                        Log.e(TAG, "onClick: " + "日历");
                        permissionsRequest.checkPermission(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR});
                    } else if (position == 4) {
                        Log.e(TAG, "onClick: " + "通话记录");
                        permissionsRequest.checkPermission(new String[]{Manifest.permission.READ_CALL_LOG});
                    } else if (position == 5) {
                        Log.e(TAG, "onClick: " + "悬浮窗");
                        // Drawing over other apps cannot be granted through the runtime dialog.
                        // The app details page opens every time, whether or not the permission is
                        // already held.
                        permissionsRequest.checkPermission(new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW});

                        // 打开应用详情设置页
                        Intent localIntent = new Intent();
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(localIntent, 1);

                    } else if (position == 6) {
                        Log.e(TAG, "onClick: " + "应用内安装其他应用");
                        permissionsRequest.checkPermission(new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES});
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        }
                    } else if (position == 7) {
                        Log.e(TAG, "onClick: " + "信息");
                        permissionsRequest.checkPermission(new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,});
                    }

                }
            });
            binding.permissionItems.setAdapter(myPermissionItemRecyclerViewAdapter);
        }


        binding.permissionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button behaves exactly like the system back key.
                onBackPressed();
            }
        });
    }
}
