/*
 * Shows a fixed list of permission entries, checks the current state of each one, and sends the
 * user to the system dialog or settings page that can change it. initData builds the list once
 * through addPermission, which asks isPermissionGranted for each entry's starting state. Later,
 * refreshPermissions re-checks every entry, notifies the adapter and rewrites the summary. Tapping
 * a row calls handlePermissionRequest, which sends special entries to settings pages through
 * safeLaunchIntent and ordinary runtime entries to the permission launcher. Every launcher
 * callback and onResume re-read state, so the list follows what the user changed.
 */
package com.midevio.phonemannager.ui.main.page.home;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.ui.main.adapter.PermissionAdapter;
import com.midevio.phonemannager.ui.main.model.PermissionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限列表页面
 */
public class PermissionListActivity extends BaseActivity {

    private static final String TAG = "PermissionListActivity";

    // 控件
    private RecyclerView recyclerView;
    private PermissionAdapter adapter;
    /**
     * Built once in initData and handed to the adapter in setupRecyclerView; refreshPermissions
     * updates the granted flag of its items in place rather than replacing them.
     */
    private List<PermissionItem> permissionList;
    private RelativeLayout ry_return;
    private TextView tvSummary;

    // 引导索引
    private int currentUnGrantedIndex = -1;

    // 特殊权限管理
    private PowerManager powerManager;

    // 运行时权限申请
    private ActivityResultLauncher<String> requestPermissionLauncher;
    private ActivityResultLauncher<String[]> requestMultiplePermissionsLauncher;

    // 特殊权限跳转
    private ActivityResultLauncher<Intent> requestSpecialPermissionLauncher;

