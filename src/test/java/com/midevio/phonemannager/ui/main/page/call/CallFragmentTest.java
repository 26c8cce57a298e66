package com.midevio.phonemannager.ui.main.page.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.provider.CallLog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.FakeCallLogProvider;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.placeholder.CallPlaceholderContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The call-records tab syncs the phone's call log, uploads it, and resends a failed record. */
@RunWith(RobolectricTestRunner.class)
public class CallFragmentTest {

    /** Lays the list out as on a phone screen, so its rows exist as views. */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void syncListsTheCallLogAndALongPressResendsAFailedRecord() {
        TestSupport.reset();
        TestSupport.signIn("13900000041", "123456", true);
        MyApplication app = MyApplication.getInstance();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        FakeCallLogProvider.install();
        long now = System.currentTimeMillis();
        FakeCallLogProvider.add(1, "13800000001", now - 120_000, 30, CallLog.Calls.OUTGOING_TYPE);
        FakeCallLogProvider.add(2, "13800000002", now - 60_000, 0, CallLog.Calls.MISSED_TYPE);
        String url = app.getLoginRequest(app).getCallLogPostUrl();
        app.getLoginRequest(app).setCallLogPostUrl(TestSupport.SERVER + "api/upload/Nowhere");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cy_call).performClick();
        CallFragment fragment = (CallFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CallFragment).findFirst().get();
        fragment.getView().findViewById(R.id.tv_synchronous).performClick();

        List<CallPlaceholderContent.PlaceholderItem> items = CallPlaceholderContent.getInstance().ITEMS;
        RecyclerView list = fragment.getView().findViewById(R.id.callrecords);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("13800000002", items.get(0).phoneNumber);
        assertEquals("未接", items.get(0).callType);
        // The upload goes to a route the server lacks: both rows turn "failed".
        TestSupport.await(() -> "记录上传失败".equals(items.get(0).mCallState) && "记录上传失败".equals(items.get(1).mCallState));

        app.getLoginRequest(app).setCallLogPostUrl(url);
        layout(list).getChildAt(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> "记录已上传".equals(items.get(0).mCallState));
        assertEquals("记录已上传", ((TextView) layout(list).getChildAt(0).findViewById(R.id.reccords_item_state)).getText().toString());
        assertEquals(1, TestSupport.post("test/upload/records", TestSupport.map("kind", "callLog"))
                .getAsJsonArray("data").size());
        assertEquals(2, MyApplication.getInstance().getDbController().searchByUuid(items.get(0).uuid).getCallCommit());
    }
}
