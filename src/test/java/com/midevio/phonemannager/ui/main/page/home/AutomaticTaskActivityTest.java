package com.midevio.phonemannager.ui.main.page.home;

import static com.midevio.phonemannager.TestSupport.map;
import static com.midevio.phonemannager.ui.main.page.home.MyTaskListActivityTest.firstValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.dao.entity.BlackList;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.MyCallTask;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.util.SPUtils;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Automatic dialing of the task pool, driven by the phone-state broadcasts a call sends. */
@RunWith(RobolectricTestRunner.class)
public class AutomaticTaskActivityTest {
    private static final String FIRST = "13955550001";
    private static final String SECOND = "13955550002";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    private ActivityController<AutomaticTaskActivity> autoController;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.signIn("13800000040", "123456", true);
        MyApplication.taskAmTime = null;
        MyApplication.taskPmTime = null;
        MyApplication.getSp().edit().putString("prefix", "").commit();
        MyApplication.getInstance().setAPIDialout(false);
        SPUtils.put(app, "authCallCountdown", "2");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        // The main screen asks for its permissions first.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        for (String telphone : new String[]{FIRST, SECOND}) {
            MyCallTask task = new MyCallTask();
            task.setTelphone(telphone);
            task.setCid(0);
            task.setDelTag(0);
            DbController.getInstance(app).insert(task);
        }
        DbController.getInstance(app).initSortNum();
    }

    @After
    public void tearDown() {
        // Off EventBus, so later tests' events don't reach this screen.
        if (autoController != null) {
            autoController.pause().stop().destroy();
        }
        mainController.pause().stop().destroy();
    }

    /** MyTaskListActivity's "automatic dialing" with the given call windows from the server. */
    private AutomaticTaskActivity open(String am, String pm) {
        TestSupport.post("test/setSetting", map("taskamTime", am, "taskpmTime", pm));
        MyTaskListActivity tasks = Robolectric.buildActivity(MyTaskListActivity.class).setup().get();
        TestSupport.await(() -> tasks.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
        tasks.findViewById(R.id.tv_right).performClick();
        Intent intent = shadowOf(tasks).getNextStartedActivity();
        autoController = Robolectric.buildActivity(AutomaticTaskActivity.class, intent).setup();
        AutomaticTaskActivity auto = autoController.get();
        TestSupport.await(() -> am.equals(MyApplication.taskAmTime));
        return auto;
    }

    private void phone(String state) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    private void call() {
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        phone(TelephonyManager.EXTRA_STATE_IDLE);
    }

    private void assertDialed(String telphone) {
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + telphone, call.getDataString());
    }

    /** Lets the 2 s interval between calls (set in setUp) run out. */
    private static void intervalPasses() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static String text(AutomaticTaskActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void dialsThePoolOneAfterAnotherAsCallsEnd() {
        AutomaticTaskActivity auto = open("00:00-12:00", "12:00-24:00");
        auto.findViewById(R.id.tv_start).performClick();
        assertDialed(FIRST);

        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertEquals("呼叫中", text(auto, R.id.tv_call_status));
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals("自动外呼:1/2", firstValue("select notes from myCallTaskLog where hangup_time is not null"));

        intervalPasses();
        assertDialed(SECOND);
        assertEquals("2/2", text(auto, R.id.tv_num));
        call();
        assertEquals("已完成", text(auto, R.id.tv_call_status));
        intervalPasses();
        assertTrue(auto.isFinishing());
        assertEquals("2", firstValue("select count(*) from myCallTaskLog where hangup_time is not null"));
        assertEquals("0", firstValue("select count(*) from myCallTask where delTag = 0"));
    }

    @Test
    public void outsideTheCallWindowsNothingIsDialed() {
        AutomaticTaskActivity auto = open("00:00-00:00", "00:00-00:00");
        auto.findViewById(R.id.tv_start).performClick();

        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("开启", text(auto, R.id.tv_start));
    }

    @Test
    public void blacklistedNumberAsksAndCancelMovesOnToTheNext() {
        BlackList black = new BlackList();
        black.setTargetValue(FIRST);
        DbController.getInstance(app).insert(black);
        AutomaticTaskActivity auto = open("00:00-12:00", "12:00-24:00");
        auto.findViewById(R.id.tv_start).performClick();

        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        assertEquals("电话黑名单，取消外呼:1/2", firstValue("select notes from myCallTaskLog"));
        intervalPasses();
        assertDialed(SECOND);
    }

    @Test
    public void screenOffStopsTheTaskAndEndClearsThePool() {
        AutomaticTaskActivity auto = open("00:00-12:00", "12:00-24:00");
        auto.findViewById(R.id.tv_start).performClick();
        assertDialed(FIRST);
        call();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        intervalPasses();
        assertEquals("开启", text(auto, R.id.tv_start));
        assertNull(shadowOf(main).getNextStartedActivity());

        auto.findViewById(R.id.tv_end).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertEquals(0, DbController.getInstance(app).getMyCallTaskCountAll());
        assertTrue(auto.isFinishing());
    }

    /** 跟进 opens the follow-up sheet for the current task; what it submits is in that number's history. */
    @Test
    public void followUpSheetOpensAndItsFollowUpIsRecorded() {
        AutomaticTaskActivity auto = open("00:00-12:00", "12:00-24:00");
        auto.findViewById(R.id.tv_follow_up).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ((DialogFragment) auto.getSupportFragmentManager().findFragmentByTag("followUpBottomDialog")).getDialog();
        tap(sheet.findViewById(R.id.mRecyclerView), 0);
        tap(sheet.findViewById(R.id.mRecyclerView2), 3);
        ((EditText) sheet.findViewById(R.id.et_content)).setText("有意向");
        sheet.findViewById(R.id.tv_confirm).performClick();

        TestSupport.await(() -> "跟进成功".equals(ShadowToast.getTextOfLatestToast()));
        String userid = MyApplication.getInstance().getLoginRequest(app).getUserid();
        JsonObject follow = TestSupport.post("api/task/GetFollowPageData", map("userid", userid, "telphone", FIRST))
                .getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("有效客户", follow.get("tagName").getAsString());
        assertEquals("已接通", follow.get("callResult").getAsString());
        assertEquals("有意向", follow.get("followContent").getAsString());
    }

    /** A task paused by hand mid-countdown stays paused when the follow-up sheet closes. */
    @Test
    public void pausedTaskStaysPausedAfterTheFollowUpSheet() {
        AutomaticTaskActivity auto = open("00:00-12:00", "12:00-24:00");
        auto.findViewById(R.id.tv_start).performClick();
        assertDialed(FIRST);
        call();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        auto.findViewById(R.id.tv_start).performClick();

        auto.findViewById(R.id.tv_follow_up).performClick();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) auto.getSupportFragmentManager().findFragmentByTag("followUpBottomDialog")).dismiss();
        ShadowLooper.idleMainLooper();
        intervalPasses();
        assertEquals("开启", text(auto, R.id.tv_start));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