    /**
     * guideToNextUnGrantedPermission scrolls through this field, so it is usable only after
     * setupRecyclerView has run.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_list);

        // Fetched before initData because the battery-optimization check inside
        // isPermissionGranted reads it during addPermission; if it were null there, that entry
        // would read as not granted.
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        // Launchers must be registered while the activity is being created, before it starts, so
        // this runs first. initView must run before initData, because initData ends in
        // updateSummary, which writes to tvSummary.
        initPermissionLaunchers();
        initView();
        initData();
        setupRecyclerView();
    }

    private void initPermissionLaunchers() {

        // 单权限
        requestPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    refreshPermissions();

                    Toast.makeText(this,
                            isGranted ? "权限已授予" : "权限被拒绝",
                            Toast.LENGTH_SHORT).show();

                    guideToNextUnGrantedPermission();
                });

        // 批量权限
        requestMultiplePermissionsLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {

                    refreshPermissions();

                    // Counts only true values, and Boolean.TRUE.equals treats null as denied. For
                    // example, three permissions returned as true, true, false give 2 granted and
                    // 1 denied in the toast.
                    int grantedCount = 0;
                    for (Boolean value : result.values()) {
                        if (Boolean.TRUE.equals(value)) {
                            grantedCount++;
                        }
                    }

                    Toast.makeText(this,
                            "已授予 " + grantedCount + " 个权限，拒绝 "
                                    + (result.size() - grantedCount) + " 个权限",
                            Toast.LENGTH_SHORT).show();

                    guideToNextUnGrantedPermission();
                }
        );

        // Settings pages return no useful result, so the result is ignored and state is re-read
        // 500 ms later on the main handler; onDestroy clears any pending refresh.
        requestSpecialPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> mainHandler.postDelayed(this::refreshPermissions, 500));
    }

    private void initView() {
        ry_return = findViewById(R.id.ry_return);
        recyclerView = findViewById(R.id.recyclerView);
        tvSummary = findViewById(R.id.tvSummary);

        // The button requests nothing itself; it re-checks the list and scrolls to the first entry
        // that is still not granted.
        findViewById(R.id.btnRequestAll)
                .setOnClickListener(v -> guideToNextUnGrantedPermission());

        ry_return.setOnClickListener(v -> finish());
    }

    private void initData() {

        permissionList = new ArrayList<>();

        // ================= 运行时权限 =================

        addPermission("READ_PHONE_STATE", "读取手机状态", Manifest.permission.READ_PHONE_STATE, true);
        addPermission("CALL_PHONE", "拨打电话", Manifest.permission.CALL_PHONE, true);

        addPermission("READ_PHONE_NUMBERS", "读取电话号码", Manifest.permission.READ_PHONE_NUMBERS, true);
        addPermission("ANSWER_PHONE_CALLS", "接听电话", Manifest.permission.ANSWER_PHONE_CALLS, true);

        addPermission("READ_CALL_LOG", "读取通话记录", Manifest.permission.READ_CALL_LOG, true);

        addPermission("PROCESS_OUTGOING_CALLS", "处理拨出电话",
                Manifest.permission.PROCESS_OUTGOING_CALLS, true);

        addPermission("READ_CONTACTS", "读取联系人", Manifest.permission.READ_CONTACTS, true);

        // 通话自动录音
        addPermission("CALL_AUTO_RECORD", "通话自动录音",
                "android.permission.CALL_AUTO_RECORD",
                false);

        addPermission("READ_EXTERNAL_STORAGE", "读取外部存储",
                Manifest.permission.READ_EXTERNAL_STORAGE, true);

        // Exactly one of the write-storage and manage-storage entries is added, depending on the
        // SDK level, so the list holds 20 entries on either side of SDK 30.
        if (Build.VERSION.SDK_INT < 30)
            addPermission("WRITE_EXTERNAL_STORAGE", "写入外部存储",
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, true);

        // Marked as runtime, so it counts in the runtime figures of the summary, but
        // handlePermissionRequest sends it to the all-files settings page before the runtime
        // branch is reached.
        if (Build.VERSION.SDK_INT >= 30)
            addPermission("MANAGE_EXTERNAL_STORAGE", "管理外部存储",
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE, true);

        addPermission("ACCESS_FINE_LOCATION", "精确位置",
                Manifest.permission.ACCESS_FINE_LOCATION, true);

        addPermission("ACCESS_COARSE_LOCATION", "大致位置",
                Manifest.permission.ACCESS_COARSE_LOCATION, true);

        addPermission("SEND_SMS", "发送短信", Manifest.permission.SEND_SMS, true);
        addPermission("READ_CALENDAR", "读取日历", Manifest.permission.READ_CALENDAR, true);
        addPermission("CAMERA", "使用摄像头", Manifest.permission.CAMERA, true);

        // 安装未知来源
        addPermission("REQUEST_INSTALL_PACKAGES",
                "安装未知来源应用",
                Manifest.permission.REQUEST_INSTALL_PACKAGES,
                false);

        // 小米空白通行证
        addPermission("XIAOMI_EMPTY_PASSPORT",
                "空白通行证",
                "android.permission.XIAOMI_EMPTY_PASSPORT",
                false);

        // ================= 特殊权限 =================

        addPermission("SYSTEM_ALERT_WINDOW",
                "悬浮窗", Manifest.permission.SYSTEM_ALERT_WINDOW, false);

        // Here "granted" means this package is exempt from battery optimization, as read from
        // PowerManager, not a permission grant.
        addPermission("BATTERY_OPTIMIZATION",
                "电池优化", Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, false);

        addPermission("GET_ACCOUNTS", "获取账户", Manifest.permission.GET_ACCOUNTS, true);

        // Runs after every entry is added so the first summary counts the full list.
        updateSummary();
    }
    /**
     * id is only the display name; perm is the value that isPermissionGranted and
     * handlePermissionRequest act on. The granted flag is a snapshot, updated later by
     * refreshPermissions.
     */
    private void addPermission(String id,String desc,String perm,boolean runtime){

        PermissionItem item=new PermissionItem();
        item.setPermissionName(id);
        item.setDescription(desc);
        item.setPermission(perm);
        item.setRuntimePermission(runtime);
        item.setGranted(isPermissionGranted(perm));
        permissionList.add(item);
    }

    // ================= 权限检测 =================

