package com.midevio.phonemannager.ui.business;

import static com.midevio.phonemannager.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.dao.entity.BlackList;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.MyCallTask;
import com.midevio.phonemannager.ui.main.page.home.MyTaskListActivity;
import com.midevio.phonemannager.util.event.FollowSuccessEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The customer list, opened as the paid home tile opens it. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String userid;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.signIn("13800000105", "123456", true);
        userid = MyApplication.getInstance().getLoginRequest(app).getUserid();
    }

    // ------------------------------------------------------------------ helpers

    private void seed(String... telAndName) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < telAndName.length; i += 2) {
            list.add(map("telphone", telAndName[i], "name", telAndName[i + 1]));
        }
        TestSupport.post("test/task/seed", map("userid", userid, "list", list));
    }

    private JsonArray server() {
        return TestSupport.post("test/task/customers", map("userid", userid)).getAsJsonArray("data");
    }

    private CustomerActivity open(int rows) {
        CustomerActivity activity = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        // An empty answer hides the list: wait for it, or it may land after the next request's.
        TestSupport.await(() -> count(activity) == rows
                && (rows > 0 || activity.findViewById(R.id.mRecyclerView).getVisibility() == View.GONE));
        return activity;
    }

    private static int count(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount();
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 60000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Activity activity, int position, int button) {
        row(activity, R.id.mRecyclerView, position).findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The row shows "name/masked number". */
    private static String nameAt(Activity activity, int position) {
        return ((TextView) row(activity, R.id.mRecyclerView, position).findViewById(R.id.tv_phone)).getText().toString().split("/")[0];
    }

    /** Picks an entry of a popup list (the "+" menu, the sort or follow-state popup) by its name. */
    private static void pick(int listId, String name) {
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = popup.getContentView().findViewById(listId);
        items.measure(0, 0);
        items.layout(0, 0, 600, 2000);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (hasText(items.getChildAt(i), name)) {
                items.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void menu(CustomerActivity activity, String name) {
        activity.findViewById(R.id.ry_add).performClick();
        pick(R.id.rv_add_pop, name);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Object field(Object target, Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static void text(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    // ------------------------------------------------------------------ jobs

    /** List with total, sort direction flip, follow-state popup and the filter dialog. */
    @Test
    public void browseSortAndFilter() throws Exception {
        seed("13500000001", "张一", "13500000002", "李二", "13500000003", "王三");
        CustomerActivity customers = open(3);
        assertEquals("3", ((TextView) customers.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("张一", nameAt(customers, 0));

        customers.findViewById(R.id.ry_time_sort).performClick();
        TestSupport.await(() -> count(customers) == 3 && "王三".equals(nameAt(customers, 0)));

        customers.findViewById(R.id.ly_other_conditions).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment filter = (DialogFragment) customers.getFragmentManager().findFragmentByTag("CustomFilterDialogFragment");
        ((EditText) filter.getDialog().findViewById(R.id.et_keyword)).setText("李");
        filter.getDialog().findViewById(R.id.ry_sure).performClick();
        TestSupport.await(() -> count(customers) == 1 && "李二".equals(nameAt(customers, 0)));
    }

    /** Reopened, the filter sheet shows the keyword and call-count range in force, so confirming again keeps them. */
    @Test
    public void filterSheetShowsTheFiltersInForce() {
        seed("13500000001", "张一", "13500000002", "李二");
        CustomerActivity customers = open(2);
        customers.findViewById(R.id.ly_other_conditions).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment filter = (DialogFragment) customers.getFragmentManager().findFragmentByTag("CustomFilterDialogFragment");
        ((EditText) filter.getDialog().findViewById(R.id.et_keyword)).setText("李");
        ((EditText) filter.getDialog().findViewById(R.id.et_call_count_min)).setText("0");
        ((EditText) filter.getDialog().findViewById(R.id.et_call_count_max)).setText("3");
        filter.getDialog().findViewById(R.id.ry_sure).performClick();
        TestSupport.await(() -> count(customers) == 1);

        customers.findViewById(R.id.ly_other_conditions).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment again = (DialogFragment) customers.getFragmentManager().findFragmentByTag("CustomFilterDialogFragment");
        assertEquals("李", ((EditText) again.getDialog().findViewById(R.id.et_keyword)).getText().toString());
        assertEquals("0", ((EditText) again.getDialog().findViewById(R.id.et_call_count_min)).getText().toString());
        assertEquals("3", ((EditText) again.getDialog().findViewById(R.id.et_call_count_max)).getText().toString());
    }

    /** Search by keyword, then the row opens the details of that customer. */
    @Test
    public void searchOpensTheFoundCustomer() {
        seed("13500000001", "张一", "13500000002", "李二");
        CustomerActivity customers = open(2);
        customers.findViewById(R.id.ry_search).performClick();
        UserSearchActivity search = next(customers, UserSearchActivity.class);
        text(search, R.id.et_words, "李");
        search.findViewById(R.id.ry_search).performClick();
        TestSupport.await(() -> count(search) == 1);

        click(search, 0, R.id.item_custom);
        CustomerDetailsActivity details = next(search, CustomerDetailsActivity.class);
        TestSupport.await(() -> "ID:  2".contentEquals(((TextView) details.findViewById(R.id.tv_id)).getText()));
    }

    /** Add one customer through the dialog; a number already listed is refused. */
    @Test
    public void addCustomerAndRefuseDuplicate() {
        seed("13500000001", "张一");
        CustomerActivity customers = open(1);
        menu(customers, "添加数据");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_phone)).setText("13600000009");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).setText("赵九");
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        TestSupport.await(() -> count(customers) == 2);
        assertEquals("赵九", nameAt(customers, 0));
        assertEquals(2, server().size());

        menu(customers, "添加数据");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_phone)).setText("13500000001");
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertEquals("手机号已存在，请勿重复添加", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server().size());
    }

    /** Delete one row, then the filtered rows, then all of the account's customers. */
    @Test
    public void deleteOneFilteredAndAll() {
        seed("13500000001", "张一", "13500000002", "李二", "13500000003", "王三");
        CustomerActivity customers = open(3);
        click(customers, 0, R.id.ry_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        TestSupport.await(() -> count(customers) == 2);
        assertEquals(2, server().size());

        // Filter to one customer, then "删除当前筛选" removes just that one.
        EventBus.getDefault().post(sure("王"));
        TestSupport.await(() -> count(customers) == 1);
        menu(customers, "一键删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
        TestSupport.await(() -> count(customers) == 0);
        assertEquals("李二", server().get(0).getAsJsonObject().get("name").getAsString());

        menu(customers, "一键删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_center).performClick();
        TestSupport.await(() -> server().size() == 0);
    }

    private static com.midevio.phonemannager.util.event.SureFilterEvent sure(String keyword) {
        com.midevio.phonemannager.util.event.SureFilterEvent event = new com.midevio.phonemannager.util.event.SureFilterEvent();
        event.setKeyword(keyword);
        event.setFollowUp("");
        return event;
    }

    /** Selected customers become local call tasks, skipping blacklisted and existing numbers. */
    @Test
    public void createTasksFromSelectedSkipsBlackAndExisting() {
        seed("13500000001", "张一", "13500000002", "李二", "13500000003", "王三");
        BlackList black = new BlackList();
        black.setTargetValue("13500000002");
        DbController.getInstance(app).insert(black);
        MyCallTask existing = new MyCallTask();
        existing.setTelphone("13500000003");
        existing.setDelTag(0);
        DbController.getInstance(app).insert(existing);

        CustomerActivity customers = open(3);
        menu(customers, "创建任务");
        // Selecting hides a row's action buttons with ll_button_layout.
        assertFalse(row(customers, R.id.mRecyclerView, 0).findViewById(R.id.ry_call).isShown());
        for (int i = 0; i < 3; i++) {
            click(customers, i, R.id.mCheckBox);
        }
        customers.findViewById(R.id.tv_add_task).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_create_selected).performClick();
        assertEquals("导入成功，共导入 1 条任务,重复1条,黑名单1条", ShadowToast.getTextOfLatestToast());
        assertTrue(DbController.getInstance(app).TaskExsistTel("13500000001"));
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        next(customers, MyTaskListActivity.class);
    }

    /** Details load the customer with its latest follow-ups; next/previous move through the list. */
    @Test
    public void detailsWithPreviousAndNext() {
        seed("13500000001", "张一", "13500000002", "李二");
        follow("1", "13500000001", "第一次回访");
        CustomerActivity customers = open(1); // the default filter shows only not-yet-followed ones
        customers.findViewById(R.id.cy_follow_up).performClick();
        pick(R.id.rv_follow_up, "全部");
        TestSupport.await(() -> count(customers) == 2);
        click(customers, 0, R.id.item_custom);
        CustomerDetailsActivity details = next(customers, CustomerDetailsActivity.class);
        TextView id = details.findViewById(R.id.tv_id);
        // the first customer has no previous one
        TestSupport.await(() -> "ID:  1".contentEquals(id.getText()) && count(details, R.id.rv_follow) == 1
                && !details.findViewById(R.id.ry_previous).isEnabled());

        details.findViewById(R.id.ry_next).performClick();
        TestSupport.await(() -> "ID:  2".contentEquals(id.getText()) && count(details, R.id.rv_follow) == 0);
        details.findViewById(R.id.ry_previous).performClick();
        TestSupport.await(() -> "ID:  1".contentEquals(id.getText()));
    }

    private static int count(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    private void follow(String id, String telphone, String content) {
        TestSupport.post("api/task/follow", map("userid", userid, "id", id, "telphone", telphone,
                "tagName", "有效客户", "callResult", "已接通", "followContent", content));
    }

    private CustomerDetailsActivity details(CustomerActivity customers) {
        click(customers, 0, R.id.item_custom);
        CustomerDetailsActivity details = next(customers, CustomerDetailsActivity.class);
        TestSupport.await(() -> "ID:  1".contentEquals(((TextView) details.findViewById(R.id.tv_id)).getText()));
        return details;
    }

    /** Edit from the details saves through api/task/Update, and the list reloads with it. */
    @Test
    public void editCustomer() {
        seed("13500000001", "张一");
        CustomerActivity customers = open(1);
        CustomerDetailsActivity details = details(customers);
        details.findViewById(R.id.ry_edit).performClick();
        CustomerInfoEditActivity edit = next(details, CustomerInfoEditActivity.class);
        text(edit, R.id.et_name, "张新");
        text(edit, R.id.et_remark, "老客户");
        edit.findViewById(R.id.ry_save).performClick();
        TestSupport.await(edit::isFinishing);
        JsonObject saved = server().get(0).getAsJsonObject();
        assertEquals("张新", saved.get("name").getAsString());
        assertEquals("老客户", saved.get("description").getAsString());
        TestSupport.await(() -> "张新".equals(nameAt(customers, 0)));
    }

    /** The call history of the customer's number, from the uploaded call log. */
    @Test
    public void callHistory() {
        seed("13500000001", "张一");
        TestSupport.post("api/upload/CallLog", map("userid", userid, "CallerID", "13500000001",
                "StartTime", "2024-05-01 10:00:00", "callDuration", "30", "CallType", "呼出"));
        TestSupport.post("api/upload/CallLog", map("userid", userid, "CallerID", "13900000000",
                "StartTime", "2024-05-01 11:00:00", "callDuration", "10", "CallType", "呼出"));
        CustomerActivity customers = open(1);
        CustomerDetailsActivity details = details(customers);
        details.findViewById(R.id.ly_call_more).performClick();
        CustomCallHistoryActivity history = next(details, CustomCallHistoryActivity.class);
        TestSupport.await(() -> count(history) == 1);
    }

    /** The follow-up history reloads on FollowSuccessEvent and opens read-only. */
    @Test
    public void followHistoryReloadsAndOpensReadOnly() {
        seed("13500000001", "张一");
        follow("1", "13500000001", "第一次");
        CustomerActivity customers = open(0);
        customers.findViewById(R.id.cy_follow_up).performClick();
        pick(R.id.rv_follow_up, "已联系");
        TestSupport.await(() -> count(customers) == 1);
        CustomerDetailsActivity details = details(customers);
        details.findViewById(R.id.ly_follow_more).performClick();
        CustomFollowRecordsActivity history = next(details, CustomFollowRecordsActivity.class);
        TestSupport.await(() -> count(history) == 1);

        follow("1", "13500000001", "第二次");
        EventBus.getDefault().post(new FollowSuccessEvent());
        TestSupport.await(() -> count(history) == 2);

        row(history, R.id.mRecyclerView, 0).findViewById(R.id.item_custom).performClick();
        CustomFollowRecordsDetailsActivity record = next(history, CustomFollowRecordsDetailsActivity.class);
        assertEquals(View.GONE, record.findViewById(R.id.ry_submit).getVisibility());
    }

    /** A follow-up recorded from the row is saved, and the not-yet-followed list drops that customer. */
    @Test
    public void recordFollowUp() {
        seed("13500000001", "张一", "13500000002", "李二");
        CustomerActivity customers = open(2);
        click(customers, 0, R.id.ry_follow_up);
        CustomFollowRecordsDetailsActivity record = next(customers, CustomFollowRecordsDetailsActivity.class);
        record.findViewById(R.id.ry_submit).performClick();
        assertEquals("请选择客户标签", ShadowToast.getTextOfLatestToast());

        row(record, R.id.rv_customer_tag, 0).performClick();
        row(record, R.id.rv_call_result, 3).performClick();
        text(record, R.id.et_follow_content, "有意向");
        record.findViewById(R.id.ry_submit).performClick();
        TestSupport.await(record::isFinishing);
        JsonObject saved = TestSupport.post("test/task/follows", map("userid", userid)).getAsJsonArray("data")
                .get(0).getAsJsonObject();
        assertEquals("13500000001", saved.get("telphone").getAsString());
        assertEquals("已接通", saved.get("callResult").getAsString());
        assertEquals("有意向", saved.get("followContent").getAsString());
        TestSupport.await(() -> count(customers) == 1 && "李二".equals(nameAt(customers, 0)));
    }

    /** Copy puts the number on the clipboard; WeChat copies it and opens WeChat's launcher. */
    @Test
    public void copyNumberAndOpenWeChat() {
        seed("13500000001", "张一");
        CustomerActivity customers = open(1);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        click(customers, 0, R.id.ry_copy);
        assertEquals("13500000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(customers, 0, R.id.ry_wx);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        click(customers, 0, R.id.ry_wx);
        Intent intent = shadowOf(customers).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.LauncherUI", intent.getComponent().getClassName());
    }

    // ------------------------------------------------------------------ rules

    /** Paging: 201 customers come as 200 + 1; after the second page load-more is switched off. */
    @Test
    public void pagingStopsAtTheTotal() throws Exception {
        String[] many = new String[402];
        for (int i = 0; i < 201; i++) {
            many[2 * i] = String.valueOf(13500000000L + i);
            many[2 * i + 1] = "客户" + i;
        }
        seed(many);
        CustomerActivity customers = open(200);
        SmartRefreshLayout layout = customers.findViewById(R.id.refreshLayout);
        assertFalse((Boolean) field(layout, SmartRefreshLayout.class, "mFooterNoMoreData"));
        ((OnLoadMoreListener) field(layout, SmartRefreshLayout.class, "mLoadMoreListener")).onLoadMore(layout);
        TestSupport.await(() -> count(customers) == 201);
        assertTrue((Boolean) field(layout, SmartRefreshLayout.class, "mFooterNoMoreData"));
    }

    /** Creating tasks from all customers pages through the list 200 at a time. */
    @Test
    public void createTasksFromAllPagesThroughEveryCustomer() {
        String[] many = new String[500];
        for (int i = 0; i < 250; i++) {
            many[2 * i] = String.valueOf(13600000000L + i);
            many[2 * i + 1] = "客户" + i;
        }
        seed(many);
        CustomerActivity customers = open(200);
        menu(customers, "创建任务");
        customers.findViewById(R.id.tv_add_task).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_create_all).performClick();
        TestSupport.await(() -> "导入成功，共导入 250 条任务,重复0条,黑名单0条".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(250, DbController.getInstance(app).searchMyCallTaskAll().stream()
                .filter(task -> task.getTelphone().startsWith("1360")).count());
    }

    /** The follow-state popup sends followUp and a newest-call-first sort; the sort popup and arrow change it. */
    @Test
    public void followStateFilterAndSortSentAndApplied() {
        TestSupport.post("test/task/seed", map("userid", userid, "list", List.of(
                map("telphone", "13500000001", "name", "张一", "callCount", 1, "followCount", 1, "callTime", "2024-05-03 10:00:00"),
                map("telphone", "13500000002", "name", "李二", "callCount", 5, "followCount", 1, "callTime", "2024-05-02 10:00:00"),
                map("telphone", "13500000003", "name", "王三"))));
        CustomerActivity customers = open(1);
        assertEquals("王三", nameAt(customers, 0));
        customers.findViewById(R.id.cy_follow_up).performClick();
        pick(R.id.rv_follow_up, "已联系");
        TestSupport.await(() -> count(customers) == 2 && "张一".equals(nameAt(customers, 0)));

        customers.findViewById(R.id.ly_time_filter).performClick();
        pick(R.id.rv_time_filter, "跟进次数");
        TestSupport.await(() -> "李二".equals(nameAt(customers, 0)));
        customers.findViewById(R.id.ry_time_sort).performClick();
        TestSupport.await(() -> "张一".equals(nameAt(customers, 0)));
    }

    /** With 未联系 chosen, the filter sheet keeps it: a keyword filter lists only uncontacted customers. */
    @Test
    public void filterSheetKeepsTheNotContactedChoice() {
        TestSupport.post("test/task/seed", map("userid", userid, "list", List.of(
                map("telphone", "13500000001", "name", "张一"),
                map("telphone", "13500000002", "name", "李二", "callCount", 1, "callTime", "2024-05-02 10:00:00"),
                map("telphone", "13500000003", "name", "李三"))));
        CustomerActivity customers = open(2);
        customers.findViewById(R.id.ly_other_conditions).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment filter = (DialogFragment) customers.getFragmentManager().findFragmentByTag("CustomFilterDialogFragment");
        ((EditText) filter.getDialog().findViewById(R.id.et_keyword)).setText("李");
        filter.getDialog().findViewById(R.id.ry_sure).performClick();
        TestSupport.await(() -> count(customers) == 1 && "李三".equals(nameAt(customers, 0)));
    }

    /** A record opened from the follow-up history shows its tag and call result chosen. */
    @Test
    public void followRecordShowsItsTagAndResultChosen() {
        seed("13500000001", "张一");
        follow("1", "13500000001", "第一次");
        CustomerActivity customers = open(0);
        customers.findViewById(R.id.cy_follow_up).performClick();
        pick(R.id.rv_follow_up, "已联系");
        TestSupport.await(() -> count(customers) == 1);
        CustomerDetailsActivity details = details(customers);
        details.findViewById(R.id.ly_follow_more).performClick();
        CustomFollowRecordsActivity history = next(details, CustomFollowRecordsActivity.class);
        TestSupport.await(() -> count(history) == 1);

        row(history, R.id.mRecyclerView, 0).findViewById(R.id.item_custom).performClick();
        CustomFollowRecordsDetailsActivity record = next(history, CustomFollowRecordsDetailsActivity.class);
        assertEquals("有效客户", chosen(record, R.id.rv_customer_tag));
        assertEquals("已接通", chosen(record, R.id.rv_call_result));
    }

    /** The name of the row drawn as chosen (in the highlight colour) in a tag or result grid. */
    private static String chosen(Activity activity, int list) {
        for (int i = 0; i < count(activity, list); i++) {
            TextView name = row(activity, list, i).findViewById(R.id.tv_name);
            if (name.getCurrentTextColor() == activity.getColor(R.color.color_463CDB)) {
                return name.getText().toString();
            }
        }
        return null;
    }
}
