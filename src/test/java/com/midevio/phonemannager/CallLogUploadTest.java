package com.midevio.phonemannager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.CallLog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

/** The phone's call log and recordings are read into the local tables and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class CallLogUploadTest {
    private MyApplication app;
    private DbController db;

    @Before
    public void setUp() {
        TestSupport.reset();
        app = MyApplication.getInstance();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        FakeCallLogProvider.install();
        db = app.getDbController();
    }

    private static JsonArray uploaded(String route, String kind) {
        return TestSupport.post(route, TestSupport.map("kind", kind)).getAsJsonArray("data");
    }

    @Test
    public void onlyNewCallsAreAddedAndCallsBeforeInstallationAreKeptOut() {
        long installed = 1_700_000_000_000L;
        SPUtils.put(app, "first_installation", installed);
        FakeCallLogProvider.add(1, "13800000001", installed - 3_600_000, 30, CallLog.Calls.OUTGOING_TYPE);
        FakeCallLogProvider.add(2, "13800000002", installed + 60_000, 45, CallLog.Calls.INCOMING_TYPE);
        assertEquals(2, app.queryCallRecord(-1, 0L));

        FakeCallLogProvider.add(3, "13800000003", installed + 120_000, 0, CallLog.Calls.MISSED_TYPE);
        assertEquals(1, app.queryCallRecord(-1, 0L));
        // The call from before the installation is stored in state 3: not listed, not uploaded.
        assertEquals(2, db.getPhonLogCountAll());
        assertEquals(3, db.queryPhoneLogByPhone("13800000001").get(0).getCallCommit());
        assertEquals("未接", db.queryPhoneLogByPhone("13800000003").get(0).getCallType());

        // With collection switched off nothing is read.
        app.setCallFlag(1);
        FakeCallLogProvider.add(4, "13800000004", installed + 180_000, 10, CallLog.Calls.OUTGOING_TYPE);
        assertEquals(0, app.queryCallRecord(-1, 0L));
    }

    @Test
    public void failedUploadIsRetriedAndTheSwitchStopsUploads() throws Exception {
        TestSupport.signIn("13900000042", "123456", true);
        FakeCallLogProvider.add(7, "13800000007", System.currentTimeMillis() - 60_000, 20, CallLog.Calls.OUTGOING_TYPE);
        app.queryCallRecord(-1, 0L);
        String url = app.getLoginRequest(app).getCallLogPostUrl();

        app.getLoginRequest(app).setCallLogPostUrl(TestSupport.SERVER + "api/upload/Nowhere");
        app.postCallRecord(10);
        TestSupport.await(() -> db.searchAll().get(0).getCallCommit() == 1);

        app.getLoginRequest(app).setCallLogPostUrl(url);
        app.postCallRecord(10);
        TestSupport.await(() -> db.searchAll().get(0).getCallCommit() == 2);
        JsonArray records = uploaded("test/upload/records", "callLog");
        assertEquals(1, records.size());
        assertEquals("13800000007", records.get(0).getAsJsonObject().getAsJsonObject("body").get("CallerID").getAsString());

        app.setUploadCallFlag(1);
        FakeCallLogProvider.add(8, "13800000008", System.currentTimeMillis() - 30_000, 5, CallLog.Calls.OUTGOING_TYPE);
        app.queryCallRecord(-1, 0L);
        app.postCallRecord(10);
        Thread.sleep(500);
        assertEquals(0, db.queryPhoneLogByPhone("13800000008").get(0).getCallCommit());
        assertEquals(1, uploaded("test/upload/records", "callLog").size());
    }

    @Test
    public void recordingInTheRecorderFolderIsUploadedWithItsCall() throws Exception {
        TestSupport.signIn("13900000043", "123456", true);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        long callTime = format.parse("20250911100543").getTime();
        FakeCallLogProvider.add(9, "13800000009", callTime, 60, CallLog.Calls.OUTGOING_TYPE);
        app.queryCallRecord(-1, 0L);
        File folder = new File(app.getFilesDir(), "call_rec");
        folder.mkdirs();
        SPUtils.put(app, MyApplication.RECORDING_PATH_KEY, folder.getAbsolutePath());
        String name = "13800000009_20250911100548.m4a";
        Files.write(new File(folder, name).toPath(), new byte[]{1, 2, 3, 4});

        app.postCallRecord(10);
        // The status key goes back to 0 ("waiting") once the pass is over.
        TestSupport.await(() -> Integer.valueOf(0).equals(SPUtils.get(app, "fileUplocadsStatus", -1)));
        assertEquals(2, db.searchBywWhere(name).getPhoneFileCommit());
        assertEquals(2, db.searchBywWhere(name).getRecordingCommit());
        JsonObject file = uploaded("test/upload/files", "recording").get(0).getAsJsonObject();
        assertEquals(name, file.get("name").getAsString());
        assertEquals(4, file.get("size").getAsInt());
        assertEquals("9", file.getAsJsonObject("params").get("callid").getAsString());
        assertEquals(1, uploaded("test/upload/records", "recordLog").size());
        assertEquals(name, SPUtils.get(app, "fileUplocadsFileName", ""));
        assertEquals(0, db.getRecordingUncommitCount());
    }
}
