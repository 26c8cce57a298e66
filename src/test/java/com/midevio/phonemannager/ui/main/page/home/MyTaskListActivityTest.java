package com.midevio.phonemannager.ui.main.page.home;

import static com.midevio.phonemannager.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.MyCallTask;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.SetCountdownDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** My call tasks, dialing a task, blacklisting it, the auto-dial interval. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskListActivityTest {
    private static final String PHONE = "13800000036";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    private String userid;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.signIn(PHONE, "123456", true);
        userid = MyApplication.getInstance().getLoginRequest(app).getUserid();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
    }

    @After
    public void tearDown() {
        // Off EventBus, so later tests' events don't reach this screen.
        mainController.pause().stop().destroy();
    }

    /** Home tile "my tasks" → MyTaskListActivity, once it shows the expected number of rows. */
    private MyTaskListActivity openTasks(int rows) {
        main.findViewById(R.id.cy_my_task).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyTaskListActivity.class.getName(), intent.getComponent().getClassName());
        MyTaskListActivity activity = Robolectric.buildActivity(MyTaskListActivity.class, intent).setup().get();
        TestSupport.await(() -> list(activity).getAdapter().getItemCount() == rows);
        return activity;
    }

    private static RecyclerView list(MyTaskListActivity activity) {
        return activity.findViewById(R.id.mRecyclerView);
    }

    private static void clickRow(MyTaskListActivity activity, int position, int buttonId) {
        RecyclerView list = list(activity);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(buttonId).performClick();
    }

    /** Picks an entry of the "+" menu by its name. */
    private static void menu(MyTaskListActivity activity, String name) {
        activity.findViewById(R.id.ry_add).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = popup.getContentView().findViewById(R.id.rv_add_pop);
        items.measure(0, 0);
        items.layout(0, 0, 600, 2000);
        for (int i = 0; i < items.getChildCount(); i++) {
            View row = items.getChildAt(i);
            if (hasText(row, name)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    private MyCallTask pooled(String telphone, Integer cid) {
        MyCallTask task = new MyCallTask();
        task.setTelphone(telphone);
        task.setName("王五");
        task.setCid(cid);
        task.setDelTag(0);
        DbController.getInstance(app).insert(task);
        DbController.getInstance(app).initSortNum();
        return task;
    }

    /** The first column of the first row the app database answers, or null. */
    public static String firstValue(String sql) {
        String path = RuntimeEnvironment.getApplication().getDatabasePath("person.db").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void serverTasksFillThePoolInOrderAndRowsDelete() {
        pooled("13911110000", 0);
        TestSupport.post("test/taskTemporary/add", map("userid", userid, "list", Arrays.asList(
                map("telphone", "13911110001", "name", "张三"),
                map("telphone", "13911110002", "name", "李四"),
                map("telphone", "13911110000", "name", "已有"))));

        MyTaskListActivity activity = openTasks(3);
        // Handed-out tasks join after the pooled one; the server forgets what the app took.
        assertEquals("13911110000", DbController.getInstance(app).getFirstCallTask().getTelphone());
        assertEquals("13911110002", DbController.getInstance(app).getMyTaskListByPage(1, 20).get(2).getTelphone());
        TestSupport.await(() -> TestSupport.post("test/taskTemporary/list", map("userid", userid))
                .getAsJsonArray("data").size() == 0);

        clickRow(activity, 0, R.id.ry_delete);
        confirm();
        TestSupport.await(() -> list(activity).getAdapter().getItemCount() == 2);

        menu(activity, "一键删除");
        confirm();
        TestSupport.await(() -> list(activity).getAdapter().getItemCount() == 0);
        assertEquals(0, DbController.getInstance(app).getMyCallTaskCountAll());
        // With no tasks, auto-dial hides, and the word on its placeholder with it.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_auto_dial).getVisibility());
    }

    @Test
    public void callButtonDialsWithPrefixOnChosenSimAndLogs() {
        JsonArray seeded = TestSupport.post("test/task/seed", map("userid", userid,
                "telphone", "13922220001", "name", "王五")).getAsJsonArray("data");
        int cid = seeded.get(0).getAsJsonObject().get("id").getAsInt();
        pooled("13922220001", cid);
        MyApplication.getSp().edit().putString("prefix", "17951").commit();
        MyApplication.getInstance().setSIMPoll(false);
        MyApplication.getInstance().setAPIDialout(false);
        MyApplication.getInstance().setSIM_NUMBER(1);

        MyTaskListActivity activity = openTasks(1);
        clickRow(activity, 0, R.id.ry_call);

        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:1795113922220001", call.getDataString());
        assertEquals(1, call.getIntExtra("slot", -1));
        assertEquals(0, DbController.getInstance(app).getMyCallTaskCountAll());
        assertEquals("任务列表中点击呼叫:", firstValue("select notes from myCallTaskLog"));
        assertEquals("任务列表", firstValue("select datasource from data_dialout_record where telphone='13922220001'"));
        TestSupport.await(() -> TestSupport.post("test/task/customers", map("userid", userid))
                .getAsJsonArray("data").get(0).getAsJsonObject().get("callCount").getAsInt() == 1);
    }

    @Test
    public void blacklistButtonListsTheNumberHereAndOnServer() {
        pooled("13933330001", 0);
        MyTaskListActivity activity = openTasks(1);

        clickRow(activity, 0, R.id.ry_black_up);

        assertTrue(DbController.getInstance(app).BlackExsistTel("13933330001"));
        TestSupport.await(() -> TestSupport.post("test/task/blacklist", map("userid", userid))
                .getAsJsonArray("data").size() == 1);
    }

    @Test
    public void countdownDialogSavesOnlyAValidInterval() {
        pooled("13944440001", 0);
        MyTaskListActivity activity = openTasks(1);

        menu(activity, "设置倒计时");
        SetCountdownDialog dialog = (SetCountdownDialog) ShadowDialog.getLatestDialog();
        EditText seconds = dialog.findViewById(R.id.et_countdown);
        seconds.setText("0");
        dialog.findViewById(R.id.positiveButton).performClick();
        assertTrue(dialog.isShowing());

        seconds.setText("25");
        dialog.findViewById(R.id.positiveButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("25", SPUtils.get(app, "authCallCountdown", ""));
    }
}
