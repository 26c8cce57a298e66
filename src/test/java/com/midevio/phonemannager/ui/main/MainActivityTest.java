package com.midevio.phonemannager.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.RecordingLog;
import com.midevio.phonemannager.mwebsocket.WsListener;
import com.midevio.phonemannager.ui.BrowseActivity;
import com.midevio.phonemannager.ui.main.page.home.FileUploadActivity;
import com.midevio.phonemannager.ui.main.page.home.PermissionListActivity;
import com.midevio.phonemannager.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** The home tab's tiles, from the main screen: websocket, dial mode and the others. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PHONE = "13800000013";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSupport.reset();
        TestSupport.signIn(PHONE, "123456", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The socket outlives the test's application: close it, or its listener reports into the next test. */
    @After
    public void tearDown() {
        if (MyApplication.getInstance().ws != null) {
            MyApplication.getInstance().ws.disconnect();
        }
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The next screen of that class that the main screen started (permission prompts are skipped). */
    private Intent next(Class<?> expected) {
        Intent intent;
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The app login that MainViewModel.loginWS last sent on the websocket. */
    private static String sentLogin() {
        return String.valueOf(SPUtils.get(MyApplication.getInstance(), "loginAppRequest", ""));
    }

    /** On a phone (360x740 dp) the tab bar is one row at the bottom, and the pages' entries scroll into reach. */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    public void tabBarIsOneRowAtTheBottomAndEntriesScroll() {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2220, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2220);
        int[] home = new int[2];
        int[] mine = new int[2];
        main.findViewById(R.id.cy_home).getLocationInWindow(home);
        main.findViewById(R.id.cy_mine).getLocationInWindow(mine);
        assertEquals(home[1], mine[1]);
        assertTrue(home[0] < mine[0] && home[1] > 2220 - 300);
        for (int id : new int[]{R.id.cy_customer_list, R.id.cy_data_center, R.id.cy_sys_setting}) {
            View entry = main.findViewById(id);
            ViewParent parent = entry.getParent();
            while (parent != null && !(parent instanceof NestedScrollView)) {
                parent = parent.getParent();
            }
            assertTrue(entry.getHeight() > 0 && parent != null);
        }
    }

    @Test
    public void websocketLogsInAndATapReconnects() {
        String online = app.getString(R.string.now_logined);
        TestSupport.await(() -> online.equals(text(R.id.login_state_home)) && sentLogin().contains("appLogin"));

        MyApplication.getInstance().ws.disconnect();
        TestSupport.await(() -> !WsListener.IS_CONNECT);
        SPUtils.put(app, "loginAppRequest", "");
        main.findViewById(R.id.login_state_home).performClick();
        TestSupport.await(() -> WsListener.IS_CONNECT && sentLogin().contains("appLogin"));
        assertEquals(online, text(R.id.login_state_home));
    }

    @Test
    public void switchDialogChoosesApiDialout() {
        main.findViewById(R.id.ry_switch).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_switch);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(MyApplication.getInstance().isAPIDialout());
        assertEquals(3, MyApplication.getSp().getInt("switch_position", 0));
        assertEquals("API外呼", text(R.id.tv_card_type));
    }

    @Test
    public void bindCompanyIdIsSentToTheServer() {
        main.findViewById(R.id.cy_company_information).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_company_id)).setText("C2024");
        dialog.findViewById(R.id.positiveButton).performClick();

        TestSupport.await(() -> "C2024".equals(MyApplication.getInstance().getLoginRequest(app).getCompanyID()));
    }

    @Test
    public void deviceInfoDialogShowsTheAccountsSettings() {
        main.findViewById(R.id.cy_smartphone_information).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("未绑定", ((TextView) dialog.findViewById(R.id.item_company_info)).getText().toString());
        assertEquals(MyApplication.getInstance().getLoginRequest(app).getWsUrl(),
                ((TextView) dialog.findViewById(R.id.item_socket)).getText().toString());
        assertEquals("线路一", ((TextView) dialog.findViewById(R.id.item_apiLine_info)).getText().toString());
    }

    @Test
    public void leadPortalOpensTheBrowserWithTheTicketUrl() {
        main.findViewById(R.id.cy_business_information).performClick();
        TestSupport.await(() -> !MyApplication.getInstance().getUserH5Url(app).isEmpty());
        assertEquals("客源通", next(BrowseActivity.class).getStringExtra("sTel"));
        assertTrue(MyApplication.getInstance().getUserH5Url(app).contains("JingXianSuo/home?ticket="));
    }

    @Test
    public void permissionListCountsTheGrantedPermissions() {
        main.findViewById(R.id.cy_permission_check).performClick();
        Intent intent = next(PermissionListActivity.class);
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        PermissionListActivity before = Robolectric.buildActivity(PermissionListActivity.class, intent).setup().get();
        String summary = ((TextView) before.findViewById(R.id.tvSummary)).getText().toString();

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        PermissionListActivity after = Robolectric.buildActivity(PermissionListActivity.class, intent).setup().get();
        assertEquals(granted(summary) + 2, granted(((TextView) after.findViewById(R.id.tvSummary)).getText().toString()));
    }

    private static int granted(String summary) {
        return Integer.parseInt(summary.replaceAll("(?s).*?已授权: (\\d+)个.*", "$1"));
    }

    @Test
    public void uploadProgressShowsTheCurrentFileAndTheQueue() {
        RecordingLog waiting = new RecordingLog();
        waiting.setPhoneFileName("13900000001_call.m4a");
        DbController.getInstance(app).insert(waiting);
        SPUtils.put(app, "fileUplocadsStatus", 1);
        SPUtils.put(app, "fileUplocadsFileName", "13900000001_call.m4a");
        SPUtils.put(app, "fileUplocadsFileSize", "2048");

        main.findViewById(R.id.cy_upload_speed).performClick();
        FileUploadActivity upload = Robolectric.buildActivity(FileUploadActivity.class,
                next(FileUploadActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertEquals("13900000001_call.m4a", ((TextView) upload.findViewById(R.id.fileNameTextView)).getText().toString());
        assertEquals("上传中...", ((TextView) upload.findViewById(R.id.uploadStatusTextView)).getText().toString());
        assertEquals("1", ((TextView) upload.findViewById(R.id.totalFilesTextView)).getText().toString());
    }
}
