/*
 * Shows the locally stored call tasks as a paged list. On each resume it pulls newly handed-out
 * tasks from the server, and it lets the user call, copy, delete, follow up or pass on each
 * number, and bulk-import or bulk-delete tasks. Data flows one way: the server sync and the
 * contact import write MyCallTask rows through DbController, then refreshData rereads page one
 * into the list that TaskListAdapter shows. Paging, refresh and sync share the currentPage,
 * hasMore, isLoading, isRefreshing and refreshAgain fields. These are set before a database read
 * thread starts and again in the runOnUiThread block it posts back. onCreate must run before
 * onResume, because the sync uses the service and view model that onCreate creates.
 */
package com.midevio.phonemannager.ui.main.page.home;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.MyIntentService;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.base.BaseObserver;
import com.midevio.phonemannager.dao.entity.DataDialoutRecord;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.MyCallTask;
import com.midevio.phonemannager.dao.entity.MyCallTaskLog;
import com.midevio.phonemannager.dao.entity.OperationLog;
import com.midevio.phonemannager.databinding.ActivityMyTaskListLayoutBinding;
import com.midevio.phonemannager.entity.FollowListBean;
import com.midevio.phonemannager.entity.TaskListBean;
import com.midevio.phonemannager.exception.NetworkException;
import com.midevio.phonemannager.network.NetWorkManager;
import com.midevio.phonemannager.service.PhoneService;
import com.midevio.phonemannager.ui.business.CustomFollowRecordsDetailsActivity;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.adapter.AddPopAdapter;
import com.midevio.phonemannager.ui.main.adapter.TaskListAdapter;
import com.midevio.phonemannager.ui.main.model.AddPopBean;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.util.DialogUtil;
import com.midevio.phonemannager.util.DividerItemDecoration;
import com.midevio.phonemannager.util.GsonUtils;
import com.midevio.phonemannager.util.RxJavaHelper;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.SetCountdownDialog;
import com.midevio.phonemannager.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyTaskListActivity extends BaseActivity {

    private final String TAG = MyTaskListActivity.class.getSimpleName();
    /**
     * Only assigned in onCreate, so it holds the most recently created instance, and it is null
     * until the first onCreate.
     */
    private static MyTaskListActivity app;
    private ActivityMyTaskListLayoutBinding binding;

    /**
     * Public and static. Each onCreate replaces it with a fresh PhoneService from NetWorkManager,
     * and initServerData posts through it.
     */
    public static PhoneService phoneService;

    private TaskListAdapter mAdapter;
    /**
     * The same list object backs mAdapter for the activity's life. Loads change it in place and
     * then notify the adapter, so it must not be reassigned after initRecyclerView.
     */
    private List<MyCallTask> list;
    private ConstraintLayout ly_empty_state;

    /**
     * Anchor of the add menu popup; its measured width sets the popup's horizontal offset.
     */
    private RelativeLayout ry_add;

    private AppSettingsViewModel appSettingsViewModel;
    /**
     * Kept so that a second tap on ry_add can find and dismiss the open popup; every opening
     * creates a new window.
     */
    private PopupWindow addPopup;
    /**
     * Menu entries. showAddPopup dispatches on each entry's name, so the labels set in
     * initAddPopData must match the strings compared there.
     */
    private List<AddPopBean> addPopBeanList = new ArrayList<>();

    /**
     * Returns whichever instance ran onCreate last, or null if none has.
     */
    public static MyTaskListActivity getInstance() {
        return app;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before any view field is read, because ly_empty_state, ry_add
        // and initView all take their views from it.
        binding = ActivityMyTaskListLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ly_empty_state = binding.lyEmptyState; // 初始化空状态布局
        ry_add = binding.ryAdd;

        app = this;
        // Created here, ahead of onResume, whose initServerData posts through it.
        phoneService = NetWorkManager.getInstance().create(PhoneService.class);
        initView();
        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        appSettingsViewModel.getSetting();
        // Each non-null settings result replaces the global tag lists with fresh copies. A null
        // list or an empty time string leaves the earlier global value in place.
        appSettingsViewModel.getSettingResult().observe(this, setting -> {
            if (setting != null) {
                if (setting.getFollowTags() != null) {
                    MyApplication.followTagList = new ArrayList<>();
                    MyApplication.followTagList.addAll(setting.getFollowTags());
                }
                if (setting.getCallResult() != null) {
                    MyApplication.callTagList = new ArrayList<>();
                    MyApplication.callTagList.addAll(setting.getCallResult());
                }

                if (!TextUtils.isEmpty(setting.getTaskamTime())) {
                    MyApplication.taskAmTime = setting.getTaskamTime();
                }
                if (!TextUtils.isEmpty(setting.getTaskpmTime())) {
                    MyApplication.taskPmTime = setting.getTaskpmTime();
                }
            }

        });

        // Order matters: menu data first, then the list and adapter, then the first page, whose
        // callback fills the list made by initRecyclerView. The server sync from onResume starts
        // after this. If it finishes while page one is still loading, its refresh is deferred
        // through refreshAgain.
        initAddPopData();
        initRecyclerView();
        loadFirstPage();
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        // The adapter callback passes clicks on a row's child views to handleItemClick, together
        // with that row's task and position.
        mAdapter = new TaskListAdapter(list, (view, task, position) -> handleItemClick(view, task, position));

        // 添加滚动监听，实现分页加载
        binding.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The listener is added before the layout manager is set, so a null manager is
                // ignored rather than cast.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) return;

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // 当滑动到倒数第5个项目时开始加载更多
                if (!isLoading && hasMore && lastVisibleItemPosition >= totalItemCount - 5) {
                    loadNextPage(); // 从数据库加载更多
                }
            }
        });

        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Sends the user id as a JSON body {"userid": ...} to GetTaskList and merges the returned
     * array into the local task table. The list is then refreshed whether the request succeeds,
     * fails or cannot be built.
     */
    private void initServerData() {
        try {
            Map<String, String> dataMap = new HashMap<>();
            // An exception while reading the login user id, or while building the body, goes to
            // the outer catch instead of the network callbacks.
            String userid = MyApplication.getInstance().getLoginRequest(MyApplication.getInstance().getContext()).getUserid();
            dataMap.put("userid", userid);

            String json = new Gson().toJson(dataMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            phoneService.GetTaskList(body)
                    .compose(RxJavaHelper.observableIO2Main(MyApplication.getInstance().getContext()))
                    .subscribe(new BaseObserver<JsonArray>() {
                        @Override
                        public void onSuccess(JsonArray jsonObject) {
                            Log.e(TAG, "initServerData---onSuccess: " + new Gson().toJson(jsonObject));
                            List<String> listId = new ArrayList<>();
                            for (int i = 0; i < jsonObject.size(); i++) {
                                try {
                                    JsonObject item = jsonObject.get(i).getAsJsonObject();
                                    // The id is read first, so an item whose number is then
                                    // skipped as blacklisted or already pooled still has its id
                                    // collected. An item without an id throws here and is skipped
                                    // whole by the catch below.
                                    listId.add(item.get("id").getAsString());
                                    String telephone = GsonUtils.getStringFromJson(item, "telphone");
                                    String name = GsonUtils.getStringFromJson(item, "name");
                                    String description = GsonUtils.getStringFromJson(item, "description");
                                    String dataSource = GsonUtils.getStringFromJson(item, "dataSource");

                                    // A number already on the blacklist or already in the task
                                    // table is not inserted again, so repeated syncs of the same
                                    // array add no rows.
                                    if (!DbController.getInstance(MyTaskListActivity.this).BlackExsistTel(telephone)
                                        && !DbController.getInstance(MyTaskListActivity.this).TaskExsistTel(telephone)) {
                                        MyCallTask task = new MyCallTask();
                                        // No saved customer behind a handed-out task: cid 0, as
                                        // for contact imports (the call then skips UpdateCallTimes).
                                        task.setCid(0);
                                        task.setTelphone(telephone);
                                        task.setDescription(description);
                                        task.setName(name);
                                        task.setDelTag(0);
                                        task.setDataSource(dataSource);

                                        // 如果数据来源为空，设置默认值
                                        if (TextUtils.isEmpty(dataSource)) {
                                            task.setDataSource("号码导入");
                                        }

                                        DbController.getInstance(MyTaskListActivity.this).insert(task);
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "GetBlackData---Error:" + e.getMessage());
                                }
                            }
                            // The collected ids go to the view model's delTask only when at least
                            // one item had an id, so an empty array sends nothing.
                            if (listId.size() > 0) {
                                appSettingsViewModel.delTask(listId);
                            }
                            // The new tasks join the call order after the ones already pooled.
                            DbController.getInstance(MyTaskListActivity.this).initSortNum();
                            // 服务器数据同步完成后刷新界面
                            refreshData();
                        }

                        @Override
                        public void onFailure(NetworkException e) {
                            Log.e(TAG, "GetBlackData---onFailure: 获取电话黑名单失败");
                            // 即使服务器同步失败，也刷新界面显示本地数据
                            refreshData();
                        }
                    });
        } catch (Exception e) {
            OperationLog operationLog = new OperationLog(UUID.randomUUID().toString(), "录音文件地址获取异常:sendFilePath(530),", e.getMessage(), "");
            MyApplication.getInstance().getDbController().insertLog(operationLog);
            // 即使出现异常，也刷新界面显示本地数据
            refreshData();
        }
    }

    /**
     * 1-based page number passed to getMyTaskListByPage; it counts the pages already appended to
     * list.
     */
    private int currentPage = 1;
    private int pageSize = 20; // 每页20条数据
    /**
     * True while the last page read was full (pageSize rows). A shorter or empty page ends paging
     * until the next reset to page one.
     */
    private boolean hasMore = true;
    /**
     * Set while loadFirstPage or loadNextPage has a read in flight.
     */
    private boolean isLoading = false;
    /**
     * Set while loadFirstPage or refreshData is reading page one; loadNextPage refuses to start
     * while it is set.
     */
    private boolean isRefreshing = false; // 防止重复刷新
    private boolean refreshAgain = false; // a refresh asked for while one runs, run when it ends

    /**
     * 加载第一页数据
     */
    private void loadFirstPage() {
        // Unlike refreshData, this also sets isLoading and shows the central progress bar, so
        // neither scroll paging nor a refresh can start until page one arrives.
        currentPage = 1;
        hasMore = true;
        isLoading = true; // 标记为加载中，防止重复加载
        isRefreshing = true;
        binding.progressBar.setVisibility(View.VISIBLE); // 显示加载中

        // The database read runs on a plain thread. Every view change is posted back through
        // runOnUiThread, because views may only be touched on the UI thread.
        new Thread(() -> {
            try {
                List<MyCallTask> result = DbController.getInstance(getBaseContext())
                        .getMyTaskListByPage(currentPage, pageSize);

                runOnUiThread(() -> {
                    isLoading = false;
                    isRefreshing = false;
                    // A refresh queued during this load starts its own read here. Its result
                    // arrives later and replaces the rows set just below, so the newer data wins.
                    if (refreshAgain) { refreshAgain = false; refreshData(); }
                    binding.progressBar.setVisibility(View.GONE);

                    list.clear();
                    if (result != null && !result.isEmpty()) {
                        list.addAll(result);
                        mAdapter.notifyDataSetChanged();
                        // A full page, for example 20 rows with pageSize 20, keeps paging on. A
                        // page of 13 rows means this was the last page.
                        hasMore = result.size() >= pageSize;

                        // 有数据，显示列表和添加按钮
                        binding.tvRight.setVisibility(View.VISIBLE);
                        binding.mRecyclerView.setVisibility(View.VISIBLE);
                        ly_empty_state.setVisibility(View.GONE);
                    } else {
                        // 数据为空，隐藏列表和添加按钮，显示空状态
                        binding.tvRight.setVisibility(View.INVISIBLE);
                        binding.mRecyclerView.setVisibility(View.GONE);
                        ly_empty_state.setVisibility(View.VISIBLE);
                    }
                    // The word on the auto-dial placeholder shows and hides with it.
                    findViewById(R.id.tv_auto_dial).setVisibility(binding.tvRight.getVisibility());
                });

            } catch (Exception e) {
                // On failure both flags are cleared so that scrolling or a later refresh can run
                // again. The list and visibilities stay as they were.
                e.printStackTrace();
                runOnUiThread(() -> {
                    isLoading = false;
                    isRefreshing = false;
                    binding.progressBar.setVisibility(View.GONE);
                    ToastUtils.show("加载数据失败");
                });
            }
        }).start();
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        // This guard repeats the scroll listener's check so a direct call cannot overlap another
        // load or a refresh, or run past the last page.
        if (isLoading || isRefreshing || !hasMore) return;

        // currentPage is advanced before the read so that the thread asks for the next page, for
        // example page 3 after pages 1 and 2 are shown. The failure path steps it back.
        isLoading = true;
        currentPage++;

        // 不显示中央进度条，只显示底部加载更多指示器
        showBottomLoading(true);

        new Thread(() -> {
            try {
                List<MyCallTask> result = DbController.getInstance(getBaseContext())
                        .getMyTaskListByPage(currentPage, pageSize);

                runOnUiThread(() -> {
                    isLoading = false;
                    showBottomLoading(false);
                    // If a refresh was asked for during this page load, the page just read is
                    // dropped. The refresh resets the list to page one, so appended rows would be
                    // replaced anyway.
                    if (refreshAgain) { refreshAgain = false; refreshData(); return; }

                    if (result != null && !result.isEmpty()) {
                        // Only the new range is announced, so rows already on screen keep their
                        // views. With 40 rows shown and 20 read, positions 40 to 59 are inserted.
                        int startPosition = list.size();
                        list.addAll(result);
                        mAdapter.notifyItemRangeInserted(startPosition, result.size());
                        hasMore = result.size() >= pageSize;
                    } else {
                        // An empty page means the previous page was exactly full, for example 40
                        // rows in all. hasMore turns false here, and the toast says the end is
                        // reached.
                        hasMore = false;
                        ToastUtils.show("已加载全部数据");
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    isLoading = false;
                    currentPage--; // 加载失败时回滚页码
                    showBottomLoading(false);
                    if (refreshAgain) { refreshAgain = false; refreshData(); }
                    ToastUtils.show("加载更多失败");
                });
            }
        }).start();
    }

    /**
     * 显示/隐藏底部加载指示器
     */
    private void showBottomLoading(boolean show) {
        if (binding.bottomProgressBar != null) {
            binding.bottomProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 安全的刷新方法，防止重复刷新
     */
    @SuppressLint("NotifyDataSetChanged")
    private void refreshData() {
        // The list and paging state are reset only when no refresh or page load is in flight. A
        // call made while one is running is run once it ends, so data saved meanwhile (a server
        // sync) shows.
        if (isRefreshing || isLoading) { refreshAgain = true; return; } // 防止重复刷新

        // Paging restarts from page one. hasMore stays true until the read shows whether page one
        // is full. isLoading is left alone; isRefreshing alone blocks loadNextPage meanwhile.
        currentPage = 1;
        hasMore = true;
        isRefreshing = true;

        new Thread(() -> {
            try {
                List<MyCallTask> result = DbController.getInstance(getBaseContext())
                        .getMyTaskListByPage(currentPage, pageSize);

                runOnUiThread(() -> {
                    isRefreshing = false;
                    // When another refresh was queued while this read ran, it starts here before
                    // the list is filled, and its later result replaces this one.
                    if (refreshAgain) { refreshAgain = false; refreshData(); }
                    // The list is cleared even when the result is empty, so deleting the last task
                    // empties the screen and shows the empty state.
                    list.clear();
                    if (result != null && !result.isEmpty()) {
                        list.addAll(result);
                        mAdapter.notifyDataSetChanged();
                        hasMore = result.size() >= pageSize;

                        // 有数据，显示列表和添加按钮
                        binding.tvRight.setVisibility(View.VISIBLE);
                        binding.mRecyclerView.setVisibility(View.VISIBLE);
                        ly_empty_state.setVisibility(View.GONE);
                    } else {
                        // 数据为空，隐藏列表和添加按钮，显示空状态
                        binding.tvRight.setVisibility(View.INVISIBLE);
                        binding.mRecyclerView.setVisibility(View.GONE);
                        ly_empty_state.setVisibility(View.VISIBLE);
                    }
                    // The word on the auto-dial placeholder shows and hides with it.
                    findViewById(R.id.tv_auto_dial).setVisibility(binding.tvRight.getVisibility());
                });

            } catch (Exception e) {
                // On failure only the flag is reset; the rows and visibilities on screen are kept.
                e.printStackTrace();
                runOnUiThread(() -> {
                    isRefreshing = false;
                    ToastUtils.show("刷新数据失败");
                });
            }
        }).start();
    }

    /**
     * Sets the title, makes the back icon finish the activity, and makes tvRight open
     * AutomaticTaskActivity.
     */
    private void initView() {
        binding.tvTitle.setText("我的任务");
        binding.imgBack.setOnClickListener(view ->{
            finish();
        });

        binding.tvRight.setOnClickListener(view -> {
            startActivity(new Intent(this, AutomaticTaskActivity.class));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 页面恢复时从服务器同步数据，服务器同步完成后会自动刷新界面
        initServerData();

        // Set on every resume; each call replaces the previous listener, so a tap opens one popup.
        ry_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddPopup();
            }
        });
    }

    /**
     * Dispatches on the id of the child view tapped inside the row. pos is the adapter position at
     * tap time and is used only to check, before deleting, that the list still reaches it.
     */
    private void handleItemClick(View view, MyCallTask task, int pos) {
        switch (view.getId()) {
            case R.id.ry_black_up:
                // The number goes to MyIntentService's AddBlackData; the list is not refreshed
                // here.
                MyIntentService.getInstance().AddBlackData(task.getTelphone());
                break;
            case R.id.ry_call:
                try {
                    if (!TextUtils.isEmpty(task.getTelphone())) {
                        TaskListBean.TaskItemBean taskItemBean = new TaskListBean.TaskItemBean();
                        // The task's cid becomes the id string. Tasks from the server sync or the
                        // contact import have cid 0, which gives the id "0".
                        taskItemBean.setId(task.getCid().toString());

                        // The call time is updated by phone number, and a MyCallTaskLog row
                        // records the tap against the task id.
                        DbController.getInstance(getBaseContext()).updateCallTime(task.getTelphone());

                        MyCallTaskLog log = new MyCallTaskLog();
                        log.setTaskId(task.getId());
                        log.setTelphone(task.getTelphone());
                        log.setNotes("任务列表中点击呼叫:");
                        DbController.getInstance(getBaseContext()).insert(log);

                        // Only a task tied to a saved customer, with cid above zero, has its call
                        // count reported through the view model.
                        if (task.getCid() > 0) {
                            //更新任务呼叫次数
                            appSettingsViewModel.updateCallTimes(taskItemBean);
                        }


                        DataDialoutRecord dialoutRecord = new DataDialoutRecord();
                        dialoutRecord.setTelphone(task.getTelphone());

                        if (taskItemBean.getId() != null && !taskItemBean.getId().trim().isEmpty()) {
                            // A cid of 0 parses to cusid 0. The id string is always set from cid
                            // just above, so this check only guards the empty or blank case.
                            dialoutRecord.setCusid(Integer.parseInt(taskItemBean.getId()));
                        }
                        dialoutRecord.setCusmemo(taskItemBean.getCustomerguid());

                        dialoutRecord.setCallType("呼出");
                        dialoutRecord.setDatasource("任务列表");
                        // Dialing goes through the MainActivity instance, which must exist. The
                        // record marks the call as outgoing and its source as the task list.
                        MainActivity.getInstance().dialoutBlack(this,dialoutRecord);
                    }

                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ry_copy:
                String number = task.getTelphone();
                if (!TextUtils.isEmpty(number)) {
                    SPUtils.copyToClipboard(this, number);
                    Toast.makeText(this, "已复制到剪贴板：" + number, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ry_delete:
                // Deletion waits for the confirm button. Only that task's row is removed by id,
                // and then page one is reread.
                DialogUtil dialogUtil = new DialogUtil(this, "提示", "是否删除？", "取消", "确定");
                dialogUtil.setOnListener(new DialogUtil.OnListener() {
                    @Override
                    public void onPositive() {
                        // The list may have changed while the dialog was open. The delete runs
                        // only if the list still has more than pos rows.
                        if (list.size() > pos) {
                            DbController.getInstance(getBaseContext()).delTask(task.getId());
                            refreshData(); // 删除后刷新数据
                        }
                    }

                    @Override
                    public void onNegative() {

                    }
                });
                dialogUtil.show();
                break;
            case R.id.ry_follow_up:
                FollowListBean.FollowItemBean followItemBean = new FollowListBean.FollowItemBean();
                // Only a null cid blocks follow-up; a cid of 0 passes and is sent as the id "0".
                if (task.getCid() == null) {
                    Toast.makeText(this, "未保存客户信息，无法跟进", Toast.LENGTH_SHORT).show();
                    break;
                }
                followItemBean.setId(task.getCid() + "");
                followItemBean.setTelphone(task.getTelphone());
                followItemBean.setName(task.getName());
                followItemBean.setDescription(task.getDescription());


                Intent intent = new Intent(this, CustomFollowRecordsDetailsActivity.class);
                Bundle bundle1 = new Bundle();
                // The follow-up screen receives the task data as a Serializable extra, with
                // isEditable set to true.
                bundle1.putSerializable("followItemBean", followItemBean);
                bundle1.putBoolean("isEditable", true);
                intent.putExtras(bundle1);
                startActivity(intent);
                break;
            case R.id.ry_wx:
                String wxNum = task.getTelphone();
                // The number is copied only when present, but the other app is opened either way.
                if (!TextUtils.isEmpty(wxNum)) {
                    // 1. 复制号码到剪贴板
                    SPUtils.copyToClipboard(this, wxNum);

                }

                // 2. 尝试打开微信 (检测是否安装)
                checkAndOpenWeChat();
                break;
        }
    }

    /**
     * 检测并打开微信主界面
     */
    private void checkAndOpenWeChat() {
        PackageManager pm = getPackageManager();
        Intent intent = new Intent();
        // 微信的包名
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            // 判断是否安装微信
            pm.getPackageInfo("com.tencent.mm", 0);
            startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "无法打开微信，请检查版本", Toast.LENGTH_SHORT).show();
        }
    }

    private void showAddPopup() {
        // Acts as a toggle: a tap on ry_add while the popup is showing only closes it.
        if (addPopup != null && addPopup.isShowing()) {
            addPopup.dismiss();
            return;
        }
        // Inflated with no parent because the view is placed in a PopupWindow, not in the
        // activity's layout.
        View popupView = getLayoutInflater().inflate(R.layout.layout_add_popup, null);
        RecyclerView mRecyclerViewPop = popupView.findViewById(R.id.rv_add_pop);
        mRecyclerViewPop.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));  // 使用垂直布局
        mRecyclerViewPop.addItemDecoration(new DividerItemDecoration(R.color.border_gray, 1));
        AddPopAdapter addPopAdapter = new AddPopAdapter(addPopBeanList);
        mRecyclerViewPop.setAdapter(addPopAdapter);

        addPopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Entries are told apart by their label text, so a label changed in initAddPopData
                // must be changed here too.
                AddPopBean addPopBean = addPopAdapter.getItem(position);
                if (addPopBean.getName().equals("添加数据")) {
                    addPopup.dismiss();
                } else if (addPopBean.getName().equals("通讯录导入")) {

                    DialogUtil dialogUtil = new DialogUtil(MyTaskListActivity.this, "提示", "将所有联系人导入至外呼任务，确认导入吗？", "取消", "确定");
                    dialogUtil.setOnListener(new DialogUtil.OnListener() {
                        @Override
                        public void onPositive() {
                            // The permission is checked only after the user confirms the import,
                            // so a refusal of the dialog never triggers a permission request.
                            checkPermissionAndGetContacts();
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
                    dialogUtil.show();
                    addPopup.dismiss();
                } else if (addPopBean.getName().equals("设置倒计时")) {
                    SetCountdownDialog dialog = new SetCountdownDialog(MyTaskListActivity.this);
                    dialog.show();
                    addPopup.dismiss();
                } else if (addPopBean.getName().equals("号码导入")) {
                    importTaskData();
                    addPopup.dismiss();
                } else if (addPopBean.getName().equals("一键删除")) {
                    DialogUtil dialogUtil = new DialogUtil(MyTaskListActivity.this, "提示", "将删除所有数据，是否确认删除？", "取消", "确定");
                    dialogUtil.setOnListener(new DialogUtil.OnListener() {
                        @Override
                        public void onPositive() {
                            DbController.getInstance(getBaseContext()).delTask();
                            ToastUtils.show("删除成功");
                            refreshData(); // 删除后刷新数据
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
                    dialogUtil.show();
                    addPopup.dismiss();
                } else if (addPopBean.getName().equals("创建任务")) {
                    addPopup.dismiss();
                }
            }
        });

        // The view is measured with unspecified bounds before showing, so its natural width is
        // known for the offset.
        popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = popupView.getMeasuredWidth();
        // Right-aligns the popup with ry_add, then moves it 8dp right and 15dp down. With ry_add
        // 100px wide, the popup 180px and density 2, xOffset is 100 - 180 + 16 = -64 and yOffset
        // is 30.
        int xOffset = ry_add.getWidth() - popupWidth;
        int yOffset = (int) (15 * getResources().getDisplayMetrics().density);
        xOffset = xOffset + (int) (8 * getResources().getDisplayMetrics().density);
        // Focusable together with outside touch, so a touch outside the popup or the back key
        // closes it.
        addPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        addPopup.setOutsideTouchable(true);
        addPopup.showAsDropDown(ry_add, xOffset, yOffset);
    }

    /**
     * 号码导入
     */
    private void importTaskData() {
        // Number import happens in TaskImportActivity. When that screen closes, onResume's sync
        // rereads the list.
        startActivity(new Intent(this, TaskImportActivity.class));
    }

    /**
     * Rebuilds the four menu entries in display order; clearing first keeps repeated calls from
     * duplicating them. The first two entries share one icon.
     */
    private void initAddPopData() {

        if (addPopBeanList != null && addPopBeanList.size() > 0) {
            addPopBeanList.clear();
        }

        AddPopBean addPopBean = new AddPopBean();
        addPopBean.setDrawable(getDrawable(R.mipmap.icon_import_data));
        addPopBean.setChooseDrawable(null);
        addPopBean.setName("通讯录导入");
        addPopBeanList.add(addPopBean);

        addPopBean = new AddPopBean();
        addPopBean.setDrawable(getDrawable(R.mipmap.icon_import_data));
        addPopBean.setChooseDrawable(null);
        addPopBean.setName("号码导入");
        addPopBeanList.add(addPopBean);

        addPopBean = new AddPopBean();
        addPopBean.setDrawable(getDrawable(R.mipmap.icon_task_set_countdown));
        addPopBean.setChooseDrawable(null);
        addPopBean.setName("设置倒计时");
        addPopBeanList.add(addPopBean);

        addPopBean = new AddPopBean();
        addPopBean.setDrawable(getDrawable(R.mipmap.icon_one_click_del));
        addPopBean.setChooseDrawable(null);
        addPopBean.setName("一键删除");
        addPopBeanList.add(addPopBean);
    }

    /**
     * Request code matched in onRequestPermissionsResult to tell this request from others.
     */
    private static final int PERMISSION_REQUEST_READ_CONTACTS = 100;

    /**
     * Reads contacts at once when READ_CONTACTS is already granted. Otherwise the import resumes
     * from onRequestPermissionsResult after the user answers.
     */
    private void checkPermissionAndGetContacts() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_CONTACTS}, PERMISSION_REQUEST_READ_CONTACTS);
        } else {
            getContacts();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_READ_CONTACTS) {
            // Only one permission is requested, so the first result decides. An empty result
            // array, from a cancelled request, counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getContacts();
            } else {
                Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs on the calling thread, here the UI thread, and copies each phone row of the contacts
     * provider into the task table. Each row holds one number, so a contact with two numbers
     * yields two tasks, inserted in display-name order.
     */
    private void getContacts() {
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            int successCount = 0; // 记录成功导入的数量
            int failCount = 0;
            int blackCount = 0;
            while (cursor.moveToNext()) {
                int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                String name = cursor.getString(nameIndex);
                int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String phoneNumber = cursor.getString(phoneIndex);
                // Rows with no number are skipped and counted in none of the three totals.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // The blacklist is checked first, so a blacklisted number that is already
                    // pooled counts as blacklisted. A number repeated across contacts is inserted
                    // once; later copies count as duplicates, because the first insert is seen by
                    // the next TaskExsistTel.
                    if (DbController.getInstance(MyTaskListActivity.this).BlackExsistTel(phoneNumber)) {
                        blackCount += 1;
                    } else if (!DbController.getInstance(MyTaskListActivity.this).TaskExsistTel(phoneNumber)) {
                        // 过滤重复数据
                        MyCallTask task = new MyCallTask();
                        task.setCid(0);
                        task.setTelphone(phoneNumber);
                        task.setName(name);
                        task.setDelTag(0);
                        task.setDataSource("通讯录导入");
                        DbController.getInstance(MyTaskListActivity.this).insert(task);
                        successCount++; // 导入成功的数量
                    } else {
                        failCount += 1;
                    }
                }

            }
            // Sort numbers are assigned once after all inserts, before the cursor is closed and
            // the list is reread.
            DbController.getInstance(MyTaskListActivity.this).initSortNum();
            cursor.close();

            // Copied into effectively final locals because the lambda below cannot capture the
            // loop counters.
            int finalSuccessCount = successCount;
            int finalFailCount = failCount;
            int finalBlackCount = blackCount;
            // Called on the UI thread, runOnUiThread runs this block at once. For example, 50 new,
            // 3 repeated and 2 blacklisted numbers produce a toast with 50, 3 and 2.
            runOnUiThread(() -> {
                ToastUtils.show("导入成功，共导入 " + finalSuccessCount + " 个联系人,重复" + finalFailCount + "条,黑名单" + finalBlackCount + "条");
                refreshData(); // 导入完成后刷新数据
            });
        } else {
            // A null cursor means the provider returned nothing; no rows are written and the list
            // is not refreshed.
            ToastUtils.show("当前无联系人信息");
        }
    }
}
