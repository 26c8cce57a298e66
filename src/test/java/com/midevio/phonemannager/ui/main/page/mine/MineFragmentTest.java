package com.midevio.phonemannager.ui.main.page.mine;

import static com.midevio.phonemannager.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.MyIntentService;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.ui.BrowseActivity;
import com.midevio.phonemannager.ui.UpdateActivity;
import com.midevio.phonemannager.ui.business.AboutUsActivity;
import com.midevio.phonemannager.ui.login.LoginActivity;
import com.midevio.phonemannager.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Log out, log upload, support numbers, about us, version checks and the QR code. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private static final String PHONE = "13800000054";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private MineFragment mine;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.signIn(PHONE, "123456", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mine = openMine(main);
    }

    /** The fifth tab of the main screen. */
    public static MineFragment openMine(MainActivity main) {
        main.findViewById(R.id.cy_mine).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return (MineFragment) fragment;
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** Taps a row of the page. */
    public static void tap(MineFragment mine, int id) {
        mine.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next screen started, past requests without one (e.g. the permission request). */
    public static Intent nextScreen(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** The screen `from` started next, which must be `type`, built and shown. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = nextScreen(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(MineFragment mine, int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void supportNumbersDialAndAboutUsOpensTheCompanyPage() {
        TestSupport.post("test/setSetting", map("aboutusname", "示例公司", "aboutusurl", "http://localhost:8686/about"));
        TestSupport.await(() -> "400-800-8686".equals(text(mine, R.id.tv_account_manager_phone)));

        tap(mine, R.id.cy_customer_service);
        assertEquals("tel:400-800-8686", shadowOf(main).getNextStartedActivity().getDataString());
        tap(mine, R.id.cy_technical_support);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-8687", dial.getDataString());

        tap(mine, R.id.cy_about_us);
        AboutUsActivity about = follow(main, AboutUsActivity.class);
        TestSupport.await(() -> findText(about.getWindow().getDecorView(), "示例公司") != null);
        findText(about.getWindow().getDecorView(), "http://localhost:8686/about").performClick();
        assertEquals(BrowseActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        assertEquals("http://localhost:8686/about", MyApplication.getInstance().getUserH5Url(app));
    }

    @Test
    public void versionChecksOfferOnlyANewerBuildAndTheQrCodeIsShared() {
        tap(mine, R.id.cy_version_update);
        TestSupport.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        TestSupport.post("test/setVersion", map("version", "1.2.0", "apkUrl", "http://localhost:8686/download/t.apk"));
        tap(mine, R.id.cy_testversion_update);
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        confirm();
        Intent update = nextScreen(main);
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("http://localhost:8686/download/t.apk", update.getStringExtra("apkUrl"));
        assertEquals("1.2.0", update.getStringExtra("versionName"));

        tap(mine, R.id.ry_share_qrcode);
        confirm();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://localhost:8686/download/app.apk"));
    }

    @Test
    public void uploadLogSendsTheOperationLogAndTheDatabase() {
        MyIntentService.getInstance().AddOpLogData("系统设置", "修改呼叫前缀-9");

        tap(mine, R.id.cy_upload_log);
        confirm();
        TestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("日志上传成功"));

        String logs = TestSupport.post("test/upload/records", map("kind", "appLog")).get("data").toString();
        assertTrue(logs.contains("修改呼叫前缀-9") && logs.contains("上传日志"));
        JsonArray files = TestSupport.post("test/upload/files", map("kind", "db")).getAsJsonArray("data");
        assertEquals("person.db", files.get(0).getAsJsonObject().get("name").getAsString());
        // Each entry is also reported on its own as it is written.
        TestSupport.await(() -> TestSupport.post("test/upload/records", map("kind", "operationLog"))
                .get("data").toString().contains("上传日志"));
    }

    @Test
    public void logOutTellsTheSocketAndReturnsToSignIn() {
        TestSupport.await(() -> MyApplication.getInstance().getLoginAPPResponse(app) != null);

        tap(mine, R.id.ry_login_out);
        confirm();

        Intent login = nextScreen(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(MyApplication.getInstance().getLoginRequest(app));
        TestSupport.await(() -> TestSupport.post("test/wsMessages", map()).toString().contains("appLogout"));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sharedQrCodeCarriesThePicture() {
        shadowOf(main).clearNextStartedActivities();
        tap(mine, R.id.ry_share_qrcode);
        confirm();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
