package com.midevio.phonemannager.ui.business;

import static com.midevio.phonemannager.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.page.mine.MineFragment;
import com.midevio.phonemannager.ui.main.page.mine.MineFragmentTest;
import com.midevio.phonemannager.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** System settings: call prefix, call-log scope, the two switches, clearing the operation log. */
@RunWith(RobolectricTestRunner.class)
public class SysSettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void editPrefix(SysSettingActivity settings, String prefix) {
        settings.findViewById(R.id.cy_prefix).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_prefix)).setText(prefix);
        dialog.findViewById(R.id.ry_summit).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void settingsAreSavedLoggedAndTheLogClears() {
        TestSupport.reset();
        TestSupport.signIn("13800000045", "123456", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = MineFragmentTest.openMine(main);
        MineFragmentTest.tap(mine, R.id.cy_sys_setting);
        SysSettingActivity settings = MineFragmentTest.follow(main, SysSettingActivity.class);
        DbController db = DbController.getInstance(app);
        long logs = db.getOperationLogCount();

        editPrefix(settings, "95#a");
        assertEquals("请输入正确的前缀", ShadowToast.getTextOfLatestToast());
        editPrefix(settings, "17951");
        assertEquals("17951", ((TextView) settings.findViewById(R.id.tv_prefix)).getText().toString());
        assertEquals("17951", MyApplication.getSp().getString("prefix", ""));

        settings.findViewById(R.id.cy_call_setting).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("只获取卡2通话", ((TextView) settings.findViewById(R.id.tv_call_setting_result)).getText().toString());
        assertEquals(SysSettingActivity.TYPE_SIM2, MyApplication.getInstance().getCallGetType());

        ((SwitchCompat) settings.findViewById(R.id.sw_get_call)).setChecked(false);
        ((SwitchCompat) settings.findViewById(R.id.sw_upload_call)).setChecked(false);
        assertEquals(1, SPUtils.get(app, "CALL_FLAG", 0));
        assertEquals(1, MyApplication.getInstance().getUploadCallFlag());

        // Both changes went to the local operation log and to the server.
        assertEquals(logs + 2, db.getOperationLogCount());
        TestSupport.await(() -> TestSupport.post("test/upload/records", map("kind", "operationLog"))
                .get("data").toString().contains("修改通话设置-只获取卡2通话"));

        settings.findViewById(R.id.cy_clear_log).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> db.getOperationLogCount() == 0
                && String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("日志清除成功"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("共删除 " + (logs + 2) + " 条"));
    }
}
