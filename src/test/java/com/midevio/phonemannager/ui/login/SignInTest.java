package com.midevio.phonemannager.ui.login;

import static com.midevio.phonemannager.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.JsonArray;
import com.google.zxing.client.android.Intents;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.ui.BrowseActivity;
import com.midevio.phonemannager.ui.UpdateActivity;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** The ways in, from the program's start and the login screen, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String PHONE = "13800000101";
    private final Application app = RuntimeEnvironment.getApplication();
    private LoginActivity login;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** LoginActivity as the start screen opens it, with LoginFragment in place. */
    private LoginActivity openLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return login;
    }

    private void type(int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the activity to start another one and answers its class name. */
    private static String awaitStarted(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        TestSupport.await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity().getComponent().getClassName();
    }

    private static String lastSmsCode() {
        TestSupport.await(() -> TestSupport.post("test/sms", map()).getAsJsonArray("data").size() > 0);
        JsonArray sms = TestSupport.post("test/sms", map()).getAsJsonArray("data");
        return sms.get(sms.size() - 1).getAsJsonObject().get("content").getAsString();
    }

    private static int loginCode(String phone, String password) {
        return TestSupport.post("api/user/Login", map("UserID", phone, "password", password)).get("code").getAsInt();
    }

    private static void bindCompany(String phone, String cid) {
        TestSupport.post("api/user/BindEnterprise", map("userid", phone, "companyId", cid));
    }

    private static void notFirstRun() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Preference", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstRun", false).commit();
    }

    @Test
    public void silentLoginFromStartOpensMainOrLoginWhenRefused() {
        TestSupport.signIn(PHONE, "secret1", true);
        notFirstRun();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), awaitStarted(start));
        assertEquals(PHONE, MyApplication.getInstance().getLoginRequest(app).getUserid());

        shadowOf(start).clearNextStartedActivities();
        TestSupport.post("api/user/Cancel", map("userid", PHONE));
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), awaitStarted(again));
    }

    @Test
    public void passwordLoginRemembersAndOpensMainWrongPasswordStays() {
        TestSupport.register(PHONE, "secret1");
        TestSupport.setPaid(PHONE, 30);
        openLogin();
        type(R.id.username, PHONE);
        type(R.id.password, "wrong12");
        click(R.id.ry_login);
        TestSupport.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());

        type(R.id.password, "secret1");
        ((android.widget.CheckBox) login.findViewById(R.id.ck_password_keeper)).setChecked(true);
        click(R.id.ry_login);
        assertEquals(MainActivity.class.getName(), awaitStarted(login));
        assertEquals(PHONE, app.getSharedPreferences("login_info", Context.MODE_PRIVATE).getString("username", ""));
        assertTrue(MyApplication.getInstance().getLoginRequest(app).getWsUrl().startsWith("ws://"));
        assertTrue(MyApplication.getInstance().getLoginRequest(app).getDueTime().length() > 0);
    }

    @Test
    public void weComLoginThroughTheEnterpriseDialog() {
        TestSupport.register(PHONE, "secret1");
        bindCompany(PHONE, "8001");
        PackageInfo weCom = new PackageInfo();
        weCom.packageName = "com.tencent.wework";
        shadowOf(app.getPackageManager()).installPackage(weCom);
        openLogin();
        click(R.id.tv_WxWorkLogin);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_enterprise_id)).setText("8001");
        dialog.findViewById(R.id.btn_query).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted(login));
        assertEquals(PHONE, MyApplication.getInstance().getLoginRequest(app).getUserid());
    }

    @Test
    public void qrScanLoginWithTheScannedUserAndCompany() {
        TestSupport.register(PHONE, "secret1");
        bindCompany(PHONE, "8002");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        openLogin();
        click(R.id.tv_scan_login);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent scan = shadowOf(login).getNextStartedActivity();
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());

        Intent result = new Intent(Intents.Scan.ACTION)
                .putExtra(Intents.Scan.RESULT, "{\"userid\":\"" + PHONE + "\",\"cid\":\"8002\"}")
                .putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        shadowOf(login).receiveResult(scan, Activity.RESULT_OK, result);
        assertEquals(MainActivity.class.getName(), awaitStarted(login));
        assertEquals("8002", MyApplication.getInstance().getLoginRequest(app).getCompanyID());
    }

    @Test
    public void chosenServerLineIsKeptAndUsedForTheNextLogin() {
        TestSupport.register(PHONE, "secret1");
        openLogin();
        click(R.id.ly_line_selector);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals("线路二", ((TextView) login.findViewById(R.id.tv_selected_line)).getText().toString());
        assertEquals(1, MyApplication.getInstance().getApiLineWay());
        assertEquals(1, SPUtils.get(app, "API_LINE_WAY", 0));

        type(R.id.username, PHONE);
        type(R.id.password, "secret1");
        click(R.id.ry_login);
        assertEquals(MainActivity.class.getName(), awaitStarted(login));
    }

    @Test
    public void registerWithSmsCodeThenTheNewAccountLogsIn() {
        openLogin();
        click(R.id.register);
        type(R.id.phonenumber, PHONE);
        click(R.id.getcode);
        type(R.id.verificationcode, lastSmsCode());
        type(R.id.reg_password, "secret1");
        type(R.id.repeat_password, "");
        assertTrue(login.findViewById(R.id.register).isEnabled());
        click(R.id.register);
        assertEquals(MainActivity.class.getName(), awaitStarted(login));
        assertEquals(0, loginCode(PHONE, "secret1"));
    }

    @Test
    public void resetForgottenPasswordWithSmsCode() {
        TestSupport.register(PHONE, "secret1");
        openLogin();
        click(R.id.tv_forget_password);
        type(R.id.phonenumber, PHONE);
        click(R.id.getcode);
        type(R.id.verificationcode, lastSmsCode());
        type(R.id.reg_password, "newpass2");
        click(R.id.register);
        assertEquals(MainActivity.class.getName(), awaitStarted(login));
        assertEquals(0, loginCode(PHONE, "newpass2"));
        assertTrue(loginCode(PHONE, "secret1") != 0);
    }

    @Test
    public void agreementLinksOpenTheirPageInBrowseActivity() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Spanned welcome = (Spanned) ((TextView) start.findViewById(R.id.tv_item_welcom)).getText();
        welcome.getSpans(0, welcome.length(), ClickableSpan.class)[0].onClick(null);
        Intent page = shadowOf(start).getNextStartedActivity();
        assertEquals(BrowseActivity.class.getName(), page.getComponent().getClassName());
        BrowseActivity browse = Robolectric.buildActivity(BrowseActivity.class, page).setup().get();
        String url = shadowOf((WebView) browse.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://app.example/privacy.html?sTel=隐私政策"));

        openLogin();
        click(R.id.tv_yhxy);
        assertEquals(BrowseActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("http://agreement.example/userAgreement.html", MyApplication.getInstance().getUserH5Url(app));
    }

    @Test
    public void newerVersionOffersUpdateThatDownloadsAndInstalls() throws Exception {
        TestSupport.post("test/setVersion", map("version", "9.9.9"));
        openLogin();
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());

        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, next).setup().get();
        DownloadManager downloads = (DownloadManager) update.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        long id = 0;
        while (shadowOf(downloads).getRequest(id) == null) {
            id++;
        }
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        assertEquals(TestSupport.SERVER + "download/phonemannager-9.9.9.apk", shadowOf(request).getUri().toString());

        // The download completes: the APK goes to the installer through the FileProvider (whose
        // external-path root is the storage that holds Download/, as on a device).
        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloadDir.getParentFile().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        String apkName = shadowOf(request).getDestination().getLastPathSegment();
        File apk = new File(downloadDir, apkName);
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        Uri apkUri = Uri.parse("content://com.midevio.phonemannager.provider/download/" + apkName);
        ResolveInfo installer = new ResolveInfo();
        installer.activityInfo = new ActivityInfo();
        installer.activityInfo.packageName = "com.android.packageinstaller";
        installer.activityInfo.name = "InstallStart";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(apkUri, "application/vnd.android.package-archive"), installer);
        update.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        ShadowLooper.idleMainLooper();
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(apkUri, install.getData());
    }

    @Test
    public void allowingTheCameraOpensTheScannerAtOnce() {
        openLogin();
        click(R.id.tv_scan_login);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest ask = shadowOf(login).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        shadowOf(login).clearNextStartedActivities(); // the system's permission screen

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        login.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals(CustomCaptureActivity.class.getName(), awaitStarted(login));
    }
}
