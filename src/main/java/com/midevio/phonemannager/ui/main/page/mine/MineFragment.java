package com.midevio.phonemannager.ui.main.page.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.MyIntentService;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseFragment;
import com.midevio.phonemannager.base.BaseObserver;
import com.midevio.phonemannager.config.server.ServerManager;
import com.midevio.phonemannager.dao.entity.OperationLogDao;
import com.midevio.phonemannager.databinding.MineFragmentBinding;
import com.midevio.phonemannager.exception.NetworkException;
import com.midevio.phonemannager.mwebsocket.WsListener;
import com.midevio.phonemannager.mwebsocket.request.LoginRequest;
import com.midevio.phonemannager.network.NetWorkManager;
import com.midevio.phonemannager.service.PhoneService;
import com.midevio.phonemannager.ui.UpdateActivity;
import com.midevio.phonemannager.ui.business.AboutUsActivity;
import com.midevio.phonemannager.ui.business.AccountRenewalActivity;
import com.midevio.phonemannager.ui.business.AccountSecurityActivity;
import com.midevio.phonemannager.ui.business.AddedServicesActivity;
import com.midevio.phonemannager.ui.business.KnowledgeBaseListActivity;
import com.midevio.phonemannager.ui.business.SysSettingActivity;
import com.midevio.phonemannager.ui.main.model.AppSetting;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.ui.main.page.payment.QRCodeGenerator;
import com.midevio.phonemannager.util.RxJavaHelper;
import com.midevio.phonemannager.util.SafeThread;
import com.midevio.phonemannager.util.SystemUtil;
import com.midevio.phonemannager.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The "mine" page: the signed-in account, and the rows for the system settings, account and
 * security, renewal, value-added services, the knowledge base, the support numbers from the server
 * settings, about us, the version checks, sharing the app's QR code, uploading the diagnostic logs
 * and signing out.
 */
public class MineFragment extends BaseFragment {
    private final String TAG = "MineFragment";

    /** Where the app keeps its local tables (DbController). */
    private static final String DB_NAME = "person.db";
    /** Module name of this page's operation-log entries. */
    private static final String LOG_MODULE = "我的";

