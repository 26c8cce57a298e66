/*
 * Downloads an update APK through the system DownloadManager, shows its progress in a dialog, and
 * then hands the finished file to the package installer. onCreate picks the URL, registers the two
 * download broadcast receivers, builds a DownloadApkInfo and enqueues a request under a
 * timestamped name in the public Downloads folder. A self-reposting QueryRunnable polls the
 * download row every 500 ms and passes byte counts to mHandler, which updates the dialog. When the
 * completion broadcast for mDownloadId arrives, polling stops and the APK is installed. If the app
 * may not yet install packages, it first detours through the unknown-sources settings screen, and
 * most outcomes end in finish().
 */
package com.midevio.phonemannager.ui;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.config.server.ServerManager;
import com.midevio.phonemannager.entity.DownloadApkInfo;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UpdateActivity  extends BaseActivity {

    /**
     * An empty value means there is nothing to download, and onCreate then closes the activity.
     */
    private String apkUrl;

    private ProgressDialog progressDialog;
    private DownloadApkInfo apkInfo;
    /**
     * Formats megabyte values with one decimal digit, so 3.14 becomes "3.1".
     */
    private final DecimalFormat df = new DecimalFormat("0.0");
    /**
     * One shared instance, so that removeCallbacks in stopQuery matches the exact runnable that
     * was posted.
     */
    private final QueryRunnable mQueryProgressRunnable = new QueryRunnable();
    /**
     * Stays 0 until enqueue returns an id; startQuery treats 0 as nothing to poll.
     */
    private long mDownloadId;
    /**
     * Kept so the completion receiver and onActivityResult can rebuild the downloaded file's path.
     */
    private String mApkName;

    private DownloadManager mDownloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new LinearLayout(this));
        // The intent extra takes priority, and the server configuration's update URL is only the
        // fallback.
        apkUrl = getIntent().getStringExtra("apkUrl");
        if(TextUtils.isEmpty(apkUrl)){
            apkUrl = ServerManager.getInstance().getServer().getUpdateURL();
        }
        // Registered before the early-exit check because onDestroy unregisters both receivers
        // unconditionally, and unregistering a receiver that was never registered would throw.
        initReceiver();
        if (!isNeedUpdate()){
            finish();
            return;
        }
        apkInfo = getDownloadApkInfo();
        if (apkInfo != null) {
            startUpDate(apkInfo);
        }
    }

    private void initReceiver() {
        IntentFilter downloadCompleteIntentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(mDownloadCompleteReceiver, downloadCompleteIntentFilter);
        IntentFilter clickIntentFilter = new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        registerReceiver(mDownloadDetailsReceiver, clickIntentFilter);
    }


    private boolean isNeedUpdate() {
        return !TextUtils.isEmpty(apkUrl);
    }

    private DownloadApkInfo getDownloadApkInfo() {
        DownloadApkInfo info = new DownloadApkInfo();
        info.setDownloadUrl(apkUrl);
        String versionName = getIntent().getStringExtra("versionName");
        // The version name feeds the file name, the notification title and the dialog title, so it
        // is never left empty.
        info.setVersionName(TextUtils.isEmpty(versionName) ? "1.0.0" : versionName);
        String description = getIntent().getStringExtra("description");
        info.setDescription(TextUtils.isEmpty(description) ? "优化体验，修复已知问题" : description);
        return info;
    }

    private void startUpDate(DownloadApkInfo info) {
        mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        startDownloadApk(info);
    }

    private String generateUniqueApkName(DownloadApkInfo info) {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        // Dots become underscores, so version "1.0.0" gives "app_1_0_0_" plus a 14-digit timestamp
        // and ".apk".
        return String.format("app_%s_%s.apk", info.getVersionName().replace(".", "_"), timestamp);
    }

    // 开始下载更新包
    private void startDownloadApk(DownloadApkInfo info) {
        mApkName = generateUniqueApkName(info);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.getDownloadUrl()));
        // The system notification stays visible after completion, and tapping it reaches
        // mDownloadDetailsReceiver.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setTitle(String.format("版本更新 v%s", info.getVersionName()))
                .setDescription(info.getDescription())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mApkName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            request.setRequiresCharging(false);
            request.setRequiresDeviceIdle(false);
        }
        // The completion and settings-return paths rebuild this same path from mApkName, so any
        // leftover file there is cleared before the new download starts.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mApkName);
        if (file.exists()) file.delete();

        try {
            mDownloadId = mDownloadManager.enqueue(request);
            startQuery();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            finish();
        }
    }

    private void startQuery() {
        if (mDownloadId != 0) {
            displayProgressDialog();
            // Polling starts immediately; each run of QueryRunnable schedules the next one.
            mHandler.post(mQueryProgressRunnable);
        }
    }

    private void queryState() {
        // Reads the single row for this download's id.
        Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(mDownloadId));
        if (cursor == null) {
            finish();
            return;
        }
        try {
            // A missing row, for example a download removed from the system list, closes the
            // activity.
            if (!cursor.moveToFirst()) {
                finish();
                return;
            }
            int currentBytes = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int totalBytes = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

            // The total size is -1 until the server reports it, so no progress message is sent
            // before then.
            if (totalBytes > 0) {
                Message message = Message.obtain();
                message.what = 1001;
                message.arg1 = currentBytes;
                message.arg2 = totalBytes;
                mHandler.sendMessage(message);
            }
            // finish leads to onDestroy, which removes the still-scheduled poll.
            if (DownloadManager.STATUS_FAILED == cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                finish();
            }
        } catch (final Exception e) {
            // Errors here are only logged, and polling continues on its next tick.
            e.printStackTrace();
        } finally {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void stopQuery() {
        mHandler.removeCallbacks(mQueryProgressRunnable);
    }

    /**
     * Used only by the dialog's cancel button; it drops the DownloadManager entry and any partial
     * file on disk.
     */
    private void removeDownload() {
        if (mDownloadManager != null) {
            mDownloadManager.remove(mDownloadId);
        }
        if (!TextUtils.isEmpty(mApkName)) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mApkName);
            if (file.exists()) {
                file.delete();
            }
        }
    }


    /**
     * Created during activity construction on the main thread, so progress updates and polling
     * both run on the UI looper.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001 && progressDialog != null) {
                progressDialog.setProgress(msg.arg1);
                progressDialog.setMax(msg.arg2);
                // For example, arg1 = 5,242,880 and arg2 = 10,485,760 give the message
                // "5.0MB/10.0MB".
                float current = msg.arg1 / 1024F / 1024F;
                float max = msg.arg2 / 1024F / 1024F;
                progressDialog.setMessage(String.format("当前下载进度：%sMB/%sMB", df.format(current), df.format(max)));
            }
        }
    };

    /**
     * Built lazily once; apkInfo must already be set, which onCreate ensures before the download
     * starts.
     */
    private void displayProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle(String.format("正在下载 v%s", apkInfo.getVersionName()));
            progressDialog.setMessage("当前下载进度：0.0MB/0.0MB");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(true);
            progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "取消",
                    (dialogInterface, i) -> {
                        // Resets the application's checkVersion flag to false before cleaning up
                        // and closing.
                        MyApplication.getInstance().checkVersion = false;
                        removeDownload();
                        dialogInterface.dismiss();
                        finish();
                    });
        }
        if (!progressDialog.isShowing()){
            progressDialog.show();
        }
    }


    /**
     * Repeats every 500 ms until stopQuery or onDestroy removes it, even after queryState has
     * called finish.
     */
    private final class QueryRunnable implements Runnable {
        @Override
        public void run() {
            queryState();
            mHandler.postDelayed(mQueryProgressRunnable, 500);
        }
    }

    private final BroadcastReceiver mDownloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) return;
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            // Completion broadcasts for other downloads are ignored.
            if (id != mDownloadId) return;
            stopQuery();
            Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(mDownloadId));
            if (cursor == null){
                finish();
                return;
            }
            // When true, the activity stays open so onActivityResult can retry the install after
            // the settings screen returns.
            boolean awaitingPermission = false;
            try {
                if (cursor.moveToFirst()) {
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                + File.separator + mApkName;
                        // Computed before installApkByGuide runs, so the finally block knows
                        // whether the settings detour was taken.
                        awaitingPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                && !getPackageManager().canRequestPackageInstalls();
                        installApkByGuide(path);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                if (!awaitingPermission) {
                    finish();
                }
            }
        }
    };


    private void installApkByGuide(String apkPath) {
        File apkFile = new File(apkPath);
        // A missing file, for example one deleted after download, closes the activity.
        if (!apkFile.exists()) {
            finish();
            return;
        }
        // On Android O and later, without install permission, opens this package's unknown-sources
        // settings page with request code 10086 and returns without finishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 10086);
            return;
        }
        installApk(apkPath);
        finish();
    }

    private void installApk(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri apkUri;
        File apkFile = new File(apkPath);
        // From Android N on, the file is shared through FileProvider with authority
        // "<package>.provider", which must match a provider declared in the manifest; the
        // read-grant flag lets the installer open it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            apkUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", apkFile);
        } else {
            apkUri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // Required because the installer is started as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The installer is started only if some activity can handle the intent.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private final BroadcastReceiver mDownloadDetailsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
                lookDownload();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; installApkByGuide rechecks the permission and reopens
        // settings if it is still denied.
        if (requestCode == 10086) {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    + File.separator + mApkName;
            installApkByGuide(path);
        }
    }

    /**
     * Opens the system list of downloads when the notification is tapped.
     */
    private void lookDownload() {
        Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDownloadCompleteReceiver != null) {unregisterReceiver(mDownloadCompleteReceiver);}
        if (mDownloadDetailsReceiver != null) {unregisterReceiver(mDownloadDetailsReceiver);}
        // Drops every pending poll and progress message, so none can reach the dismissed dialog.
        mHandler.removeCallbacksAndMessages(null);
        stopQuery();
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Cancels a showing dialog first so its window is not left attached when the activity closes.
     */
    @Override
    public void finish() {
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.cancel();
        }
        super.finish();
    }
}
