package com.midevio.phonemannager.ui.main;

import static com.midevio.phonemannager.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.dao.entity.BlackList;
import com.midevio.phonemannager.dao.entity.DataDialoutRecord;
import com.midevio.phonemannager.dao.entity.DbController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The dialing rules every call button relies on: prefix, SIM choice, API mode, blacklist. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDialoutTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    private String userid;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.signIn("13800000033", "123456", true);
        userid = MyApplication.getInstance().getLoginRequest(app).getUserid();
        MyApplication.getSp().edit().putString("prefix", "17951 ").commit();
        MyApplication.getInstance().setAPIDialout(false);
        MyApplication.getInstance().setSIMPoll(false);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        // The main screen asks for its permissions first.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
    }

    @After
    public void tearDown() {
        // Off EventBus, so later tests' events don't reach this screen.
        mainController.pause().stop().destroy();
    }

    private static DataDialoutRecord record(String telphone) {
        DataDialoutRecord record = new DataDialoutRecord();
        record.setTelphone(telphone);
        record.setCallType("呼出");
        record.setDatasource("客户列表");
        return record;
    }

    private Intent nextCall() {
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call;
    }

    @Test
    public void roundRobinAlternatesTheSimsAndDialsThePrefix() {
        MyApplication.getInstance().setSIMPoll(true);

        main.dialout(record("13977770001"));
        main.dialout(record("13977770002"));

        // Robolectric hands back the latest call first.
        Intent second = nextCall();
        assertEquals("tel:1795113977770002", second.getDataString());
        assertEquals(1, second.getIntExtra("slot", -1));
        assertEquals(0, nextCall().getIntExtra("slot", -1));
    }

    @Test
    public void apiModeAsksTheServerToPlaceTheCall() {
        MyApplication.getInstance().setAPIDialout(true);

        main.dialout(record("13977770003"));

        assertNull(shadowOf(main).getNextStartedActivity());
        TestSupport.await(() -> TestSupport.post("test/task/dialouts", map("userid", userid))
                .getAsJsonArray("data").size() == 1);
        JsonArray dialouts = TestSupport.post("test/task/dialouts", map("userid", userid)).getAsJsonArray("data");
        assertEquals("1795113977770003", dialouts.get(0).getAsJsonObject().get("telphone").getAsString());
        assertEquals(MyApplication.UUID, dialouts.get(0).getAsJsonObject().get("callid").getAsString());
    }

    @Test
    public void blacklistedNumberIsDialedOnlyWhenConfirmed() {
        BlackList black = new BlackList();
        black.setTargetValue("13977770004");
        DbController.getInstance(app).insert(black);

        main.dialoutBlack(main, record("13977770004"));
        assertNull(shadowOf(main).getNextStartedActivity());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("tel:1795113977770004", nextCall().getDataString());
    }
}