    private MineFragmentBinding binding;
    private AppSettingsViewModel appSettingsViewModel;
    /** The last settings the server gave; null until they arrive. */
    private AppSetting appSetting;
    /** Set by a tap on a version row, so a re-delivered old answer shows no dialog. */
    private boolean versionCheckPending, testVersionCheckPending;
    private boolean uploadingLog;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = MineFragmentBinding.inflate(inflater, container, false);
        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);

        binding.tvVersionCode.setText("V" + SystemUtil.getAppVersionName(getContext()));

        appSettingsViewModel.getSettingResult().observe(getViewLifecycleOwner(), setting -> {
            // A failed request posts null; the numbers already shown stay.
            if (setting == null) {
                return;
            }
            appSetting = setting;
            binding.tvAccountManagerPhone.setText(nonNull(setting.getServiceTel()));
            binding.tvTechnicalSupportPhone.setText(nonNull(setting.getTechnicalTel()));
        });
        appSettingsViewModel.getVersionsResult().observe(getViewLifecycleOwner(), versionInfo -> {
            if (versionCheckPending) {
                versionCheckPending = false;
                onVersionInfo(versionInfo, false);
            }
        });
        appSettingsViewModel.getTestVersionsResult().observe(getViewLifecycleOwner(), versionInfo -> {
            if (testVersionCheckPending) {
                testVersionCheckPending = false;
                onVersionInfo(versionInfo, true);
            }
        });

        listener();
        appSettingsViewModel.getSetting();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        showAccount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * The stored login: user, paid-until date and the websocket state.
     */
    private void showAccount() {
        if (binding == null) {
            return;
        }
        LoginRequest loginRequest = MyApplication.getInstance().getLoginRequest(getContext());
        String userName = loginRequest == null ? "" : nonNull(loginRequest.getUserid());
        String dueTime = loginRequest == null ? "" : nonNull(loginRequest.getDueTime());
        binding.usernameMine.setText(userName);
        binding.closeTimeMine.setText(TextUtils.isEmpty(dueTime) ? "未开通" : "到期时间：" + dueTime);
        if (WsListener.IS_CONNECT) {
            binding.loginStateMine.setText(R.string.now_logined);
            binding.loginStateMine.setTextColor(Color.WHITE);
        } else {
            binding.loginStateMine.setText(R.string.now_logining);
            binding.loginStateMine.setTextColor(Color.RED);
        }
    }

    private void listener() {
        //系统设置
        binding.cySysSetting.setOnClickListener(v -> open(SysSettingActivity.class));
        //账号与安全
        binding.cyChangePassword.setOnClickListener(v -> open(AccountSecurityActivity.class));
        //续费管理
        binding.cyAccountRenewal.setOnClickListener(v -> open(AccountRenewalActivity.class));
        //增值服务
        binding.cyAddeddservices.setOnClickListener(v -> open(AddedServicesActivity.class));
        //常见问题
        binding.ryCommonProblem.setOnClickListener(v -> open(KnowledgeBaseListActivity.class));
        //关于我们
        binding.cyAboutUs.setOnClickListener(v -> open(AboutUsActivity.class));

        //客服电话: the row and the number shown in it
        binding.cyCustomerService.setOnClickListener(v ->
                dial(appSetting == null ? null : appSetting.getServiceTel(), "客服电话"));
        binding.cyAccountManager.setOnClickListener(v ->
                dial(appSetting == null ? null : appSetting.getServiceTel(), "客服电话"));
        //技术支持
        binding.cyTechnicalSupport.setOnClickListener(v ->
                dial(appSetting == null ? null : appSetting.getTechnicalTel(), "技术支持电话"));

        //版本更新
        binding.cyVersionUpdate.setOnClickListener(v -> {
            versionCheckPending = true;
            // Asked for by hand: a new version declined at sign-in is offered again.
            MyApplication.getInstance().checkVersion = true;
            appSettingsViewModel.updateVersion();
        });
        //测试版本更新
        binding.cyTestversionUpdate.setOnClickListener(v -> {
            testVersionCheckPending = true;
            appSettingsViewModel.updateTestVersion();
        });

        //分享二维码
        binding.ryShareQrcode.setOnClickListener(v -> showShareQrCode());
        //上传日志
        binding.cyUploadLog.setOnClickListener(v -> confirm("确定要上传本地日志和数据库吗？", this::uploadLog));
        //退出登录
        binding.ryLoginOut.setOnClickListener(v -> confirm("确定要退出登录吗？", () -> {
            // appLogout first (the websocket message), then the local sign-out.
            appSettingsViewModel.appLogout();
            appSettingsViewModel.logout();
        }));
    }

    private void open(Class<?> activity) {
        startActivity(new Intent(getActivity(), activity));
    }

    /**
     * Hands the number to the phone's dialer; the settings are asked for again while they are
     * missing.
     */
    private void dial(String number, String what) {
        if (appSetting == null) {
            appSettingsViewModel.getSetting();
            ToastUtils.show("正在获取" + what + "，请稍后再试");
            return;
        }
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(number.trim())) {
            ToastUtils.show("暂无" + what);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.trim()));
        startActivity(intent);
    }

    private void confirm(String message, Runnable onOk) {
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    onOk.run();
                })
                .create().show();
    }

    // ---------------------------------------------------------------- version

    /**
     * Offers the download when the server's version is newer than this app's, as the sign-in
     * screen does.
     */
    private void onVersionInfo(JsonObject versionInfo, boolean test) {
        if (versionInfo == null || getActivity() == null) {
            return;
        }
        if (!versionInfo.has("versions") || versionInfo.get("versions").isJsonNull()) {
            ToastUtils.show(test ? "暂无新的测试版本" : "当前已是最新版本");
            return;
        }
        String versions = versionInfo.get("versions").getAsString();
        String apkUrl = versionInfo.has("apkUrl") ? versionInfo.get("apkUrl").getAsString() : "";
        String current = SystemUtil.getAppVersionName(getContext());
        if (SystemUtil.compareVersion(versions, current) <= 0) {
            ToastUtils.show(test ? "暂无新的测试版本" : "当前已是最新版本");
            return;
        }
        if (test && TextUtils.isEmpty(apkUrl)) {
            // UpdateActivity would fall back to the release download.
            ToastUtils.show("测试版本下载地址为空");
            return;
        }
        String label = test ? "发现新的测试版本(" + versions + ")，是否更新？" : "发现新版本(" + versions + ")，是否更新？";
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(label)
                .setNegativeButton("取消", (dialog, which) -> {
                    if (!test) {
                        MyApplication.getInstance().checkVersion = false;
                    }
                    dialog.dismiss();
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(getActivity(), UpdateActivity.class);
                    intent.putExtra("apkUrl", apkUrl);
                    intent.putExtra("versionName", versions);
                    startActivity(intent);
                })
                .create().show();
    }

    // ---------------------------------------------------------------- QR code

    /**
     * Shows the QR code of the app's download address, and shares it (the picture and the
     * address) through the system's share sheet.
     */
    private void showShareQrCode() {
        String url = ServerManager.getInstance().getServer().getUpdateURL();
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("暂无下载地址");
            return;
        }
        ImageView qrCode = new ImageView(getActivity());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, getResources().getDisplayMetrics());
        qrCode.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        qrCode.setAdjustViewBounds(true);
        QRCodeGenerator.generateQRCode(url, qrCode);
        new AlertDialog.Builder(getActivity())
                .setTitle("扫码下载" + getString(R.string.app_name))
                .setView(qrCode)
                .setNegativeButton("关闭", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("分享", (dialog, which) -> {
                    dialog.dismiss();
                    shareQrCode(url, qrCode.getDrawable());
                })
                .create().show();
    }

    private void shareQrCode(String url, Drawable drawable) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "下载" + getString(R.string.app_name) + "：" + url);
        share.setType("text/plain");
        Uri image = drawable instanceof BitmapDrawable ? saveQrCode(context, ((BitmapDrawable) drawable).getBitmap()) : null;
        if (image != null) {
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, image);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(Intent.createChooser(share, "分享二维码"));
    }

    /**
     * Writes the picture where the app's FileProvider can hand it out; null if that fails (the
     * address is shared alone).
     */
    private Uri saveQrCode(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                return null;
            }
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            File file = new File(dir, "share_qrcode.png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (Exception e) {
            Log.e(TAG, "saveQrCode: " + e.getMessage());
            return null;
        }
    }

    // ---------------------------------------------------------------- log upload

    /**
     * Sends the operation log (api/appLog/save) and then the database file (api/common/UploadDB).
     * The tables are read off the main thread; the upload itself is recorded in the operation log
     * (and so reported through addLog) before it starts.
     */
    private void uploadLog() {
        if (uploadingLog) {
            ToastUtils.show("日志正在上传，请稍候");
            return;
        }
        uploadingLog = true;
        Context context = MyApplication.getInstance().getContext();
        MyIntentService.getInstance().AddOpLogData(LOG_MODULE, "上传日志");
        ToastUtils.show("正在上传日志…");
        SafeThread.executeSafe(() -> {
            List<Map<String, Object>> logs = new ArrayList<>();
            File dbFile = null;
            try {
                // Opening the controller creates the database on a first run.
                MyApplication.getInstance().getDbController();
                dbFile = context.getDatabasePath(DB_NAME);
                logs = readOperationLogs(dbFile);
            } catch (Exception e) {
                Log.e(TAG, "uploadLog read: " + e.getMessage());
            }
            final List<Map<String, Object>> rows = logs;
            final File file = dbFile;
            mainHandler.post(() -> sendLogs(rows, file));
        }, "mine-upload-log");
    }

    private List<Map<String, Object>> readOperationLogs(File dbFile) {
        List<Map<String, Object>> logs = new ArrayList<>();
        if (dbFile == null || !dbFile.exists()) {
            return logs;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT " + OperationLogDao.Properties.Uuid.columnName + ", "
                + OperationLogDao.Properties.Name.columnName + ", "
                + OperationLogDao.Properties.Content.columnName + ", "
                + OperationLogDao.Properties.CreateDate.columnName
                + " FROM " + OperationLogDao.TABLENAME
                + " ORDER BY " + OperationLogDao.Properties.CreateDate.columnName, null)) {
            while (cursor.moveToNext()) {
                Map<String, Object> log = new HashMap<>();
                log.put("uuid", nonNull(cursor.getString(0)));
                log.put("name", nonNull(cursor.getString(1)));
                log.put("content", nonNull(cursor.getString(2)));
                log.put("createDate", nonNull(cursor.getString(3)));
                logs.add(log);
            }
        } finally {
            db.close();
        }
        return logs;
    }

    private void sendLogs(List<Map<String, Object>> logs, File dbFile) {
        if (logs.isEmpty()) {
            sendDb(dbFile, 0);
            return;
        }
        Map<String, Object> params = userParams();
        params.put("device", SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel());
        params.put("appVersion", SystemUtil.getAppVersionName(MyApplication.getInstance().getContext()));
        params.put("data", logs);
        phoneService().uploadSaveLog(jsonBody(params))
                .compose(RxJavaHelper.observableIO2Main(MyApplication.getInstance().getContext()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        sendDb(dbFile, logs.size());
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        uploadFailed(e.getMessage());
                    }
                });
    }

    private void sendDb(File dbFile, int logCount) {
        if (dbFile == null || !dbFile.exists()) {
            uploadFailed("未找到数据库文件");
            return;
        }
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), dbFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", dbFile.getName(), fileBody);
        String openid = SystemUtil.getIMEI(MyApplication.getInstance().getContext());
        phoneService().uploadDBFile(openid, userid(), part)
                .compose(RxJavaHelper.observableIO2Main(MyApplication.getInstance().getContext()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        uploadingLog = false;
                        ToastUtils.show("日志上传成功，共 " + logCount + " 条日志");
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        uploadFailed(e.getMessage());
                    }
                });
    }

    private void uploadFailed(String message) {
        uploadingLog = false;
        ToastUtils.show("日志上传失败" + (TextUtils.isEmpty(message) ? "" : "：" + message));
    }

    private static PhoneService phoneService() {
        return NetWorkManager.getInstance().create(PhoneService.class);
    }

    private static String userid() {
        LoginRequest loginRequest = MyApplication.getInstance().getLoginRequest(MyApplication.getInstance().getContext());
        return loginRequest == null || loginRequest.getUserid() == null ? "" : loginRequest.getUserid();
    }

    private static Map<String, Object> userParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userid());
        params.put("openid", SystemUtil.getIMEI(MyApplication.getInstance().getContext()));
        return params;
    }

    private static RequestBody jsonBody(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
