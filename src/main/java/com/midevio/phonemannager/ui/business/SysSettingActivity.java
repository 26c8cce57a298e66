/*
 * Shows the settings screen for the dial prefix, the call fetch type, two call switches and
 * clearing the local logs. Each setting is saved through SPUtils and also copied into
 * MyApplication, so the rest of the app reads the current value from memory. The prefix comes from
 * MyApplication.getSp() on create and resume, and it also updates on a PrefixEvent received on the
 * main thread through EventBus. The bus is registered in onCreate and unregistered in onDestroy.
 * Logs are deleted on a background thread, and the result is shown with a toast on the UI thread.
 */
package com.midevio.phonemannager.ui.business;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.MyIntentService;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivitySysSettingBinding;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.SafeThread;
import com.midevio.phonemannager.util.ToastUtils;
import com.midevio.phonemannager.util.dialog.EditPrefixDialog;
import com.midevio.phonemannager.util.event.PrefixEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SysSettingActivity extends BaseActivity {
    private final String TAG = "SysSettingActivity";

    private ActivitySysSettingBinding binding;

    private RelativeLayout ry_return;
    private ConstraintLayout cy_prefix, cy_clear_log, cy_call_setting;
    private TextView tv_prefix, tv_call_setting_result;
    private SwitchCompat swGetCall,  swUploadCall;

    // sp存储key
    public static final String CALL_GET_TYPE = "call_get_type";
    // 四种类型
    public static final int TYPE_ALL = -1;
    /**
     * TYPE_ALL is -1 and is the default when nothing is stored. Each dialog row is the type value
     * plus one, and -1+1 is 0, so TYPE_ALL is the first row.
     */
    public static final int TYPE_SIM1 = 0;
    public static final int TYPE_SIM2 = 1;
    public static final int TYPE_APP = 2;

    private AppSettingsViewModel appSettingsViewModel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views are set up; it must be matched by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        binding = ActivitySysSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ry_return = binding.ryReturn;

        cy_prefix = binding.cyPrefix;
        tv_prefix = binding.tvPrefix;

        swGetCall = binding.swGetCall;
        swUploadCall = binding.swUploadCall;

        cy_clear_log = binding.cyClearLog;

        cy_call_setting = binding.cyCallSetting;
        tv_call_setting_result = binding.tvCallSettingResult;

        String prefix = MyApplication.getSp().getString("prefix", "");
        tv_prefix.setText(prefix);
        // 初始化通话设置显示
        initCallSettingDisplay();

        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        setupSwitches();
        listener();
    }

    // 初始化通话设置显示
    private void initCallSettingDisplay() {
        // Falls back to TYPE_ALL when the key is missing; the cast assumes an Integer was stored.
        int callType = (int) SPUtils.get(MyApplication.getInstance(), CALL_GET_TYPE, TYPE_ALL);
        updateCallSettingDisplay(callType);
    }

    // 更新通话设置显示
    private void updateCallSettingDisplay(int callType) {
        // Besides setting the label, this writes the type back to SPUtils and MyApplication.
        // Called from initCallSettingDisplay, it stores the current value again, e.g. -1 on first
        // launch. An unknown value gets the "all" label but is still stored as it is.
        String log = "";
        switch (callType) {
            case TYPE_SIM1:
                log = "只获取卡1通话";
                break;
            case TYPE_SIM2:
                log = "只获取卡2通话";
                break;
            case TYPE_APP:
                log = "只获取APP内通话";
                break;
            case TYPE_ALL:
            default:
                log = "获取全部通话";
                break;
        }
        tv_call_setting_result.setText(log);
        SPUtils.put(MyApplication.getInstance(), CALL_GET_TYPE, callType);
        MyApplication.getInstance().setCallGetType(callType); // ★关键
    }

    private void setupSwitches() {
        // 获取当前状态
        int getCall = (int) SPUtils.get(MyApplication.getInstance(), "CALL_FLAG", 0);
        int uploadCall = (int) SPUtils.get(MyApplication.getInstance(), "UPLOAD_CALL_FLAG", 0);

        // 同步到 MyApplication
        MyApplication.getInstance().setCallFlag(getCall);
        MyApplication.getInstance().setUploadCallFlag(uploadCall);

        // 设置开关状态
        swGetCall.setChecked(getCall == 0);
        // The checked state is set before listener() attaches the change listeners, so these calls
        // do not write anything back.
        swUploadCall.setChecked(uploadCall == 0);
    }

    private void listener() {
        ry_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        cy_prefix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label changes only through onPrefixEvent or the next onResume.
                EditPrefixDialog dialog = new EditPrefixDialog(SysSettingActivity.this);
                dialog.show();
            }
        });

        cy_clear_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearLogConfirmDialog();
            }
        });

        // 通话设置弹窗
        cy_call_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCallSettingDialog();
            }
        });

        // 获取通话开关监听事件
        swGetCall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // MyApplication is updated before SPUtils, so readers in memory see the change at
                // once.
                int newCallFlag = isChecked ? 0 : 1; // 开关打开=0(可以获取)，关闭=1(停止获取)

                // 更新 MyApplication 中的值
                MyApplication.getInstance().setCallFlag(newCallFlag);
                SPUtils.put(MyApplication.getInstance(), "CALL_FLAG", newCallFlag);
            }
        });

        // 上传通话开关监听事件
        swUploadCall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int newUploadFlag = isChecked ? 0 : 1; // 开关打开=0(可以上传)，关闭=1(停止上传)

                // 更新 MyApplication 中的值
                MyApplication.getInstance().setUploadCallFlag(newUploadFlag);
                SPUtils.put(MyApplication.getInstance(), "UPLOAD_CALL_FLAG", newUploadFlag);
            }
        });
    }

    private void showCallSettingDialog() {
        final String[] items = {"获取全部通话", "只获取卡1通话", "只获取卡2通话", "只获取APP内通话"};
        // The cast assumes an Integer; TYPE_ALL is the default when nothing is stored.
        int current = (int) SPUtils.get(MyApplication.getInstance(), CALL_GET_TYPE, TYPE_ALL);

        // 将原始类型值映射到显示索引
        final int currentIndex;
        if (current == TYPE_ALL) {
            currentIndex = 0;  // "获取全部通话"
        } else {
            // E.g. stored TYPE_SIM2 (1) gives row 2, "只获取卡2通话"; the order of items must stay in
            // step with this mapping.
            currentIndex = current + 1;  // 其他选项索引比原始值大1
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("通话设置");
        builder.setAdapter(new ArrayAdapter<String>(this, R.layout.dialog_call_setting_item, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                // Only the current row is shown in blue; rows are not marked in any other way.
                if (position == currentIndex) {
                    tv.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.color_000000));
                }
                return tv;
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 将显示索引映射到原始类型值
                int selectedType;
                // The reverse mapping: row 0 gives -1 and row 3 gives TYPE_APP (2).
                if (which == 0) {
                    selectedType = TYPE_ALL;  // "获取全部通话"
                } else {
                    selectedType = which - 1;  // 其他选项
                }

                // Saves the choice and updates the label before the log line below is built.
                updateCallSettingDisplay(selectedType);
                // Rebuilds the same label that updateCallSettingDisplay shows, for the operation
                // log entry.
                String log = "";
                switch (selectedType) {
                    case TYPE_SIM1:
                        log = "只获取卡1通话";
                        break;
                    case TYPE_SIM2:
                        log = "只获取卡2通话";
                        break;
                    case TYPE_APP:
                        log = "只获取APP内通话";
                        break;
                    case TYPE_ALL:
                    default:
                        log = "获取全部通话";
                        break;
                }

                // Records the change in the operation log under the "系统设置" category.
                MyIntentService.getInstance().AddOpLogData("系统设置","修改通话设置-" + log);

                // 点击后关闭弹窗
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 显示清除日志确认对话框
     */
    private void showClearLogConfirmDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要清除所有本地日志吗？此操作不可恢复！")
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    clearOperationLogs();
                })
                .create().show();
    }

    /**
     * 清除所有操作日志
     */
    private void clearOperationLogs() {
        // The database delete runs on a named background thread; the toasts are sent back with
        // runOnUiThread because they must run on the UI thread.
        SafeThread.executeSafe(() -> {
            try {
                // 删除数据库中的所有操作日志
                int deletedCount = MyApplication.getInstance()
                        .getDbController()
                        .deleteAllOperationLogs();

                // deletedCount is 0 when there were no logs; that still counts as a success.
                Log.e(TAG, "clearOperationLogs: 删除了 " + deletedCount + " 条日志");

                runOnUiThread(() -> {
                    ToastUtils.show("日志清除成功，共删除 " + deletedCount + " 条记录");
                });

            } catch (Exception e) {
                // Any exception from the delete is caught here and shown to the user only as a
                // failure toast.
                Log.e(TAG, "clearOperationLogs failed", e);
                runOnUiThread(() -> {
                    ToastUtils.error("日志清除失败");
                });
            }
        }, "sys-setting-clear-logs");
    }


    /**
     * Shows a confirm dialog with the given text; confirming calls getCanccel and then logs out.
     */
    private void canccel(String content) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(content)
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    appSettingsViewModel.getCanccel();
                    dialog.dismiss();
                    logout();
                })
                .create().show();
    }

    private void logout() {
        // appLogout is called before logout on the same view model.
        appSettingsViewModel.appLogout();
        appSettingsViewModel.logout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the prefix and call type, so changes made on other screens appear when the user
        // comes back.
        String prefix = MyApplication.getSp().getString("prefix", "");
        tv_prefix.setText(prefix);
        // 返回页面时刷新通话设置显示，状态同步
        initCallSettingDisplay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread so it can set the label directly; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrefixEvent(PrefixEvent event) {
        Log.d("info", "hjw_prefix============");
        if (event != null) {
            String prefix = event.getPrefix();
            tv_prefix.setText(prefix);
        }
    }

}
