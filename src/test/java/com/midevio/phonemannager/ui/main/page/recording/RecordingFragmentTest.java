package com.midevio.phonemannager.ui.main.page.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/** The recordings tab lists the recorder's files; selected recordings are deleted. */
@RunWith(RobolectricTestRunner.class)
public class RecordingFragmentTest {

    @Test
    public void syncListsRecordingsAndSelectedOnesAreDeleted() throws Exception {
        TestSupport.reset();
        TestSupport.signIn("13900000044", "123456", true);
        MyApplication app = MyApplication.getInstance();
        app.setUploadCallFlag(1);
        File folder = new File(app.getFilesDir(), "call_rec");
        folder.mkdirs();
        SPUtils.put(app, MyApplication.RECORDING_PATH_KEY, folder.getAbsolutePath());
        File first = new File(folder, "13800000001_20250911100543.m4a");
        File second = new File(folder, "13800000002_20250912090000.mp3");
        Files.write(first.toPath(), new byte[]{1});
        Files.write(second.toPath(), new byte[]{2});
        Files.write(new File(folder, "notes.txt").toPath(), new byte[]{3});

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cy_record).performClick();
        View view = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecordingFragment).findFirst().get().getView();
        view.findViewById(R.id.tv_synchronous).performClick();
        RecyclerView list = view.findViewById(R.id.recordings);
        assertEquals(2, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.call_item).performLongClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.record_bottom).getVisibility());
        view.findViewById(R.id.record_all).performClick();
        view.findViewById(R.id.record_remove).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, app.getDbController().getRecordingCountAll());
        assertFalse(first.exists() || second.exists());
        assertEquals(View.GONE, view.findViewById(R.id.record_bottom).getVisibility());
    }
}
