package com.midevio.phonemannager;

import static com.midevio.phonemannager.TestSupport.map;
import static com.midevio.phonemannager.ui.main.page.home.MyTaskListActivityTest.firstValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.midevio.phonemannager.dao.entity.DataDialoutRecord;
import com.midevio.phonemannager.mwebsocket.WsListener;
import com.midevio.phonemannager.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** A call's phone states become websocket call events and close the call's dial record. */
@RunWith(RobolectricTestRunner.class)
public class CallStateReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.signIn("13800000007", "123456", true);
        MyApplication.getSp().edit().putString("prefix", "").commit();
        MyApplication.getInstance().setAPIDialout(false);
        WsListener.currentState = "";
        WsListener.IS_CONNECT = false;
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        TestSupport.await(() -> event("infotype", "appLogin") != null);
    }

    @After
    public void tearDown() {
        // Off EventBus, so later tests' events don't reach this screen.
        mainController.pause().stop().destroy();
    }

    private void phone(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    /** The last message the server's websocket received with this key and value. */
    private static JsonObject event(String key, String value) {
        JsonObject found = null;
        for (JsonElement e : TestSupport.post("test/wsMessages", map()).getAsJsonArray("data")) {
            if (e.isJsonObject() && e.getAsJsonObject().has(key)
                    && value.equals(e.getAsJsonObject().get(key).getAsString())) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    private void dialAndHangUp(String telphone, String systemNumber) {
        DataDialoutRecord record = new DataDialoutRecord();
        record.setTelphone(telphone);
        record.setCallType("呼出");
        main.dialout(record);
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, systemNumber);
        phone(TelephonyManager.EXTRA_STATE_IDLE, systemNumber);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CallStateReceiver.CALL_LOG_DELAY_MILLIS));
    }

    @Test
    public void incomingCallIsReportedRingingAnsweredAndHungUp() {
        phone(TelephonyManager.EXTRA_STATE_RINGING, "13966660001");
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, "13966660001");
        phone(TelephonyManager.EXTRA_STATE_IDLE, "13966660001");

        TestSupport.await(() -> event("eventtype", "hangup") != null);
        JsonObject callIn = event("eventtype", "CALLIN");
        assertEquals("13966660001", callIn.get("callerid").getAsString());
        assertNotNull(event("eventtype", "Ringing"));
        String callid = callIn.get("callid").getAsString();
        assertEquals(callid, event("calltype", "ANSWERED").get("callid").getAsString());
        assertEquals("Internal", event("eventtype", "hangup").get("calltype").getAsString());
        assertEquals(callid, event("eventtype", "hangup").get("callid").getAsString());
    }

    @Test
    public void missedCallIsCancelled() {
        phone(TelephonyManager.EXTRA_STATE_RINGING, "13966660004");
        phone(TelephonyManager.EXTRA_STATE_IDLE, "13966660004");

        TestSupport.await(() -> event("eventtype", "Ringcancel") != null);
    }

    @Test
    public void outgoingCallIsReportedAndItsDialRecordClosedUnanswered() {
        dialAndHangUp("13966660002", null);

        TestSupport.await(() -> event("eventtype", "hangup") != null);
        assertEquals("13966660002", event("eventtype", "Dialing").get("callto").getAsString());
        assertEquals("Outbound", event("eventtype", "hangup").get("calltype").getAsString());
        assertEquals("未接通", firstValue("select callState from data_dialout_record where hungupTime is not null"));
    }

    @Test
    public void callLogTalkTimeMarksTheDialRecordAnswered() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        FakeCallLogProvider.install();
        FakeCallLogProvider.add(1, "+86 139-6666-0003", System.currentTimeMillis(), 42, CallLog.Calls.OUTGOING_TYPE);

        dialAndHangUp("13966660003", "+8613966660003");

        assertEquals("已接通", firstValue("select callState from data_dialout_record where anserTime is not null"));
        assertNotNull(firstValue("select hungupTime from data_dialout_record"));
    }
}
