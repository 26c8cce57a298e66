package com.midevio.phonemannager.ui.main.page.home;

import static com.midevio.phonemannager.ui.main.page.home.NumberImportActivityTest.file;
import static com.midevio.phonemannager.ui.main.page.home.NumberImportActivityTest.menu;
import static com.midevio.phonemannager.ui.main.page.home.NumberImportActivityTest.pick;
import static com.midevio.phonemannager.ui.main.page.home.NumberImportActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.FakeCallLogProvider;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Numbers from a file into the call-task pool, the phone's contacts into it. */
@RunWith(RobolectricTestRunner.class)
public class TaskImportActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MyTaskListActivity> tasks;

    @Before
    public void setUp() {
        TestSupport.reset();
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
        FakeCallLogProvider.Contacts.install(new Object[]{"张三", "13955556666"}, new Object[]{"李四", "13911112222"},
                new Object[]{"王五", "13933334444"}, new Object[]{"赵六", ""});
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);

        menu(tasks.get(), "通讯录导入");
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertEquals("导入成功，共导入 1 个联系人,重复1条,黑名单1条", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("13955556666"), pooled("通讯录导入"));
        awaitRows(2);
    }
}