    private boolean isPermissionGranted(String permission){

        // With nothing to check, the entry reads as not granted.
        if(permission==null||permission.isEmpty()) return false;

        // Short names are widened so the comparisons below, which all use full names, still match;
        // for example "CAMERA" becomes "android.permission.CAMERA".
        if(!permission.startsWith("android.permission."))
            permission="android.permission."+permission;

        // An exception from any check, such as a settings lookup failing, makes the entry read as
        // not granted.
        try{

            // Special entries are matched before the generic check because their state comes from
            // their own system APIs, not from checkSelfPermission.
            if(permission.equals("android.permission.XIAOMI_EMPTY_PASSPORT"))
                return isXiaomiEmptyPassportGranted();

            // Below SDK 26 there is no per-app install-sources switch, so the entry counts as
            // granted.
            if(permission.equals(Manifest.permission.REQUEST_INSTALL_PACKAGES))
                return Build.VERSION.SDK_INT < 26 || getPackageManager().canRequestPackageInstalls();

            // 检测自动录音
            if(permission.equals("android.permission.CALL_AUTO_RECORD"))
                return isAutoCallRecordEnabled(this);

            if(permission.equals(Manifest.permission.SYSTEM_ALERT_WINDOW))
                return Settings.canDrawOverlays(this);
            // Below SDK 30 all-files access does not exist, so the entry counts as granted.
            if(permission.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE))
                return Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager();
            if(permission.equals(Manifest.permission.BIND_ACCESSIBILITY_SERVICE))
                return isAccessibilityServiceEnabled();
            if(permission.equals(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS))
                return powerManager!=null&&Build.VERSION.SDK_INT>=Build.VERSION_CODES.M&&
                        powerManager.isIgnoringBatteryOptimizations(getPackageName());
            // These two entries have no check and read as granted whenever they are asked about.
            if(permission.equals("android.permission.AUTO_START")||
                    permission.equals("android.permission.BACKGROUND_ACTIVITY"))
                return true;

            return ContextCompat.checkSelfPermission(this,permission)==PackageManager.PERMISSION_GRANTED;

        }catch(Exception e){return false;}
    }

    /**
     * 检测系统通话自动录音是否开启
     */
    public boolean isAutoCallRecordEnabled(Context context) {
        // The lowercased brand is tested by substring and the first matching branch wins. In every
        // branch only a stored value of exactly 1 counts as on.
        String brand = Build.BRAND.toLowerCase().trim();
        String manufacturer = Build.MANUFACTURER.toLowerCase().trim();
        try {
            // 小米/红米/黑鲨：系统设置自定义字段
            if (brand.contains("xiaomi") || brand.contains("redmi") || brand.contains("blackshark")) {
                try {
                    // getInt without a default throws when the key is absent, which is what moves
                    // control to the second key; if that key is also absent, the result is off.
                    return Settings.System.getInt(context.getContentResolver(), "button_auto_record_call") == 1;
                } catch (Exception e) {
                    try {
                        return Settings.System.getInt(context.getContentResolver(), "auto_record_call") == 1;
                    } catch (Exception ignored) {
                        return false;
                    }
                }
            }
            // OPPO/realme/一加：Global表
            else if (brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus")) {
                try {
                    return Settings.Global.getInt(context.getContentResolver(), "oplus_customize_all_call_audio_record") == 1;
                } catch (Exception e) {
                    try {
                        return Settings.Global.getInt(context.getContentResolver(), "oppo_all_call_audio_record") == 1;
                    } catch (Exception ignored) {
                        return false;
                    }
                }
            }
            // vivo/iqoo
            else if (brand.contains("vivo") || brand.contains("iqoo")) {
                try {
                    return Settings.System.getInt(context.getContentResolver(), "vivo_all_call_audio_record") == 1;
                } catch (Exception e) {
                    try {
                        return Settings.System.getInt(context.getContentResolver(), "phone_call_record_mode") == 1;
                    } catch (Exception ignored) {
                        return false;
                    }
                }
            }
            // 华为/荣耀/鸿蒙 通话录音开关：

            else if (brand.contains("huawei") || brand.contains("honor")
                    || brand.contains("harmony") || brand.contains("magicui")) {

                // ------------------------------
                // 1. 读取华为厂商专用录音开关 auto_record_settings
                // ------------------------------
                try {
                    // Queries a content provider for an enabled column. A missing provider, a null
                    // cursor or an empty result leaves the flag false instead of ending the check.
                    Uri uri = Uri.parse("content://com.android.phone.auto_record_settings/auto_record");
                    Cursor cursor = null;
                    boolean isRealRecordSwitchOn = false;

                    try {
                        cursor = context.getContentResolver().query(
                                uri,
                                new String[]{ "enabled" },
                                null,
                                null,
                                null
                        );

                        if (cursor != null && cursor.moveToFirst()) {
                            int value = cursor.getInt(0);
                            // 数值 1 = 开启，0 = 关闭
                            isRealRecordSwitchOn = (value == 1);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "华为读取auto_record_settings失败", e);
                    } finally {
                        // Closed in finally so the cursor is released even when reading it throws.
                        if (cursor != null) cursor.close();
                    }

                    // 开关开启则直接返回 true
                    if (isRealRecordSwitchOn) {
                        return true;
                    }

                } catch (Exception e) {
                    // 出错则继续走常规判断，不影响其他逻辑
                }

                // ------------------------------
                // 2. 华为老版本录音开关
                // ------------------------------
                try {
                    // Each key below is tried in turn; a missing key is skipped and a value of 1
                    // returns true at once.
                    boolean isHwAutoRecordOn = Settings.Secure.getInt(
                            context.getContentResolver(),
                            "hw_auto_call_recording_enabled"
                    ) == 1;
                    if (isHwAutoRecordOn) return true;
                } catch (Exception ignored) {}

                try {
                    boolean isHwKeyOn = Settings.Secure.getInt(
                            context.getContentResolver(),
                            "enable_record_auto_key"
                    ) == 1;
                    if (isHwKeyOn) return true;
                } catch (Exception ignored) {}

                // ------------------------------
                // 3. 华为系统通用全局录音开关（兜底）
                // ------------------------------
                String[] commonKeys = {
                        "enable_auto_record_call",
                        "auto_record_call_state",
                        "call_auto_record",
                        "auto_record_call"
                };
                // If none of these keys reads 1, control leaves this branch and reaches the final
                // return false after the outer try.
                for (String key : commonKeys) {
                    try {
                        int val = Settings.System.getInt(context.getContentResolver(), key);
                        if (val == 1) return true;
                    } catch (Exception ignored) {}
                }

            }
            // 魅族：全局录音开关
            else if (brand.contains("meizu")) {
                // With a default of 0, a missing key reads as off instead of throwing.
                return Settings.System.getInt(context.getContentResolver(), "call_recording_enabled", 0) == 1;
            }
            // 三星
            else if (brand.contains("samsung")) {
                return Settings.System.getInt(context.getContentResolver(), "call_recording", 0) == 1;
            }
            // 中兴
            else if (brand.contains("zte") || brand.contains("nubia")) {
                return Settings.System.getInt(context.getContentResolver(), "auto_call_recorder", 0) == 1;
            }
            // 联想
            else if (brand.contains("lenovo") || brand.contains("lecoo")) {
                return Settings.System.getInt(context.getContentResolver(), "auto_record", 0) == 1;
            }
            // 摩托罗拉
            else if (brand.contains("motorola") || manufacturer.contains("motorola")) {
                return Settings.System.getInt(context.getContentResolver(), "auto_call_record", 0) == 1;
            }
            // 海信
            else if (brand.contains("hisense")) {
                return Settings.System.getInt(context.getContentResolver(), "call_record_auto", 0) == 1;
            }
            // 飞利浦
            else if (brand.contains("philips")) {
                return Settings.System.getInt(context.getContentResolver(), "auto_call_recording", 0) == 1;
            }
            // 其余厂商：默认关闭
            else {
                return false;
            }
        } catch (Exception e) {
            // Any unexpected failure is printed and the method falls through to report off.
            e.printStackTrace();
        }

        // 默认fallback
        return false;
    }

    private boolean isXiaomiEmptyPassportGranted(){

        // Uppercasing makes the test ignore case. Devices of any other manufacturer report this
        // entry as granted, so only the matching manufacturer sees it as pending.
        return !"XIAOMI".equals(Build.MANUFACTURER.toUpperCase());
    }

    private boolean isAccessibilityServiceEnabled(){

        // Built in the short-class form package/.Service and matched by substring against the
        // colon-separated ENABLED_ACCESSIBILITY_SERVICES list.
        String service=getPackageName()+"/.MyAccessibilityService";

        try{

            // If accessibility is off, or this key is missing and getInt throws, the result is
            // false without reading the service list.
            int enabled=Settings.Secure.getInt(getContentResolver(),Settings.Secure.ACCESSIBILITY_ENABLED);

            if(enabled==1){

                String list=Settings.Secure.getString(getContentResolver(),Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);

                return list!=null&&list.contains(service);

            }

        }catch(Exception e){}

        return false;
    }

    // ================= RecyclerView =================

    private void setupRecyclerView(){

        layoutManager=new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        // Row taps come back to this activity through handlePermissionRequest.
        adapter=new PermissionAdapter(permissionList,this::handlePermissionRequest);
        recyclerView.setAdapter(adapter);
    }

    private void handlePermissionRequest(PermissionItem permissionItem){

        if(permissionItem==null)return;
        // Granted rows only show a toast; nothing is requested again.
        if(permissionItem.isGranted()){

            Toast.makeText(this,permissionItem.getDescription()+" 已开启",Toast.LENGTH_SHORT).show();
            return;
        }

        // Widened the same way as in isPermissionGranted so the full-name switch constants below
        // match.
        String perm=permissionItem.getPermission();
        if(!perm.startsWith("android.permission."))
            perm="android.permission."+perm;

        // Entries with their own settings screen are matched first; only unmatched entries reach
        // default, where the runtime flag decides between the system dialog and the
        // manual-settings prompt.
        switch(perm){

            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                requestOverlayPermission();
                break;
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                requestManageExternalStoragePermission();
                break;
            case Manifest.permission.BIND_ACCESSIBILITY_SERVICE:
                requestAccessibilityPermission();
                break;
            case Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:
                requestBatteryOptimizationPermission();
                break;
            case "android.permission.AUTO_START":
                requestAutoStartPermission();
                break;
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                requestInstallPackagesPermission();
                break;
            case "android.permission.BACKGROUND_ACTIVITY":
                requestBackgroundActivityPermission();
                break;
            case "android.permission.XIAOMI_EMPTY_PASSPORT":
                requestXiaomiEmptyPassportPermission();
                break;
            case "android.permission.CALL_AUTO_RECORD":
                openSystemCallRecordSetting();
                break;
            default:
                if(permissionItem.isRuntimePermission())
                    requestRuntimePermission(perm,
                            permissionItem.getDescription());
                else
                    showManualSettingDialog(
                            permissionItem.getDescription());
        }

    }
    /**
     * 打开系统通话录音设置（跨厂商适配）
     */
    private void openSystemCallRecordSetting() {
        Intent intent = new Intent();
        // Only the first matching brand sets an explicit component. Other brands get the phone
        // app's details page together with a hint toast.
        String brand = android.os.Build.BRAND.toLowerCase();

        try {
            // 小米/红米
            if (brand.contains("xiaomi") || brand.contains("redmi") || brand.contains("blackshark")) {
                intent.setComponent(new ComponentName(
                        "com.android.phone",
                        "com.android.phone.settings.CallRecordSetting"));
            }
            // 华为/荣耀
            else if (brand.contains("huawei") || brand.contains("honor")) {
                intent.setComponent(new ComponentName(
                        "com.android.phone",
                        "com.android.phone.MSimCallFeaturesSetting"));
            }
            // OPPO/realme/一加
            else if (brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus")) {
                intent.setComponent(new ComponentName(
                        "com.android.phone",
                        "com.android.phone.OppoCallFeaturesSetting"));
            }
            // vivo/iqoo
            else if (brand.contains("vivo") || brand.contains("iqoo")) {
                intent.setComponent(new ComponentName(
                        "com.android.incallui",
                        "com.android.incallui.record.CallRecordSetting"));
            }
            // 默认：跳转电话应用详情设置
            else {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:com.android.phone"));
                Toast.makeText(this, "请在电话设置中开启通话自动录音", Toast.LENGTH_LONG).show();
            }

            // 防崩溃：判断页面存在
            if (intent.resolveActivity(getPackageManager()) != null) {
                requestSpecialPermissionLauncher.launch(intent);
            } else {
                // 页面不存在，直接打开系统设置兜底
                jumpToAppSetting();
            }

        } catch (Exception e) {
            jumpToAppSetting();
        }
    }
    private void requestXiaomiEmptyPassportPermission(){

        // Uses the same manufacturer test as isXiaomiEmptyPassportGranted, so on other devices,
        // where the entry already reads as granted, tapping only shows a toast.
        if(!"XIAOMI".equals(Build.MANUFACTURER.toUpperCase())){

            Toast.makeText(this,"该权限仅支持小米设备",Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("空白通行证")
                .setMessage("前往设置开启")
                .setPositiveButton("前往",
                        (dialog,which)->{
                            try{
                                Intent intent=new Intent();
                                intent.setComponent(
                                        new ComponentName(
                                                "com.miui.securitycenter",
                                                "com.miui.permcenter.privacymanager."
                                                        +"PrivacyManagerActivity"));
                                safeLaunchIntent(intent);

                            }catch(Exception e){

                                jumpToAppSetting();
                            }
                        }).setNegativeButton("取消",null).show();
    }

    private void requestInstallPackagesPermission(){

        // From SDK 26 the per-app unknown-sources page opens; below it isPermissionGranted already
        // counts the entry as granted, so only the list is refreshed.
        if(Build.VERSION.SDK_INT >= 26){

            Intent intent=
                    new Intent(
                            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:"+getPackageName()));

            safeLaunchIntent(intent);

        }else{

            Toast.makeText(this,"已允许",Toast.LENGTH_SHORT).show();
            refreshPermissions();
        }
    }

    private void requestAutoStartPermission(){

        Intent intent=new Intent();

        // Matched exactly on the uppercased manufacturer, unlike the substring tests elsewhere;
        // unknown manufacturers go straight to the app details page.
        String m=Build.MANUFACTURER.toUpperCase();
        try{
            switch(m){
                case"HUAWEI":
                    intent.setComponent(new ComponentName("com.huawei.systemmanager",
                            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
                    break;
                case"XIAOMI":
                    intent.setComponent(new ComponentName("com.miui.securitycenter",
                            "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                    break;
                case"OPPO":
                case"REALME":
                    intent.setComponent(new ComponentName("com.coloros.safecenter",
                            "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                    break;
                case"VIVO":
                case"IQOO":
                    intent.setComponent(new ComponentName("com.vivo.permissionmanager",
                            "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                    break;
                default:
                    jumpToAppSetting();
                    return;
            }

            safeLaunchIntent(intent);
        }catch(Exception e){jumpToAppSetting();}
    }

    private void requestBackgroundActivityPermission(){

        // A battery-optimization exemption is required first. While the app is not exempt, the
        // dialog leads only to requestBatteryOptimizationPermission and nothing else opens.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M
                && powerManager!=null
                && !powerManager.isIgnoringBatteryOptimizations(getPackageName())){

            new AlertDialog.Builder(this)
                    .setMessage("请先关闭电池优化")
                    .setPositiveButton("前往",
                            (dialog,which)->requestBatteryOptimizationPermission())
                    .setNegativeButton("取消",null)
                    .show();

            return;
        }
        Intent intent=new Intent();
        String m=Build.MANUFACTURER.toUpperCase();
        try{
            // Substring tests here, so manufacturer strings that merely contain the name also
            // match; every other manufacturer gets the battery-optimization list.
            if(m.contains("HUAWEI")){

                intent.setComponent(new ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.power.ui.HwPowerManagerActivity"));
            }else if(m.contains("XIAOMI")){

                intent.setComponent(new ComponentName(
                        "com.miui.powerkeeper",
                        "com.miui.powerkeeper.ui.PowerKeeperSettingActivity"));
            }else{
                jumpToBatterySetting();
                return;

            }
            safeLaunchIntent(intent);

        }catch(Exception e){

            jumpToBatterySetting();
        }
    }

    private void requestBatteryOptimizationPermission(){

        // The exemption request intent needs SDK 23 or later, so older devices only get a toast.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){

            Toast.makeText(this,"仅Android6.0+",Toast.LENGTH_SHORT).show();
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("关闭电池优化")
                .setMessage("确保后台运行")
                .setPositiveButton("确认",(dialog,which)->{

                    // Asks the system to exempt this one package directly, rather than opening the
                    // full list of apps.
                    Intent intent=
                            new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                                    Uri.parse("package:"+getPackageName()));
                    safeLaunchIntent(intent);})
                .setNegativeButton("取消",null).show();
    }
    private void requestOverlayPermission(){
        // Below SDK 23 nothing is launched and the tap has no effect.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){

            Intent intent=
                    new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:"+getPackageName()));
            safeLaunchIntent(intent);
        }
    }

    private void requestManageExternalStoragePermission(){

        // Below SDK 30 nothing is launched; isPermissionGranted already counts this entry as
        // granted there.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){

            Intent intent=
                    new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:"+getPackageName()));
            safeLaunchIntent(intent);
        }
    }

    private void requestAccessibilityPermission(){

        new AlertDialog.Builder(this)
                .setMessage("需要开启辅助功能")
                .setPositiveButton("前往",
                        (dialog,which)->
                                safeLaunchIntent(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)))
                .setNegativeButton("取消",null).show();
    }

    private void requestRuntimePermission(String permission,String description){

        // A grant made outside this screen is picked up here: the user sees a toast and the list
        // refreshes, with no request.
        if(ContextCompat.checkSelfPermission(this,permission)==
                PackageManager.PERMISSION_GRANTED){

            Toast.makeText(this,description+" 已授权",Toast.LENGTH_SHORT).show();
            refreshPermissions();
            return;
        }
        // True after an earlier denial that did not block further asking, so an explanation dialog
        // comes first. Otherwise the system dialog opens at once, and its answer reaches
        // requestPermissionLauncher's callback.
        if(shouldShowRequestPermissionRationale(permission)){

            new AlertDialog.Builder(this)
                    .setMessage("需要"+description+"权限")
                    .setPositiveButton("授权",
                            (dialog,which)->requestPermissionLauncher.launch(permission))
                    .setNegativeButton("取消",null).show();
        }else requestPermissionLauncher.launch(permission);
    }

    private void showManualSettingDialog(String description){

        new AlertDialog.Builder(this)
                .setMessage("请在设置中开启："+description)
                .setPositiveButton("前往",(dialog,which)->jumpToAppSetting())
                .setNegativeButton("取消",null).show();
    }
    private void safeLaunchIntent(Intent intent){
        try{

            // Every launch goes through the special launcher, so returning from any settings page
            // triggers the delayed refresh. An unresolvable intent, or a launch that throws, falls
            // back to the app details page.
            if(intent.resolveActivity(getPackageManager())!=null)
                requestSpecialPermissionLauncher.launch(intent);
            else jumpToAppSetting();

        }catch(Exception e){

            jumpToAppSetting();
        }

    }

    private void jumpToAppSetting(){

        // The last fallback for most settings routes. It also uses the special launcher, so
        // returning from it re-reads state.
        Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:"+getPackageName()));
        requestSpecialPermissionLauncher.launch(intent);
        Toast.makeText(this,"请手动开启权限",Toast.LENGTH_LONG).show();
    }

    private void jumpToBatterySetting(){

        // If no activity handles the battery-optimization list, safeLaunchIntent opens the app
        // details page instead.
        safeLaunchIntent(
                new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }

    private void guideToNextUnGrantedPermission(){

        // Refreshes first so the search below sees current state rather than the last snapshot.
        refreshPermissions();

        int targetPosition=-1;
        // Finds the first entry that is not granted, in list order. For example, if entries 0 to 3
        // are granted and entry 4 is not, targetPosition becomes 4 and the list scrolls there.
        for(int i=0;i<permissionList.size();i++){

            if(!permissionList.get(i).isGranted()){

                targetPosition=i;
                break;
            }
        }

        if(targetPosition==-1){
            Toast.makeText(this,"🎉 全部已授权",Toast.LENGTH_SHORT).show();
            return;
        }

        // Only scrolls and prompts; the user still has to tap the row to start a request.
        layoutManager.scrollToPosition(targetPosition);

        Toast.makeText(this,
                "请授权当前权限",
                Toast.LENGTH_SHORT).show();
    }

    private void refreshPermissions(){

        for(PermissionItem p:permissionList)
            p.setGranted(isPermissionGranted(p.getPermission()));

        // Guards calls made before setupRecyclerView assigns the adapter.
        if(adapter!=null)
            adapter.notifyDataSetChanged();

        updateSummary();
    }

    private void updateSummary(){

        // g counts all granted entries, rt the runtime entries and rg the granted runtime ones.
        // For example, 20 entries with 15 runtime, 12 granted overall and 10 of those runtime,
        // give 20 and 12 on the first line and 15 and 10 on the second.
        int g=0,rt=0,rg=0;
        for(PermissionItem p:permissionList){

            if(p.isGranted())g++;
            if(p.isRuntimePermission()){
                rt++;
                if(p.isGranted())rg++;

            }
        }

        tvSummary.setText(String.format(
                "总权限: %d个 | 已授权: %d个\n运行时权限: %d个 | 已授权: %d个",
                permissionList.size(),g,rt,rg));
    }

    /**
     * Coming back from a permission dialog or settings page resumes the activity, so state is
     * re-read here as well as in the launcher callbacks.
     */
    @Override protected void onResume(){super.onResume();refreshPermissions();}
    /**
     * Drops any refresh still queued by the special launcher's delayed post, so it cannot run
     * after the activity is destroyed.
     */
    @Override protected void onDestroy(){super.onDestroy();mainHandler.removeCallbacksAndMessages(null);}

    /**
     * Declared last but set at construction, before onCreate registers the callback that posts to
     * it; tied to the main looper so refreshes update views on the UI thread.
     */
    private final Handler mainHandler=new Handler(Looper.getMainLooper());
}
