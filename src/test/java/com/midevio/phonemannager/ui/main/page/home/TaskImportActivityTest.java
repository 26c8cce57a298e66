package com.midevio.phonemannager.ui.main.page.home;

import static com.midevio.phonemannager.ui.main.page.home.NumberImportActivityTest.file;
import static com.midevio.phonemannager.ui.main.page.home.NumberImportActivityTest.menu;
import static com.midevio.phonemannager.ui.main.page.home.NumberImportActivityTest.pick;
import static com.midevio.phonemannager.ui.main.page.home.NumberImportActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.dao.entity.BlackList;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.MyCallTask;
import com.midevio.phonemannager.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** J38 numbers from a file into the call-task pool, J37 the phone's contacts into it. */
@RunWith(RobolectricTestRunner.class)
public class TaskImportActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MyTaskListActivity> tasks;

    @Before
    public void setUp() {
        TestSupport.reset();
        ShadowEnvironment.addExternalDir("sdcard"); // the sign-in reports the storage permission
        TestSupport.signIn("13800000038", "123456", true);
        MyCallTask task = new MyCallTask();
        task.setTelphone("13911112222");
        task.setCid(0);
        task.setDelTag(0);
        DbController.getInstance(app).insert(task);
        BlackList black = new BlackList();
        black.setTargetValue("13933334444");
        DbController.getInstance(app).insert(black);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cy_my_task).performClick();
        tasks = Robolectric.buildActivity(MyTaskListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        awaitRows(1);
    }

    private void awaitRows(int rows) {
        RecyclerView list = tasks.get().findViewById(R.id.mRecyclerView);
        TestSupport.await(() -> list.getAdapter().getItemCount() == rows);
    }

    private List<String> pooled(String dataSource) {
        List<String> numbers = new ArrayList<>();
        for (MyCallTask task : DbController.getInstance(app).searchMyCallTaskAll()) {
            if (dataSource.equals(task.getDataSource())) {
                numbers.add(task.getTelphone());
            }
        }
        return numbers;
    }

    @Test
    public void fileNumbersJoinThePoolSkippingBlacklistedAndPooled() throws Exception {
        menu(tasks.get(), "号码导入");
        Intent next = shadowOf(tasks.get()).getNextStartedActivity();
        assertEquals(TaskImportActivity.class.getName(), next.getComponent().getClassName());
        TaskImportActivity screen = Robolectric.buildActivity(TaskImportActivity.class, next).setup().get();

        File txt = file("numbers.txt");
        Files.write(txt.toPath(), "13911112222\n13933334444\n13955556666\n13955556666\n13977778888\n".getBytes("UTF-8"));
        screen.findViewById(R.id.textImportBtn).performClick();
        pick(screen, txt);
        TestSupport.await(() -> text(screen, R.id.countTextView).equals("共 5 个号码"));

        screen.findViewById(R.id.confirmBtn).performClick();
        TestSupport.await(screen::isFinishing);
        assertEquals("导入成功，共导入 2 个号码,重复2条,黑名单1条", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("13955556666", "13977778888"), pooled("号码导入"));
        tasks.pause().resume();
        awaitRows(3);
    }

    @Test
    public void contactsJoinThePoolSkippingBlacklistedAndPooled() {
        FakeContacts.ROWS.clear();
        FakeContacts.ROWS.add(new Object[]{"张三", "13955556666"});
        FakeContacts.ROWS.add(new Object[]{"李四", "13911112222"});
        FakeContacts.ROWS.add(new Object[]{"王五", "13933334444"});
        FakeContacts.ROWS.add(new Object[]{"赵六", ""});
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);

        menu(tasks.get(), "通讯录导入");
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertEquals("导入成功，共导入 1 个联系人,重复1条,黑名单1条", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("13955556666"), pooled("通讯录导入"));
        awaitRows(2);
    }

    /** The phone's contacts: one row a number, as ContactsContract's Phone table. */
    public static class FakeContacts extends ContentProvider {
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
            for (Object[] row : ROWS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
