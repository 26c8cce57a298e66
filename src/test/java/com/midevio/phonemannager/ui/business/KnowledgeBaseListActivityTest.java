package com.midevio.phonemannager.ui.business;

import static com.midevio.phonemannager.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.ui.main.page.mine.MineFragment;
import com.midevio.phonemannager.ui.main.page.mine.MineFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Knowledge base (list, search, read, rate) and its paging; feedback with screenshots. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeBaseListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private KnowledgeBaseListActivity list;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.post("test/knowledge/clear", map());
        List<Object> articles = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            String title = i == 7 ? "来电不显示号码怎么办" : String.format("常见问题%02d", i);
            articles.add(map("title", title, "content", "<p>第" + i + "条</p>",
                    "create_time", String.format("2024-01-%02d 10:00:00", i)));
        }
        TestSupport.post("test/knowledge/add", map("list", articles));
        TestSupport.signIn("13800000051", "123456", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = MineFragmentTest.openMine(main);
        MineFragmentTest.tap(mine, R.id.ry_common_problem);
        list = MineFragmentTest.follow(main, KnowledgeBaseListActivity.class);
    }

    private static void clickRow(RecyclerView view, int position) {
        view.measure(0, 0);
        view.layout(0, 0, 1080, 4000);
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static JsonObject article(String title) {
        for (com.google.gson.JsonElement e : TestSupport.post("test/knowledge/list", map()).getAsJsonArray("data")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no article " + title);
    }

    @Test
    public void searchReadAndRateAnArticle() {
        RecyclerView rows = list.findViewById(R.id.rv_knowledge_list);
        TestSupport.await(() -> rows.getAdapter().getItemCount() == 10);

        ((EditText) list.findViewById(R.id.et_search)).setText(" 来电 ");
        list.findViewById(R.id.ry_search_btn).performClick();
        TestSupport.await(() -> rows.getAdapter().getItemCount() == 1);

        clickRow(rows, 0);
        KnowledgeBaseDetailActivity detail = MineFragmentTest.follow(list, KnowledgeBaseDetailActivity.class);
        TestSupport.await(() -> "阅读量：1".contentEquals(((TextView) detail.findViewById(R.id.tv_view_count)).getText()));
        assertEquals("来电不显示号码怎么办", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());

        detail.findViewById(R.id.ll_valid).performClick();
        detail.findViewById(R.id.ll_invalid).performClick();
        TestSupport.await(() -> article("来电不显示号码怎么办").get("valid_count").getAsInt() == 1
                && article("来电不显示号码怎么办").get("invalid_count").getAsInt() == 1);
    }

    @Test
    public void pagesHoldTenNewestFirstAndTheRestFollow() {
        AppSettingsViewModel viewModel = new AppSettingsViewModel();
        viewModel.getKnowledgeBasePage(2, 10, "");
        TestSupport.await(() -> viewModel.getKnowledgeBaseResult().getValue() != null);

        JsonObject page = viewModel.getKnowledgeBaseResult().getValue();
        assertEquals(12, page.get("total").getAsInt());
        JsonArray rows = page.getAsJsonArray("rows");
        assertEquals(2, rows.size());
        assertEquals("常见问题01", rows.get(1).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void feedbackUploadsThePickedScreenshotsThenSendsTheAdvice() throws Exception {
        list.findViewById(R.id.ll_feedback).performClick();
        ProblemFeedbackActivity feedback = MineFragmentTest.follow(list, ProblemFeedbackActivity.class);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                "android.permission.READ_MEDIA_IMAGES");
        RecyclerView grid = feedback.findViewById(R.id.recycler_view);

        // The picker ignores a start within 800 ms of its last one, and the test clock starts near 0.
        Field lastStart = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastStart.setAccessible(true);
        lastStart.setLong(null, -1000L);
        clickRow(grid, 0); // the "add" tile: first the explanation, then the picker
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        while (picker.requestCode != 188) { // the screens opened on the way here come first
            picker = shadowOf(feedback).getNextStartedActivityForResult();
        }
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(picked("a.png"), picked("b.png")))));
        ShadowLooper.idleMainLooper();
        assertEquals(3, grid.getAdapter().getItemCount());

        clickRow(grid, 1);
        ImagePreviewActivity preview = MineFragmentTest.follow(feedback, ImagePreviewActivity.class);
        ViewPager2 pager = preview.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());

        ((EditText) feedback.findViewById(R.id.et_contact_information)).setText("13800000051");
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("来电时号码不显示");
        feedback.findViewById(R.id.ry_submit).performClick();
        TestSupport.await(feedback::isFinishing);

        JsonObject advice = TestSupport.post("test/task/advice", map()).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("来电时号码不显示", advice.get("content").getAsString());
        String[] images = advice.get("images").getAsString().split(",");
        assertEquals(2, images.length);
        assertTrue(images[0].startsWith(TestSupport.SERVER + "upload/files/"));
        assertEquals(2, TestSupport.post("test/upload/files", map("kind", "file")).getAsJsonArray("data").size());
    }

    private LocalMedia picked(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        return media;
    }
}
