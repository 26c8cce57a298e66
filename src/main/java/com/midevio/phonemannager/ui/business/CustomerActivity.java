/*
 * Shows a paged, filterable list of customers and turns chosen customers into local call tasks.
 * Each load calls appSettingsViewModel.getNewTaskList with pageNumber and the shared sort and
 * filter fields. One observer on getTaskListResult handles every reply: normally it clears the
 * rows on page 1 and appends later pages, but while isCreatingTask is set it writes each page's
 * rows into DbController as MyCallTask records and then requests the next page. Popups, the filter
 * dialog fragment and EventBus events change the shared fields, reset pageNumber to 1 and reload.
 * Row controls, routed through one CustomAdapter callback, dial, copy, blacklist, delete, select
 * or open detail screens.
 */
package com.midevio.phonemannager.ui.business;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.MyIntentService;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.dao.entity.DataDialoutRecord;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.MyCallTask;
import com.midevio.phonemannager.databinding.ActivityCustomBinding;
import com.midevio.phonemannager.entity.TaskListBean;
import com.midevio.phonemannager.eventbus.MessageEvent;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.adapter.AddPopAdapter;
import com.midevio.phonemannager.ui.main.adapter.CustomAdapter;
import com.midevio.phonemannager.ui.main.adapter.TaskTagAdapter;
import com.midevio.phonemannager.ui.main.adapter.TimeFilterAdapter;
import com.midevio.phonemannager.ui.main.adapter.WhetherFollowAdapter;
import com.midevio.phonemannager.ui.main.model.AddPopBean;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.ui.main.model.TimeFilterBean;
import com.midevio.phonemannager.ui.main.model.WhetherFollowUpBean;
import com.midevio.phonemannager.ui.main.page.home.MyTaskListActivity;
import com.midevio.phonemannager.ui.main.page.home.NumberImportActivity;
import com.midevio.phonemannager.util.CustomDialog;
import com.midevio.phonemannager.util.DialogUtil;
import com.midevio.phonemannager.util.DividerItemDecoration;
import com.midevio.phonemannager.util.ExceptionLog;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.SetCountdownDialog;
import com.midevio.phonemannager.util.ToastUtils;
import com.midevio.phonemannager.util.dialog.CustomFilterDialogFragment;
import com.midevio.phonemannager.util.event.ClearFilterEvent;
import com.midevio.phonemannager.util.event.CustomerDetailBackEvent;
import com.midevio.phonemannager.util.event.FollowSuccessEvent;
import com.midevio.phonemannager.util.event.SureFilterEvent;
import com.midevio.phonemannager.util.event.TaskDelEvent;
import com.midevio.phonemannager.util.event.UpdateSuccessEvent;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The list field is the same object handed to CustomAdapter, so each change to it is followed by a
 * notify call on mAdapter. Depending on the path, tv_number shows either the server total or
 * list.size().
 */
public class CustomerActivity extends BaseActivity {
    private final String TAG = "CustomActivity";
    private ActivityCustomBinding binding;
    /**
     * Kept in step with order and the sort icon. The sort button flips all three, and a choice in
     * showFollowUpPopup sets them again.
     */
    private boolean isAscending = true; // matches the initial order "asc" and its icon
    private SmartRefreshLayout refreshLayout; // 刷新布局
    /**
     * Next page to request for the normal list. Load-more increments it before the request, and a
     * null reply for a page above 1 decrements it back, so a failed load-more is retried at the
     * same page. Every first-page reload sets it back to 1.
     */
    private int pageNumber = 1; // 页码
    /**
     * Filled from getTotal() on each non-null normal reply and zeroed on an empty first page. The
     * create-task dialog prefers it over list.size(), because list holds only the loaded pages.
     */
    private int totalCustomerCount = 0; // 客户总数（从API返回的total字段）

    private ImageView iv_time_sort;
    private TextView tv_number;

    private RelativeLayout ry_return, ry_search, ry_add, ry_time_sort, ry_other_sort;
    private AppSettingsViewModel appSettingsViewModel;
    private TaskTagAdapter adapter1, adapter2;
    private LinearLayout ly_top;
    private PopupWindow timeFilterPopup, followUpPopup, addPopup;

    /**
     * Rows shown by mAdapter. It is created once in initData and never replaced, so it stays the
     * adapter's backing list; first-page replies clear it and later pages append to it.
     */
    private List<TaskListBean.TaskItemBean> list;
    private CustomAdapter mAdapter;

    /**
     * Customers picked for task creation, maintained by the row checkbox and the select-all box.
     * It is created on the first selection, so it stays null until then. createTaskWithSelected
     * reads from it.
     */
    private List<TaskListBean.TaskItemBean> addTaskList;

    private ConstraintLayout cy_follow_up;

    private ConstraintLayout ly_time_filter; // 筛选条件 View
    private ConstraintLayout ly_other_conditions; // 其他条件 View
    private ConstraintLayout ly_empty_state; // 空数据状态 View
    private TextView tv_other_conditions;
    private TextView tv_time_type;
    private TextView tv_follow_up;

    private ProgressDialog createTaskProgressDialog;
    /**
     * State of one bulk run started by createTaskWithAllData. The page counter runs from 1 past
     * createTaskTotalPages. Each processed row adds one to exactly one of the import, repeat and
     * black counters, so at the end of a page their sum equals createTaskProcessed.
     */
    private int createTaskCurrentPage = 1;
    private int createTaskTotalPages = 0;
    private int createTaskTotalCount = 0;
    private int createTaskImportCount = 0;  // 导入成功数量
    private int createTaskRepeatCount = 0;  // 重复数量
    private int createTaskBlackCount = 0;   // 黑名单数量
    private int createTaskProcessed = 0;     // 已处理数量（总处理数）
    /**
     * While isCreatingTask is set, every task-list reply goes to the create-task branch of the
     * observer, including replies to a pull-to-refresh. isCreatingTaskCancelled stops the row loop
     * and blocks further page requests after the user taps cancel.
     */
    private boolean isCreatingTask = false;
    private boolean isCreatingTaskCancelled = false;
    private int createTaskCurrentRetryCount = 0;
    /**
     * Number of consecutive failed replies a create run tolerates. Any non-null reply resets the
     * count, so failures only add up when they come one after another.
     */
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * Number of new tasks gathered in memory before one insertTasksBatch call writes them out.
     */
    private static final int BATCH_SIZE = 500;  // 每批处理500条
    /**
     * Current filter values, sent with every getNewTaskList call. They start empty except
     * followUp. A SureFilterEvent replaces them and a ClearFilterEvent empties most of them. They
     * are also passed to the filter dialog and to the details screen.
     */
    private String TagName = "";
    private String callResult = "";
    private String addTimeRange = "";
    private String followTimeRange = "";
    private String callCountRange = "";
    private String keyword = "";

    private List<TimeFilterBean> timeFilterBeanList = new ArrayList<>();
    private List<WhetherFollowUpBean> whetherFollowUpBeanList = new ArrayList<>();
    private List<AddPopBean> addPopBeanList = new ArrayList<>();
    private TimeFilterBean mTimeFilterBean = null;
    private WhetherFollowUpBean mWhetherFollowUpBean = null;
    /**
     * Selected indexes into timeFilterBeanList and whetherFollowUpBeanList. Each popup is rebuilt
     * on every open, and these indexes re-highlight the last choice.
     */
    private int mPosition = 0;
    private int wPosition = 0;
    /**
     * Sort direction and field sent to the server. orderField is empty for the default order and
     * otherwise one of callTime, AddTime or callCount, set by the time-filter popup or the
     * follow-up popup.
     */
    private String order = "asc";
    private String orderField = "";
    // 默认筛选未跟进的客户
    private String followUp = "未跟进";

    /**
     * Binds the views, registers on EventBus (undone in onDestroy) and starts loading. oldMethod
     * must run before initData: initData sends the first list request, and its reply is only
     * handled once the observers exist. The filter lists must be built before
     * timeFilterBeanList.get(0) is read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        EventBus.getDefault().register(this);

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        appSettingsViewModel = viewModelProvider.get(AppSettingsViewModel.class);
        appSettingsViewModel.getSetting();
        ly_empty_state = binding.lyEmptyState;
        ry_return = binding.ryReturn;
        ly_top = binding.lyTop;
        tv_number = binding.tvNumber;
        ry_search = binding.rySearch;
        ry_add = binding.ryAdd;
        ly_time_filter = binding.lyTimeFilter;
        tv_time_type = binding.tvTimeType;
        ry_time_sort = binding.ryTimeSort;
        iv_time_sort = binding.ivTimeSort;
        cy_follow_up = binding.cyFollowUp;
        tv_follow_up = binding.tvFollowUp;
        ly_other_conditions = binding.lyOtherConditions;
        tv_other_conditions = binding.tvOtherConditions;
        ry_other_sort = binding.ryOtherSort;
        refreshLayout = binding.refreshLayout;
        // The starting icon matches the initial order "asc" and isAscending true.
        iv_time_sort.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_asc_up));

        oldMethod();
        initData();
        initTimeFilterData();
        initWhetherFollowData();
        initAddPopData();
        mTimeFilterBean = timeFilterBeanList.get(0);
        tv_time_type.setText("默认排序");
        // The label 未联系 pairs with the initial followUp value 未跟进. The follow-up popup applies the
        // same pairing, at wPosition 0.
        tv_follow_up.setText("未联系");

        listener();
    }

    /**
     * Attaches the view model observers. Each is bound to this activity's lifecycle, so replies
     * are delivered on the main thread and only while the activity is at least started.
     */
    private void oldMethod() {
        appSettingsViewModel.getSettingResult().observe(this, rowsBean -> {
            // Settings reply. Each part is copied into the static MyApplication fields only when
            // present, so a missing tag list or an empty time leaves the earlier value in place.
            if (rowsBean != null) {
                if (rowsBean.getFollowTags() != null) {
                    MyApplication.followTagList = new ArrayList<>();
                    MyApplication.followTagList.addAll(rowsBean.getFollowTags());
                    adapter1 = new TaskTagAdapter(this, MyApplication.followTagList);
                }
                if (rowsBean.getCallResult() != null) {
                    MyApplication.callTagList = new ArrayList<>();
                    MyApplication.callTagList.addAll(rowsBean.getCallResult());
                    adapter2 = new TaskTagAdapter(this, MyApplication.callTagList);
                }
                if (!TextUtils.isEmpty(rowsBean.getTaskamTime())) {
                    MyApplication.taskAmTime = rowsBean.getTaskamTime();
                }
                if (!TextUtils.isEmpty(rowsBean.getTaskpmTime())) {
                    MyApplication.taskPmTime = rowsBean.getTaskpmTime();
                }
            }
        });

        // Shared handler for every getNewTaskList reply, whether it comes from the normal list or
        // from a bulk create run. A null reply is treated as a failed or empty request. Any
        // exception in here is logged and, during a create run, ends the run with an error.
        appSettingsViewModel.getTaskListResult().observe(this, taskListBean -> {
            try {
                // Both refresh indicators are stopped first, whichever one triggered the request,
                // so neither keeps spinning on any path below.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                
                // 处理创建任务回调
                if (isCreatingTask) {
                    // Create-run branch. A null reply counts one failure and asks again after one
                    // second for the same page, because createTaskCurrentPage is not moved. After
                    // three failures in a row the counter reaches MAX_RETRY_COUNT, and the next
                    // loadNextPageForCreateTask call ends the run with a network error.
                    if (taskListBean == null) {
                        // 请求失败，重试机制
                        createTaskCurrentRetryCount++;
                        // The retry is posted to the main looper, so loadNextPageForCreateTask
                        // runs on the main thread and sees any cancel made during the one-second
                        // wait.
                        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                            loadNextPageForCreateTask();
                        }, 1000);
                        return;
                    }
                    
                    // 请求成功，重置重试计数
                    createTaskCurrentRetryCount = 0;
                    
                    // 分批处理，每批500条
                    if (taskListBean.getRows() != null) {
                        // Collects this page's new tasks until BATCH_SIZE is reached or the loop
                        // ends. It is local, so nothing carries over between pages.
                        List<MyCallTask> batchList = new ArrayList<>();
                        
                        for (int i = 0; i < taskListBean.getRows().size(); i++) {
                            TaskListBean.TaskItemBean item = taskListBean.getRows().get(i);
                            
                            // 检查是否已取消
                            if (isCreatingTaskCancelled) {
                                // Returns at once after a cancel. Tasks gathered in batchList
                                // since the last flush are not inserted, and neither the page
                                // counter nor the progress moves.
                                return;
                            }
                            
                            // 检查是否已存在
                            if (DbController.getInstance(this).BlackExsistTel(item.getTelphone())) {
                                // Each row is classed once, in this order: a blacklisted number
                                // counts as black even if a task already exists; otherwise a
                                // number with no task becomes a new MyCallTask; otherwise it
                                // counts as a repeat.
                                createTaskBlackCount++;  // 黑名单
                            } else if (!DbController.getInstance(this).TaskExsistTel(item.getTelphone())) {
                                // 不存在，创建任务
                                MyCallTask myCallTask = new MyCallTask();
                                // A non-numeric id throws NumberFormatException here; the outer
                                // catch of this observer logs it and ends the run with an error.
                                myCallTask.setCid(Integer.parseInt(item.getId()));
                                myCallTask.setTelphone(item.getTelphone());
                                myCallTask.setName(item.getName());
                                myCallTask.setDelTag(0);
                                myCallTask.setDataSource("客户名单");
                                batchList.add(myCallTask);
                                createTaskImportCount++;  // 导入数
                            } else {
                                createTaskRepeatCount++;  // 重复数
                            }
                            
                            // 更新已处理数量
                            createTaskProcessed++;
                            
                            // 每批500条批量插入到数据库
                            if (batchList.size() >= BATCH_SIZE) {
                                // 批量插入到数据库
                                DbController.getInstance(this).insertTasksBatch(batchList);
                                // The same list object is cleared after the insert so it can be
                                // refilled for the next batch. The gc call is only a hint to the
                                // runtime.
                                batchList.clear();
                                System.gc(); // 提示垃圾回收
                            }
                        }
                        
                        // 插入剩余的数据
                        if (!batchList.isEmpty()) {
                            // Writes the last partial batch. For example, 730 new tasks on one
                            // page go out as 500 inside the loop and the remaining 230 here.
                            DbController.getInstance(this).insertTasksBatch(batchList);
                            batchList.clear();
                        }
                        
                        // 更新进度（使用总处理数计算百分比）
                        int progress = (int) ((createTaskProcessed * 100.0) / createTaskTotalCount);
                        // Progress compares the running total across pages with the count fixed at
                        // the start: 200 rows processed of 450 gives (int)(20000.0 / 450) = 44
                        // percent. The dialog is only updated while it is still showing.
                        if (createTaskProgressDialog != null && createTaskProgressDialog.isShowing()) {
                            createTaskProgressDialog.setProgress(progress);
                            createTaskProgressDialog.setMessage("正在创建任务...\n已处理 " + createTaskProcessed + "/" + createTaskTotalCount + " 条");
                        }
                        
                        // The page advances after a non-null response, with rows or without. The run
                        // ends once the page counter passes the page count computed at the start.
                        createTaskCurrentPage++;
                        
                        // 检查是否还有更多页
                        if (createTaskCurrentPage <= createTaskTotalPages) {
                            // With 450 customers there are 3 pages. After page 3 the counter
                            // becomes 4, which is above 3, so the run finishes instead of
                            // requesting again.
                            loadNextPageForCreateTask();
                        } else {
                            finishCreateTask();
                        }
                    } else {
                        // Here the counter moves without any progress update.
                        // loadNextPageForCreateTask finishes the run by itself once the counter
                        // passes createTaskTotalPages.
                        createTaskCurrentPage++;
                        loadNextPageForCreateTask();
                    }
                    return;
                }
                
                // Normal list path. A failed or empty reply for a later page only undoes the
                // load-more increment and keeps the rows already shown. For the first page it
                // empties the rows, the count and the total.
                if (taskListBean == null) {
                    if (pageNumber > 1) {
                        pageNumber--;
                        return;
                    }
                    synchronized (list) {
                        list.clear();
                    }
                    mAdapter.notifyDataSetChanged();
                    tv_number.setText("0");
                    totalCustomerCount = 0;
                    // 显示空数据状态
                    toggleEmptyView();
                    return;
                }
                
                // 更新总数（使用API返回的total字段）
                totalCustomerCount = taskListBean.getTotal();
                // The header shows the server total for the current filter, not the number of
                // loaded rows.
                tv_number.setText(String.valueOf(totalCustomerCount));
                
                Log.d("info", "dbg_total=============" + taskListBean.getTotal());
                // A first-page reply replaces the rows and drops the selection list. Callers that
                // do not clear list before requesting page 1 rely on this clear, for example the
                // filter events and the sort popups.
                if (pageNumber <= 1) {
                    synchronized (list) {
                        list.clear();
                    }
                    if (addTaskList != null) addTaskList.clear();
                }
                
                List<TaskListBean.TaskItemBean> newData = taskListBean.getRows();
                if (newData != null) {
                    synchronized (list) {
                        list.addAll(newData);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // More pages remain while the server total exceeds the loaded rows. A total of 45
                // with 40 rows loaded keeps load-more on; at 45 of 45 the footer shows no more
                // data.
                boolean hasMore = taskListBean.getTotal() > list.size();
                refreshLayout.setNoMoreData(!hasMore);
                // 更新空数据状态
                toggleEmptyView();
            } catch (Exception e) {
                // Logs with a tag naming this observer. Only during a create run does it also
                // close the progress dialog and report the failure.
                ExceptionLog.logException("CustomerActivity.taskListResult.observe", e, this);
                if (isCreatingTask) {
                    finishCreateTaskWithError("创建任务失败");
                }
            }
        });

        // Delete reply carrying a list position. -10 is the whole-list value that doDeleteAll
        // passes to del, and clears all loaded rows. A value of 0 or above removes that row if it
        // still exists. Any other negative value only refreshes the count and the empty view.
        appSettingsViewModel.taskDelResult().observe(this, position -> {
            // 处理一键删除全部的情况（position == -10）
            if (position == -10) {
                synchronized (list) {
                    list.clear();
                }
                mAdapter.notifyDataSetChanged();
                tv_number.setText("0");
                toggleEmptyView();
                return;
            }

            // 处理单个删除的情况
            if (position >= 0) {
                synchronized (list) {
                    if (list.size() > position) {
                        list.remove(position);
                        mAdapter.notifyRemovedItem(position);
                    }
                }
            }
            // After a single delete the header shows the loaded row count, not the server total.
            // For example, 20 loaded rows out of 45 become 19.
            tv_number.setText(String.valueOf(list.size()));
            // 更新空数据状态
            toggleEmptyView();
        });

        // 监听添加数据成功后的回调
        appSettingsViewModel.taskAddResult().observe(this, taskItemBean -> {
            // A newly added customer goes to the top of the loaded rows without a reload. The
            // header then shows list.size(), so the count reflects loaded rows until the next full
            // reload.
            synchronized (list) {
                list.add(0, taskItemBean);
            }
            mAdapter.notifyDataSetChanged();

            // 更新标题显示
            tv_number.setText(String.valueOf(list.size()));

            if (addTaskList != null) addTaskList.clear();
            Log.d("info", "dbg_yyyy==============");
            // 更新空数据状态
            toggleEmptyView();
        });
    }

    /**
     * Builds the list adapter and its row-action callback, sets the pull-to-refresh and load-more
     * listeners, then requests page 1 with the default filter.
     */
    private void initData() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        list = new ArrayList<>();
        // One callback serves every row control. view.getId() picks the action, itemsBean is the
        // row's data and pos is its index in list at click time.
        mAdapter = new CustomAdapter(list, (view, itemsBean, pos) -> {
            switch (view.getId()) {
                case R.id.ry_call:
                    // Dialing needs the call-phone runtime permission. If any requested permission
                    // is denied, onResult returns without doing anything.
                    XXPermissions.with(this).permission(PermissionLists.getCallPhonePermission()).request(new OnPermissionCallback() {
                        @Override
                        public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
                            if (!deniedList.isEmpty()) return;
                            try {
                                // 添加拨打电话功能
                                String followPhone = itemsBean.getTelphone();
                                if (!TextUtils.isEmpty(followPhone)) {
                                    // The call count is reported before dialing. A call record is
                                    // then built with the customer's number, id and customerguid
                                    // for MainActivity's dialout.
                                    appSettingsViewModel.updateCallTimes(itemsBean);
                                    DataDialoutRecord mDataDialoutRecord = new DataDialoutRecord();
                                    mDataDialoutRecord.setTelphone(followPhone);
                                    // cusid is filled only when the row has a non-blank id;
                                    // otherwise the record carries the number without it.
                                    if (itemsBean.getId() != null && !itemsBean.getId().trim().isEmpty()) {
                                        mDataDialoutRecord.setCusid(Integer.parseInt(itemsBean.getId()));
                                    }
                                    mDataDialoutRecord.setCusmemo(itemsBean.getCustomerguid());
                                    mDataDialoutRecord.setCallType("呼出");
                                    mDataDialoutRecord.setDatasource("客户列表");
                                    // Dialing is handed to the shared MainActivity instance, with
                                    // this activity as the context.
                                    MainActivity.getInstance().dialoutBlack(CustomerActivity.this, mDataDialoutRecord);
                                    // 500ms 后重新加载列表
                                    new Handler().postDelayed(() -> {
                                        // Half a second later the list is reloaded from page 1.
                                        // The filter fields are read when the delay ends, not when
                                        // the call was placed.
                                        synchronized (list) {
                                            list.clear();
                                        }
                                        pageNumber = 1;
                                        appSettingsViewModel.getNewTaskList(pageNumber, order, orderField, keyword, TagName, callResult, followUp, addTimeRange, followTimeRange, callCountRange);
                                    }, 500);

                                }
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                // The number is copied to the clipboard before the external app launch below. If
                // the number is empty, only the launch happens.
                case R.id.ry_wx:
                    // 复制号码到粘贴板
                    String copyNum = itemsBean.getTelphone();
                    if (!TextUtils.isEmpty(copyNum)) {
                        SPUtils.copyToClipboard(this, copyNum);
                    }

                    // 打开微信
                    checkAndOpenWeChat();
                    break;
                case R.id.ry_black_up:
                    // Sends the number to the blacklist through the MyIntentService instance. The
                    // row stays in the list.
                    MyIntentService.getInstance().AddBlackData(itemsBean.getTelphone());
                    break;
                case R.id.ry_copy:
                    // 复制号码到粘贴板
                    String copyPhone = itemsBean.getTelphone();
                    if (!TextUtils.isEmpty(copyPhone)) {
                        SPUtils.copyToClipboard(this, copyPhone);
                        android.widget.Toast.makeText(this, "已复制到剪贴板：" + copyPhone, android.widget.Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.ry_follow_up:
                    // 跟进功能，跳转到跟进记录详情页面
                    // 创建FollowItemBean对象，将客户信息传递给详情页面
                    com.midevio.phonemannager.entity.FollowListBean.FollowItemBean followItemBeanSend = new com.midevio.phonemannager.entity.FollowListBean.FollowItemBean();
                    // The detail screen gets a FollowItemBean built field by field from the row,
                    // with the next follow time passed as the follow time. It opens in editable
                    // mode.
                    followItemBeanSend.setId(itemsBean.getId());
                    followItemBeanSend.setUserid(itemsBean.getUserid());
                    followItemBeanSend.setTelphone(itemsBean.getTelphone());
                    followItemBeanSend.setName(itemsBean.getName());
                    followItemBeanSend.setFollowTime(itemsBean.getNextFollowTime());
                    followItemBeanSend.setCallResult(itemsBean.getCallResult());
                    followItemBeanSend.setTagName(itemsBean.getTagName());
                    followItemBeanSend.setFollowContent(itemsBean.getFollowContent());

                    Intent detailIntent = new Intent(this, CustomFollowRecordsDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("followItemBean", followItemBeanSend);
                    bundle.putBoolean("isEditable", true); // 可编辑
                    detailIntent.putExtras(bundle);
                    startActivity(detailIntent);
                    break;
                case R.id.ry_delete:
                    // Deletion waits for the positive button. pos goes along with the one-id list,
                    // matching the position handling in the taskDelResult observer. Inside
                    // onPositive the local list shadows the field.
                    new DialogUtil(this, "提示", "是否删除？", "取消", "确定").setOnListener(new DialogUtil.OnListener() {
                        @Override
                        public void onPositive() {
                            List<String> list = new ArrayList<>();
                            list.add(itemsBean.getId());
                            appSettingsViewModel.del(list , pos);
                        }

                        @Override
                        public void onNegative() {

                        }
                    }).show();
                    break;
                case R.id.mCheckBox:
                    // 再次检查列表边界
                    if (list.size() > pos) {
                        // Acts only while pos still lies inside list. The row's current select
                        // flag decides whether it is added to addTaskList or removed from it.
                        if (itemsBean.isSelect()) {
                            // 添加到选中列表
                            if (addTaskList == null) {
                                addTaskList = new ArrayList<>();
                            }
                            addTaskList.add(itemsBean);
                        } else {
                            // 从选中列表移除
                            addTaskList.remove(itemsBean);
                        }
                        
                        // 更新列表中的数据
                        synchronized (list) {
                            // The row is written back at the same index, and only that item is
                            // redrawn, with itemsBean as the change payload.
                            list.set(pos, itemsBean);
                        }
                        mAdapter.notifyItemChanged(pos, itemsBean);
                    }
                    break;
                case R.id.item_custom:
                    // 跳转到客户详情页面
                    Intent intent = new Intent(this, CustomerDetailsActivity.class);
                    // The details screen gets the id and the position, plus every current filter
                    // and sort value, including callCountRange and keyword.
                    Bundle b = new Bundle();
                    b.putString("customer_id", itemsBean.getId());
                    b.putInt("position", pos);
                    // 传递筛选条件
                    b.putString("filter_tag_name", TagName);
                    b.putString("filter_call_result", callResult);
                    b.putString("filter_follow_up", followUp);
                    b.putString("filter_add_time_range", addTimeRange);
                    b.putString("filter_follow_time_range", followTimeRange);
                    b.putString("filter_keyword", keyword);
                    b.putString("filter_order", order);
                    b.putString("filter_order_field", orderField);
                    b.putString("filter_call_count_range", callCountRange);
                    intent.putExtras(b);
                    startActivity(intent);
                    break;
            }
        });
        binding.mRecyclerView.setAdapter(mAdapter);
        // 设置刷新和加载更多监听器
        refreshLayout.setOnRefreshListener(refresh -> {
            // Pull-to-refresh always restarts at page 1 and re-enables load-more. It also unchecks
            // the select-all box, whose listener then clears the selection if the box was checked.
            synchronized (list) {
                list.clear();
            }
            pageNumber = 1; // 设置第一页
            appSettingsViewModel.getNewTaskList(1, order, orderField, keyword, TagName, callResult, followUp, addTimeRange, followTimeRange, callCountRange);
            refresh.setNoMoreData(false);
            binding.mCheckBox.setChecked(false);
            binding.mCheckBox.setText("全选");
        });

        // Load-more requests the next page with the same filters. The reply appends rows; a failed
        // reply steps pageNumber back.
        refreshLayout.setOnLoadMoreListener(refresh -> {
            pageNumber++;
            appSettingsViewModel.getNewTaskList(pageNumber, order, orderField, keyword, TagName, callResult, followUp, addTimeRange, followTimeRange, callCountRange);
        });

        // 初次加载数据
        appSettingsViewModel.getNewTaskList(pageNumber, order, orderField, keyword, TagName, callResult, followUp, addTimeRange, followTimeRange, callCountRange);

    }



    /**
     * Wires the header controls and the bottom create-task bar. Controls that change sort or
     * filter reload page 1 and reset the select-all box.
     */
    private void listener() {
        ry_return.setOnClickListener(v -> finish());
        ry_search.setOnClickListener(v -> {
            Intent intent = new Intent(this, UserSearchActivity.class);
            startActivity(intent);
        });
        ly_time_filter.setOnClickListener(v -> {
            showTimeFilterPopup();
        });
        ry_add.setOnClickListener(v -> {
            showAddPopup();
        });

        // Toggles only the direction; orderField stays as the time-filter popup set it. For
        // example, one tap after choosing 跟进时间 requests callTime in descending order.
        ry_time_sort.setOnClickListener(v -> {
            if (isAscending) {
                // 切换到降序
                iv_time_sort.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_desc_down));
                isAscending = false;
                order = "desc"; // 更新排序方向
            } else {
                // 切换到升序
                iv_time_sort.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_asc_up));
                isAscending = true;
                order = "asc"; // 更新排序方向
            }
            synchronized (list) {
                list.clear();
            }
            pageNumber = 1; // 设置第一页
            appSettingsViewModel.getNewTaskList(1, order, orderField, keyword, TagName, callResult, followUp, addTimeRange, followTimeRange, callCountRange); // 加载数据
            binding.mCheckBox.setChecked(false);
            binding.mCheckBox.setText("全选");
        });

        ly_other_conditions.setOnClickListener(v -> {
            // 显示其他条件筛选弹窗
            CustomFilterDialogFragment dialog = new CustomFilterDialogFragment();
            // Seeds the dialog fragment with the current filter values. Nothing here reads the
            // dialog back; new filter values are applied when a SureFilterEvent arrives.
            Bundle bundle = new Bundle();
            bundle.putString("customerTag", TagName);
            bundle.putString("callResult", callResult);
            bundle.putString("followUp", followUp);
            bundle.putString("addTimeRange", addTimeRange);
            bundle.putString("followTimeRange", followTimeRange);
            bundle.putString("callCountRange", callCountRange);
            bundle.putString("keyword", keyword);
            dialog.setArguments(bundle);
            dialog.show(getFragmentManager(), "CustomFilterDialogFragment");
        });

        // Select-all marks every loaded row, not the server total, and mirrors that in addTaskList
        // without duplicates. The setChecked(false) calls elsewhere also run this listener when
        // the box was checked, which deselects every loaded row.
        binding.mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 安全检查
            if (list == null || mAdapter == null) return;

            // 直接遍历修改 item 属性
            for (int i = 0; i < list.size(); i++) {
                TaskListBean.TaskItemBean bean = list.get(i);
                bean.setSelect(isChecked); // 直接修改数据

                // 维护 addTaskList
                if (isChecked) {
                    if (addTaskList == null) addTaskList = new ArrayList<>();
                    if (!addTaskList.contains(bean)) {
                        addTaskList.add(bean);
                    }
                } else {
                    addTaskList.remove(bean);
                }
            }

            // 更新 UI
            if (isChecked) {
                // The label counts loaded rows; for example, two pages of 20 give 全选(共40条).
                binding.mCheckBox.setText("全选(共" + list.size() + "条)");
            } else {
                binding.mCheckBox.setText("全选");
            }

            // 刷新列表显示
            mAdapter.notifyDataSetChanged();
        });

        // Cancel leaves create-task mode by switching the adapter back to type 0 and hiding the
        // bottom bar.
        binding.tvCancel.setOnClickListener(v -> {
            mAdapter.setType(0);
            binding.llLayout.setVisibility(View.GONE);
        });

        binding.tvAddTask.setOnClickListener(v -> showCreateTaskDialog());

        cy_follow_up.setOnClickListener(v -> {
            showFollowUpPopup();
        });
    }

    /**
     * Starts the number import screen as a normal activity.
     */
    private void importTaskData() {
        Intent intent = new Intent(this, NumberImportActivity.class);
        startActivity(intent);
    }

    /**
     * Handles any request code. A successful pick with a data Uri is copied into the cache
     * directory and passed to appBatchImportByFile when its path has a supported ending.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();

            // 把 Uri 转为 File
            File file = uriToFile(this, uri);
            // uriToFile returns null when the name resolves outside the cache directory or when
            // the copy fails.
            if (file == null) {
                ToastUtils.show("未找到文件");
                return;
            }

            Log.d(TAG, "File Path>>>>>>>>" + file.getAbsolutePath());
            // The suffix test is a plain, case-sensitive endsWith on the whole path, with no dot
            // required. So a.xlsx is accepted and a.XLSX shows the unsupported-type toast.
            if (TextUtils.isEmpty(file.getAbsolutePath())) {
                ToastUtils.show("未找到文件");
            } else if (file.getAbsolutePath().endsWith("excel") || file.getAbsolutePath().endsWith("xls") || file.getAbsolutePath().endsWith("xlsx") || file.getAbsolutePath().endsWith("txt") || file.getAbsolutePath().endsWith("png") || file.getAbsolutePath().endsWith("jpg")) {
                appSettingsViewModel.appBatchImportByFile(file);
            } else {
                ToastUtils.show("目前仅支持 excel、txt、png、jpg 四种文件导入");
            }
        }
    }

    /**
     * 通过 ContentResolver 将 Uri 复制到应用缓存目录生成 File
     */
    public static File uriToFile(Context context, Uri uri) {
        // 1. 获取 Uri 对应的资源名称（如 Excel版本.xlsx）
        String fileName = new File(getFileName(context, uri)).getName();
        // 2. 在缓存目录创建目标文件（临时文件）
        File cacheDir = context.getCacheDir();
        // getName() keeps only the last path segment of the display name, so a name like
        // dir/a.xlsx becomes a.xlsx in the cache directory.
        File outputFile = new File(cacheDir, fileName);
        try {
            // Canonical paths resolve names such as "..". cache/.. resolves to the cache
            // directory's parent, which is not the cache directory, so null is returned and
            // nothing is written.
            File parent = outputFile.getCanonicalFile().getParentFile();
            if (parent == null || !parent.equals(cacheDir.getCanonicalFile())) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // 3. 通过输入流读取 Uri，写入输出流保存到文件
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(outputFile)) {

            // Streams the content in 4 KB chunks. try-with-resources closes both streams, and an
            // existing file with the same name is overwritten.
            byte[] buffer = new byte[4096];
            int bytesRead;
            // 循环读取输入流数据，写入输出流
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null; // 转换失败返回null
        }

        // 4. 返回生成的文件
        return outputFile;
    }

    /**
     * 获取 Uri 对应的文件名（处理 content:// 和 file:// 两种 Uri）
     */
    private static String getFileName(Context context, Uri uri) {
        // For content Uris it prefers the provider's DISPLAY_NAME. For other schemes, or when no
        // name is found, it falls back to the last segment of the Uri path.
        String result = null;
        String scheme = uri.getScheme();
        if (scheme != null && scheme.equals("content")) {
            // 通过 ContentResolver 查询 Uri 对应的文件名
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                    if (nameIndex != -1) {
                        result = cursor.getString(nameIndex);
                    }
                }
            }
        }
        // 若查询不到文件名，从路径中截取
        if (result == null) {
            // For example, a path of /storage/docs/list.xlsx gives list.xlsx, and a path without a
            // slash is returned whole.
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    // 接收EventBus发过来的通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handMsg(MessageEvent event) {
        // Updates one loaded row's call count in place. The row is found with indexOf, so matching
        // depends on TaskItemBean's equals; an event for a row that is not loaded is ignored.
        if (event.taskItemBean == null) return;

        synchronized (list) {
            // 在列表中找到匹配的任务项
            int index = list.indexOf(event.taskItemBean);
            if (index < 0 || index >= list.size()) return;
            // Only callCount is copied from the event's bean. The loaded row object itself stays
            // in the list.
            TaskListBean.TaskItemBean operateBean = list.get(index);
            // 更新数据
            operateBean.setCallCount(event.taskItemBean.getCallCount());
            // 替换列表中的项
            list.set(index, operateBean);
            // 刷新该项
            mAdapter.notifyItemChanged(index);
        }

    }

    /**
     * Builds the sort options in a fixed order: 0 默认排序, 1 导入时间, 2 跟进时间, 3 跟进次数. Other code depends
     * on these indexes, such as mPosition = 2 for the follow-time option and get(0) in onCreate.
     */
    private void initTimeFilterData() {
        if (timeFilterBeanList != null && timeFilterBeanList.size() > 0) {
            timeFilterBeanList.clear();
        }

        TimeFilterBean defaultSort = new TimeFilterBean();
        defaultSort.setDrawable(getDrawable(R.mipmap.icon_follow_unchoose));
        defaultSort.setChooseDrawable(getDrawable(R.mipmap.icon_follow_choose));
        defaultSort.setName("默认排序");
        timeFilterBeanList.add(defaultSort);

        TimeFilterBean importTime = new TimeFilterBean();
        importTime.setDrawable(getDrawable(R.mipmap.icon_import_time_unchoose));
        importTime.setChooseDrawable(getDrawable(R.mipmap.icon_import_time_choose));
        importTime.setName("导入时间");
        timeFilterBeanList.add(importTime);

        TimeFilterBean followUpTime = new TimeFilterBean();
        followUpTime.setDrawable(getDrawable(R.mipmap.icon_follow_up_time_unchoose));
        followUpTime.setChooseDrawable(getDrawable(R.mipmap.icon_follow_up_time_choose));
        followUpTime.setName("跟进时间");
        timeFilterBeanList.add(followUpTime);

        TimeFilterBean followUpCount = new TimeFilterBean();
        followUpCount.setDrawable(getDrawable(R.mipmap.icon_follow_times_unchoose));
        followUpCount.setChooseDrawable(getDrawable(R.mipmap.icon_follow_times_choose));
        followUpCount.setName("跟进次数");
        timeFilterBeanList.add(followUpCount);
    }

    /**
     * Builds the follow-up options in the order 0 未联系, 1 已联系, 2 全部. The wPosition values 0 and 2
     * used elsewhere point at the first and the last.
     */
    private void initWhetherFollowData() {
        if (whetherFollowUpBeanList != null && whetherFollowUpBeanList.size() > 0) {
            whetherFollowUpBeanList.clear();
        }

        WhetherFollowUpBean haveNotFollowed = new WhetherFollowUpBean();
        haveNotFollowed.setDrawable(getDrawable(R.mipmap.icon_unfollow_unchoose));
        haveNotFollowed.setChooseDrawable(getDrawable(R.mipmap.icon_unfollow_choose));
        haveNotFollowed.setName("未联系");
        whetherFollowUpBeanList.add(haveNotFollowed);

        WhetherFollowUpBean followed = new WhetherFollowUpBean();
        followed.setDrawable(getDrawable(R.mipmap.icon_follow_unchoose));
        followed.setChooseDrawable(getDrawable(R.mipmap.icon_follow_choose));
        followed.setName("已联系");
        whetherFollowUpBeanList.add(followed);

        WhetherFollowUpBean all = new WhetherFollowUpBean();
        all.setDrawable(getDrawable(R.mipmap.icon_follow_times_unchoose));
        all.setChooseDrawable(getDrawable(R.mipmap.icon_follow_times_choose));
        all.setName("全部");
        whetherFollowUpBeanList.add(all);
    }

    /**
     * Builds the add-menu entries. showAddPopup dispatches on the entry name, so renaming an entry
     * here disconnects its action.
     */
    private void initAddPopData() {
        if (addPopBeanList != null && addPopBeanList.size() > 0) {
            addPopBeanList.clear();
        }

        AddPopBean addData = new AddPopBean();
        addData.setDrawable(getDrawable(R.mipmap.icon_add_data));
        addData.setChooseDrawable(null);
        addData.setName("添加数据");
        addPopBeanList.add(addData);

        AddPopBean importData = new AddPopBean();
        importData.setDrawable(getDrawable(R.mipmap.icon_import_data));
        importData.setChooseDrawable(null);
        importData.setName("导入数据");
        addPopBeanList.add(importData);

        AddPopBean oneClickDeletion = new AddPopBean();
        oneClickDeletion.setDrawable(getDrawable(R.mipmap.icon_one_click_del));
        oneClickDeletion.setChooseDrawable(null);
        oneClickDeletion.setName("一键删除");
        addPopBeanList.add(oneClickDeletion);

        AddPopBean createTask = new AddPopBean();
        createTask.setDrawable(getDrawable(R.mipmap.icon_create_task));
        createTask.setChooseDrawable(null);
        createTask.setName("创建任务");
        addPopBeanList.add(createTask);
    }

    /**
     * A second tap on the anchor closes the popup instead of opening another one. A new popup,
     * view and adapter are created on every open, and mPosition re-selects the last choice.
     */
    private void showTimeFilterPopup() {
        if (timeFilterPopup != null && timeFilterPopup.isShowing()) {
            timeFilterPopup.dismiss();
            return;
        }

        View contentView = this.getLayoutInflater().inflate(R.layout.layout_time_filter_popup, null);
        RecyclerView mRecyclerView = contentView.findViewById(R.id.rv_time_filter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(R.color.border_gray, 1));
        TimeFilterAdapter adapter = new TimeFilterAdapter(timeFilterBeanList);
        mRecyclerView.setAdapter(adapter);
        adapter.changeSelected(mPosition);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            mPosition = position;
            adapter.changeSelected(position);
            mTimeFilterBean = adapter.getItem(position);
            tv_time_type.setText(mTimeFilterBean.getName());
            // Maps the option name to the server sort field. The direction in order is left as it
            // is.
            if ("跟进时间".equals(mTimeFilterBean.getName())) {
                orderField = "callTime";
            } else if ("导入时间".equals(mTimeFilterBean.getName())) {
                orderField = "AddTime";
            } else if ("跟进次数".equals(mTimeFilterBean.getName())) {
                orderField = "callCount";
            } else if ("默认排序".equals(mTimeFilterBean.getName())) {
                orderField = "";
            }

            // A sort change reloads page 1. The observer clears the old rows when the reply
            // arrives, not before the request.
            pageNumber = 1;
            appSettingsViewModel.getNewTaskList(1, order, orderField, keyword, TagName, callResult, followUp, addTimeRange, followTimeRange, callCountRange); // 加载数据
            binding.mCheckBox.setChecked(false);
            binding.mCheckBox.setText("全选");
            timeFilterPopup.dismiss();
        });

        // 设置PopupWindow的显示位置，处理图标和背景的间距
        float density = getResources().getDisplayMetrics().density;
        // The offsets scale with screen density: at density 3 the popup moves 15 px left and 24 px
        // down from the bottom-left of ly_time_filter.
        int xOffset = (int) (-5 * density); // 左侧缩进5dp
        int yOffset = (int) (8 * density); // 向下偏移8dp
        // The popup is focusable and accepts outside touches, so a tap elsewhere dismisses it.
        timeFilterPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        timeFilterPopup.setOutsideTouchable(true);
        timeFilterPopup.showAsDropDown(ly_time_filter, xOffset, yOffset);
    }

    /**
     * Places the follow-up popup centred under ly_top in screen coordinates, because it is shown
     * with showAtLocation rather than as a drop-down.
     */
    private void showFollowUpPopup() {
        if (followUpPopup != null && followUpPopup.isShowing()) {
            followUpPopup.dismiss();
            return;
        }

        View contentView = this.getLayoutInflater().inflate(R.layout.layout_follow_up_popup, null);
        RecyclerView mRecyclerView = contentView.findViewById(R.id.rv_follow_up);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(R.color.border_gray, 1));
        WhetherFollowAdapter whetherFollowUpAdapter = new WhetherFollowAdapter(whetherFollowUpBeanList);
        mRecyclerView.setAdapter(whetherFollowUpAdapter);
        whetherFollowUpAdapter.changeSelected(wPosition);
        whetherFollowUpAdapter.setOnItemClickListener((adapter1, view, position) -> {
            wPosition = position;
            whetherFollowUpAdapter.changeSelected(position);
            mWhetherFollowUpBean = whetherFollowUpAdapter.getItem(position);
            tv_follow_up.setText(mWhetherFollowUpBean.getName());
            // Choosing 已联系 also forces the follow-time sort in descending order and moves the
            // time-filter selection to index 2. The other two options reset to the default sort,
            // ascending, at index 0.
            if ("已联系".equals(mWhetherFollowUpBean.getName())) {
                followUp = "已跟进";
                orderField = "callTime";
                order = "desc";
                isAscending = false;
                iv_time_sort.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_desc_down));
                tv_time_type.setText("跟进时间");
                mPosition = 2;
            } else if ("未联系".equals(mWhetherFollowUpBean.getName())) {
                followUp = "未跟进";
                orderField = "";
                order = "asc";
                isAscending = true;
                iv_time_sort.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_asc_up));
                tv_time_type.setText("默认排序");
                mPosition = 0;
            } else if ("全部".equals(mWhetherFollowUpBean.getName())) {
                followUp = "";
                orderField = "";
                order = "asc";
                isAscending = true;
                iv_time_sort.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_asc_up));
                tv_time_type.setText("默认排序");
                mPosition = 0;
            }
            pageNumber = 1;
            appSettingsViewModel.getNewTaskList(1, order, orderField, keyword, TagName, callResult, followUp, addTimeRange, followTimeRange, callCountRange); // 加载数据
            binding.mCheckBox.setChecked(false);
            binding.mCheckBox.setText("全选");
            followUpPopup.dismiss();
        });
        // 测量contentView的宽高
        contentView.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        // The popup is not laid out yet, so its content is measured without a size limit to get
        // the natural width used for centring.
        int popupWidth = contentView.getMeasuredWidth();
        contentView.getMeasuredHeight();

        // 获取ly_top的位置（在屏幕上的绝对位置）
        int[] location = new int[2];
        ly_top.getLocationOnScreen(location);
        int followUpX = location[0];
        int followUpY = location[1];
        int followUpWidth = ly_top.getWidth();
        int followUpHeight = ly_top.getHeight();

        // 计算PopupWindow的显示位置（底部居中）
        // x坐标：居中对齐到ly_top
        float density = getResources().getDisplayMetrics().density;
        // Centring example: with ly_top at x 0, 1080 px wide, and a 300 px popup, xPos is 390. At
        // density 3 the popup sits 18 px below ly_top's bottom edge.
        int xPos = followUpX + (followUpWidth - popupWidth) / 2;
        // y坐标：放在底部，向下偏移6dp
        int verticalOffset = (int) (density * 6); // 垂直偏移量
        int yPos = followUpY + followUpHeight + verticalOffset;

        followUpPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        followUpPopup.setOutsideTouchable(true);
        followUpPopup.showAtLocation(ly_top, android.view.Gravity.NO_GRAVITY, xPos, yPos);
    }

    /**
     * Opens the add menu under ry_add. Each entry closes the popup after starting its action.
     */
    private void showAddPopup() {
        if (addPopup != null && addPopup.isShowing()) {
            addPopup.dismiss();
            return;
        }

        View contentView = this.getLayoutInflater().inflate(R.layout.layout_add_popup, null);
        RecyclerView mRecyclerView = contentView.findViewById(R.id.rv_add_pop);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(R.color.border_gray, 1));
        AddPopAdapter addPopAdapter = new AddPopAdapter(addPopBeanList);
        mRecyclerView.setAdapter(addPopAdapter);
        addPopAdapter.setOnItemClickListener((adapter1, view, position) -> {
            AddPopBean addPopBean = addPopAdapter.getItem(position);
            // Adding data opens a dialog for a phone number and a name. An empty number is refused
            // before any request is made.
            if (addPopBean.getName().equals("添加数据")) {
                CustomDialog dialog = new CustomDialog(this);
                dialog.setOnListener((phoneNumber, name) -> {
                    // 处理添加数据的逻辑
                    if (TextUtils.isEmpty(phoneNumber)) {
                        ToastUtils.show("请输入手机号");
                        return;
                    }

                    // 本地预先排查，防止大量重复请求
                    boolean isExist = false;
                    // The duplicate check only covers loaded rows, so a number on an unloaded page
                    // still goes to addData. The taskAddResult observer then puts the new row at
                    // the top.
                    for (TaskListBean.TaskItemBean bean : list) {
                        if (bean.getTelphone() != null && bean.getTelphone().equals(phoneNumber)) {
                            isExist = true;
                            break;
                        }
                    }
                    if (isExist) {
                        ToastUtils.show("手机号已存在，请勿重复添加");
                        return;
                    }
                    // 调用添加数据
                    appSettingsViewModel.addData(phoneNumber, name);
                });
                dialog.show();
                addPopup.dismiss();
            } else if (addPopBean.getName().equals("导入数据")) {
                importTaskData();
                addPopup.dismiss();
            } else if (addPopBean.getName().equals("设置倒计时")) {
                SetCountdownDialog dialog = new SetCountdownDialog(this);
                dialog.show();
                addPopup.dismiss();
            } else if (addPopBean.getName().equals("一键删除")) {
                // One-click delete first leaves create-task mode, then opens the three-way delete
                // dialog.
                mAdapter.setType(0);
                binding.llLayout.setVisibility(View.GONE);
                doDeleteAll();
                addPopup.dismiss();
            } else if (addPopBean.getName().equals("创建任务")) {
                // 设置为创建任务模式
                if (list != null && mAdapter != null) {
                    // Entering create-task mode clears every loaded row's select flag and empties
                    // addTaskList. It then switches the adapter to type 1 and shows the bottom bar
                    // with its create button. If list or mAdapter is null, only the popup closes.
                    for (int i = 0; i < list.size(); i++) {
                        TaskListBean.TaskItemBean bean = list.get(i);
                        bean.setSelect(false);
                    }
                    // 清空已选任务列表
                    if (addTaskList != null) {
                        addTaskList.clear();
                    }
                    // 设置类型为创建任务模式
                    mAdapter.setType(1);
                    // 显示底部"创建任务"栏
                    binding.llLayout.setVisibility(View.VISIBLE);
                }
                addPopup.dismiss();
            } else if (addPopBean.getName().equals("查看任务")) {
                // 跳转到MyTaskListActivity（我的任务列表）
                Intent intent = new Intent(this, MyTaskListActivity.class);
                startActivity(intent);
                addPopup.dismiss();
            }
        });
        // 测量contentView的宽高
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = contentView.getMeasuredWidth();

        // 根据ry_add的宽度计算水平偏移
        int addRightMargin = ry_add.getWidth() - popupWidth;
        int moveDown = (int) (15 * getResources().getDisplayMetrics().density); // 向下移动15dp
        int moveLeft = (int) (8 * getResources().getDisplayMetrics().density); // 水平偏移8dp

        addPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        addPopup.setOutsideTouchable(true);
        // Offset example: with ry_add 120 px wide, a 300 px popup and density 3, the x offset is
        // 120 - 300 + 24 = -156 px. The popup's right side then extends 24 px past the anchor's
        // right edge, and the popup sits 45 px below it.
        addPopup.showAsDropDown(ry_add, addRightMargin+moveLeft, moveDown);
    }

    /**
     * Offers two deletes. onLeftClick collects the ids of every loaded row and passes -10, the
     * whole-list value. onCenterClick asks the view model for delAll. onRightClick does nothing.
     */
    private void doDeleteAll() {
        CustomDialog dialog = new CustomDialog(this, "删除选项","删除当前筛选", "删除所有数据", "取消");
        dialog.setOnThreeButtonListener(new CustomDialog.OnThreeButtonListener() {
            @Override
            public void onLeftClick() {
                // This check reads the field, because the local list declared below shadows it
                // inside this method.
                if(list == null || list.isEmpty()) {
                    ToastUtils.show("暂无数据可删除");
                    return;
                }
                 List<String> list = new ArrayList<>();
                 for (TaskListBean.TaskItemBean bean : CustomerActivity.this.list) {
                     list.add(bean.getId());
                 }
                 appSettingsViewModel.del(list , -10);
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onCenterClick() {
                appSettingsViewModel.delAll();
            }
        });
        dialog.show();
    }

    /**
     * Closes any open popup when the screen goes to the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (timeFilterPopup != null && timeFilterPopup.isShowing()) {
            timeFilterPopup.dismiss();
        }
        if (followUpPopup != null && followUpPopup.isShowing()) {
            followUpPopup.dismiss();
        }
        if (addPopup != null && addPopup.isShowing()) {
            addPopup.dismiss();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // 取消所有选择
        binding.mCheckBox.setChecked(false);
        // Unchecking runs the select-all listener when the box was checked, so selections are
        // cleared each time the screen returns to the front.
        binding.mCheckBox.setText("全选");
        
        super.onResume();

    }

    /**
     * 处理筛选弹窗重置事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearFilterEvent(ClearFilterEvent event) {
        // A reset keeps order, orderField and callCountRange. It sets follow-up to 全部, which is
        // index 2 of whetherFollowUpBeanList, so the follow-up popup reopens on that option.
        TagName = "";
        callResult = "";
        followUp = "";
        wPosition = 2;
        tv_follow_up.setText("全部");
        addTimeRange = "";
        followTimeRange = "";
        keyword = "";
        pageNumber = 1;
        binding.mCheckBox.setChecked(false);
        binding.mCheckBox.setText("全选");
        // The list is not cleared before this page-1 request; the observer clears it when the
        // reply arrives.
        appSettingsViewModel.getNewTaskList(pageNumber, order, orderField, keyword, TagName, callResult, followUp, addTimeRange, followTimeRange, callCountRange);
    }

    /**
     * 处理筛选弹窗确认事件，按新的筛选条件重新请求第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureFilterEvent(SureFilterEvent event) {
        // Every filter value is replaced with the event's value, empty strings included. The sort
        // fields are kept.
        if (event == null) return;

        String callResult = event.getCallResult();
        String followTimeRange = event.getFollowTimeRange();
        String addTimeRange = event.getAddTimeRange();
        String followUp = event.getFollowUp();
        String customerTag = event.getCustomerTag();
        String keyword = event.getKeyword();
        String callCountRange = event.getCallCountRange();
        this.TagName = customerTag;
        this.callResult = callResult;
        this.followUp = followUp;
        this.addTimeRange = addTimeRange;
        this.followTimeRange = followTimeRange;
        this.keyword = keyword;
        this.callCountRange = callCountRange;
        // The request passes the locals, which hold the same values just stored in the fields.
        pageNumber = 1;
        // 按筛选条件重新加载
        appSettingsViewModel.getNewTaskList(1, order, orderField, keyword, customerTag, callResult, followUp, addTimeRange, followTimeRange, callCountRange);
        binding.mCheckBox.setChecked(false);
        binding.mCheckBox.setText("全选");

    }

    private void checkAndOpenWeChat() {
        PackageManager pm = getPackageManager();
        Intent intent = new Intent();
        // 微信的包名和主界面 Activity
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Opens the other app's launcher activity in a new task after confirming its package is
        // installed. A missing package shows an install hint, and any other failure shows a
        // generic message.
        try {
            // 检查包是否安装
            pm.getPackageInfo("com.tencent.mm", 0);
            startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            // 未安装时提示
            android.widget.Toast.makeText(this, "请先安装微信", android.widget.Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // 其他异常
            e.printStackTrace();
            android.widget.Toast.makeText(this, "无法打开微信，请检查版本", android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 监听 TaskDelEvent 更新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskDelEvent(TaskDelEvent event) {
        // Same delete handling as the taskDelResult observer, but driven by an event: -10 clears
        // all loaded rows, a valid index removes one row, and anything else only refreshes the
        // count and the empty view.
        if (event == null) return;
        int position = event.getPosition();

        // 处理一键删除全部的情况（position == -10）
        if (position == -10) {
            synchronized (list) {
                list.clear();
            }
            mAdapter.notifyDataSetChanged();
            tv_number.setText("0");
            toggleEmptyView();
            return;
        }

        // 处理单个删除的情况
        synchronized (list) {
            if (position >= 0 && list.size() > position) {
                list.remove(position);
                mAdapter.notifyRemovedItem(position);
            }
        }
        tv_number.setText(String.valueOf(list.size()));
        // 更新空数据状态
        toggleEmptyView();
    }

    /**
     * 监听 FollowSuccessEvent 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowSuccessEvent(FollowSuccessEvent event) {
        // The follow-success, update-success and detail-back events all reload page 1 with the
        // current filters. Each clears the rows first, re-enables load-more and resets the
        // select-all box.
        synchronized (list) {
            list.clear();
        }
        pageNumber = 1;
        appSettingsViewModel.getNewTaskList(1, order, orderField, keyword, TagName, callResult, followUp, addTimeRange, followTimeRange, callCountRange);
        refreshLayout.setNoMoreData(false);
        binding.mCheckBox.setChecked(false);
        binding.mCheckBox.setText("全选");
    }

    /**
     * 监听 UpdateSuccessEvent 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSuccessEvent(UpdateSuccessEvent event) {
        // Handled the same way as a follow success.
        synchronized (list) {
            list.clear();
        }
        pageNumber = 1;
        appSettingsViewModel.getNewTaskList(1, order, orderField, keyword, TagName, callResult, followUp, addTimeRange, followTimeRange, callCountRange);
        refreshLayout.setNoMoreData(false);
        binding.mCheckBox.setChecked(false);
        binding.mCheckBox.setText("全选");
    }
    
    /**
     * 监听 CustomerDetailBackEvent 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomerDetailBackEvent(CustomerDetailBackEvent event) {
        synchronized (list) {
            list.clear();
        }
        pageNumber = 1;
        appSettingsViewModel.getNewTaskList(1, order, orderField, keyword, TagName, callResult, followUp, addTimeRange, followTimeRange, callCountRange);
        refreshLayout.setNoMoreData(false);
        binding.mCheckBox.setChecked(false);
        binding.mCheckBox.setText("全选");
    }

    /**
     * Dismisses the popups so none outlives the window, and unregisters from EventBus to pair with
     * the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeFilterPopup != null) {
            timeFilterPopup.dismiss();
        }
        if (followUpPopup != null) {
            followUpPopup.dismiss();
        }
        if (addPopup != null) {
            addPopup.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示创建任务对话框
     * 可选择创建选中客户或全部客户的任务
     */
    private void showCreateTaskDialog() {
        // 检查是否有勾选的数据
        int selectedCount = mAdapter.getSelectedCount();

        // With no selection, the method needs at least one loaded row and shows the dialog with
        // the create-selected option hidden. With a selection, the dialog shows both options. The
        // selected count comes from the adapter, while createTaskWithSelected reads addTaskList.
        if (selectedCount == 0) {
            // 检查列表是否为空
            if (list == null || list.isEmpty()) {
                ToastUtils.show("没有客户数据");
                return;
            }

            // 没有勾选数据，显示提示对话框
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_create_task, null);
            // A bottom-anchored, full-width dialog built from dialog_create_task.
            android.app.Dialog dialog = new android.app.Dialog(this, R.style.DialogTheme);
            dialog.setContentView(dialogView);
            dialog.getWindow().setGravity(android.view.Gravity.BOTTOM);
            dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(true);
            
            // 获取客户总数（优先使用API返回的total，如果没有则使用列表大小）
            int totalCount = totalCustomerCount > 0 ? totalCustomerCount : (list != null ? list.size() : 0);

            // 初始化视图
            TextView tvTotalCount = dialogView.findViewById(R.id.tv_total_count);
            TextView tvSelectedCount = dialogView.findViewById(R.id.tv_selected_count);
            TextView tvCreateSelected = dialogView.findViewById(R.id.tv_create_selected);
            TextView tvCreateAll = dialogView.findViewById(R.id.tv_create_all);
            TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);

            // 设置数据
            tvTotalCount.setText(String.valueOf(totalCount));
            tvSelectedCount.setText(String.valueOf(selectedCount));

            // 如果有勾选数据，显示"创建选中客户"选项
            if (selectedCount > 0) {
                tvCreateSelected.setText("创建选中客户 (" + selectedCount + "条)");
                tvCreateSelected.setVisibility(View.VISIBLE);
            } else {
                tvCreateSelected.setVisibility(View.GONE);
            }

            // 设置创建全部客户文本（显示总数）
            tvCreateAll.setText("创建全部客户 (" + String.valueOf(totalCount) + "条)");

            // 创建选中客户按钮点击事件
            tvCreateSelected.setOnClickListener(v -> {
                dialog.dismiss();
                createTaskWithSelected();
            });

            // 创建全部客户按钮点击事件
            tvCreateAll.setOnClickListener(v -> {
                dialog.dismiss();
                // Total example: with no server total recorded and 15 loaded rows, the run is
                // sized for 15. With a total of 450 it is sized for 450, even when only 20 rows
                // are loaded.
                int total = totalCustomerCount > 0 ? totalCustomerCount : (list != null ? list.size() : 0);
                createTaskWithAllData(total);
            });

            // 取消按钮点击事件
            tvCancel.setOnClickListener(v -> dialog.dismiss());

            dialog.show();
            return;
        }

        // 有勾选数据，显示对话框
        // 获取客户总数（优先使用API返回的total，如果没有则使用列表大小）
        int totalCount = totalCustomerCount > 0 ? totalCustomerCount : (list != null ? list.size() : 0);

        // 加载对话框布局
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_create_task, null);
        android.app.Dialog dialog = new android.app.Dialog(this, R.style.DialogTheme);
        dialog.setContentView(dialogView);
        dialog.getWindow().setGravity(android.view.Gravity.BOTTOM);
        dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        // 初始化视图
        TextView tvTotalCount = dialogView.findViewById(R.id.tv_total_count);
        TextView tvSelectedCount = dialogView.findViewById(R.id.tv_selected_count);
        TextView tvCreateSelected = dialogView.findViewById(R.id.tv_create_selected);
        TextView tvCreateAll = dialogView.findViewById(R.id.tv_create_all);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);

        // 设置数据
        tvTotalCount.setText(String.valueOf(totalCount));
        tvSelectedCount.setText(String.valueOf(selectedCount));

        // 如果有勾选数据，显示"创建选中客户"选项
        if (selectedCount > 0) {
            tvCreateSelected.setText("创建选中客户 (" + selectedCount + "条)");
            tvCreateSelected.setVisibility(View.VISIBLE);
        } else {
            tvCreateSelected.setVisibility(View.GONE);
        }

        // 设置创建全部客户文本（显示总数）
        tvCreateAll.setText("创建全部客户 (" + String.valueOf(totalCount) + "条)");

        // 创建选中客户按钮点击事件
        tvCreateSelected.setOnClickListener(v -> {
            dialog.dismiss();
            createTaskWithSelected();
        });

        // 创建全部客户按钮点击事件
        tvCreateAll.setOnClickListener(v -> {
            // Same sizing as in the no-selection branch above.
            dialog.dismiss();
            // 传入总数，如果为0则使用列表大小
            int total = totalCustomerCount > 0 ? totalCustomerCount : (list != null ? list.size() : 0);
            createTaskWithAllData(total);
        });

        // 取消按钮点击事件
        tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * 创建任务 - 使用选中的客户数据
     */
    private void createTaskWithSelected() {
        // Copies the selected customers into the local task table one insert at a time, using the
        // same black, new and repeat classes as the bulk run. It then renumbers the tasks and
        // opens the task list.
        if (addTaskList == null || addTaskList.isEmpty()) {
            ToastUtils.show("请选择要添加的任务");
            return;
        }

        // 循环将数据 导入到数据库中 如果已存在 则不在进行添加
        int count = 0;
        int repeatCount = 0;
        int blackCount = 0;
        for (int i = 0; i < addTaskList.size(); i++) {
            TaskListBean.TaskItemBean item = addTaskList.get(i);
            if (DbController.getInstance(this).BlackExsistTel(item.getTelphone())) {
                blackCount++;
                continue;
            } else if (!DbController.getInstance(this).TaskExsistTel(item.getTelphone())) {
                MyCallTask myCallTask = new MyCallTask();
                myCallTask.setCid(Integer.parseInt(item.getId()));
                myCallTask.setTelphone(item.getTelphone());
                myCallTask.setName(item.getName());
                myCallTask.setDelTag(0);
                myCallTask.setDataSource("客户名单");
                DbController.getInstance(this).insert(myCallTask);
                count++;
            } else {
                repeatCount++;
            }
        }

        // Renumbering runs once after all inserts, as finishCreateTask does for the bulk run.
        DbController.getInstance(this).initSortNum();

        ToastUtils.show("导入成功，共导入 " + count + " 条任务,重复" + repeatCount + "条,黑名单" + blackCount + "条");

        // The task list opens 300 ms later, after the toast appears. The selection below is
        // cleared right away.
        new android.os.Handler().postDelayed(() -> {
            Intent intent = new Intent(this, MyTaskListActivity.class);
            startActivity(intent);
        }, 300);

        // 导入完成后清空选中状态
        if (list != null && mAdapter != null) {
            // Clears every loaded row's select flag, then leaves create-task mode and hides the
            // bottom bar.
            for (int i = 0; i < list.size(); i++) {
                TaskListBean.TaskItemBean item = list.get(i);
                item.setSelect(false);
            }
            mAdapter.notifyDataSetChanged();
            // 清除管理模式并隐藏底部"创建任务"栏
            mAdapter.setType(0);
            binding.llLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 创建任务 - 使用全部数据（分页加载）
     * @param totalCount 客户总数
     */
    private void createTaskWithAllData(int totalCount) {
        // Starts a paged bulk import of all customers under the current filters and sort.
        if (totalCount <= 0) {
            ToastUtils.show("没有客户数据");
            return;
        }
        
        // 显示进度对话框
        createTaskProgressDialog = new ProgressDialog(this);
        createTaskProgressDialog.setMessage("正在创建任务...\n已处理 0/" + totalCount + " 条");
        createTaskProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        createTaskProgressDialog.setMax(100);
        // Back presses and outside taps cannot dismiss the dialog; only its cancel button ends the
        // run early.
        createTaskProgressDialog.setCancelable(false);
        createTaskProgressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "取消", (dialog, which) -> {
            cancelCreateTask();
        });
        createTaskProgressDialog.show();
        
        // 重置状态
        createTaskCurrentPage = 1;
        // 每页200条
        final int PAGE_SIZE = 200;
        // Pages hold 200 rows: 450 customers give ceil(2.25) = 3 pages, and 400 give exactly 2.
        createTaskTotalPages = (int) Math.ceil((double) totalCount / PAGE_SIZE);
        createTaskTotalCount = totalCount;  // 保存总数，用于计算进度
        createTaskImportCount = 0;
        createTaskRepeatCount = 0;
        createTaskBlackCount = 0;
        createTaskProcessed = 0;
        createTaskCurrentRetryCount = 0;
        // The flags are set last, after every counter is reset, so the observer sees a fresh run
        // when the first reply arrives.
        isCreatingTask = true;
        isCreatingTaskCancelled = false;
        
        // 开始加载第一页
        loadNextPageForCreateTask();
    }
    
    /**
     * 取消创建任务
     */
    private void cancelCreateTask() {
        // Sets the cancel flag and clears the run flag, so a reply still in flight goes to the
        // normal list path and no further pages are requested.
        isCreatingTaskCancelled = true;
        isCreatingTask = false;
        if (createTaskProgressDialog != null && createTaskProgressDialog.isShowing()) {
            createTaskProgressDialog.dismiss();
        }
        ToastUtils.show("已取消导入");
    }
    
    /**
     * 加载下一页数据用于创建任务
     */
    private void loadNextPageForCreateTask() {
        // Guards the retry and page-advance paths: nothing is requested once the run has ended or
        // been cancelled.
        if (!isCreatingTask || isCreatingTaskCancelled) {
            return;
        }
        
        // 检查重试次数
        if (createTaskCurrentRetryCount >= MAX_RETRY_COUNT) {
            // The checks run in order. Too many failures end the run with an error before the page
            // check. Passing the last page finishes the run, which can also happen here after a
            // reply without rows has moved the counter past the end.
            finishCreateTaskWithError("网络请求失败，请检查网络连接");
            return;
        }
        
        // 检查是否还有更多页
        if (createTaskCurrentPage > createTaskTotalPages) {
            // 所有页面都处理完成
            finishCreateTask();
            return;
        }
        
        // 确保在主线程发起请求
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            // getNewTaskList is always called on the main thread. From another thread the call is
            // posted, and it reads createTaskCurrentPage when it runs.
            runOnUiThread(() -> {
                appSettingsViewModel.getNewTaskList(createTaskCurrentPage, order, orderField, keyword, TagName, callResult, followUp, addTimeRange, followTimeRange, callCountRange);
            });
        } else {
            appSettingsViewModel.getNewTaskList(createTaskCurrentPage, order, orderField, keyword, TagName, callResult, followUp, addTimeRange, followTimeRange, callCountRange);
        }
    }
    
    /**
     * 完成创建任务
     */
    private void finishCreateTask() {
        // Clears the run flag, renumbers the tasks, closes the progress dialog and reports the
        // three counters, then opens the task list after 300 ms.
        isCreatingTask = false;
        
        // 初始化排序编号
        DbController.getInstance(this).initSortNum();
        
        if (createTaskProgressDialog != null && createTaskProgressDialog.isShowing()) {
            createTaskProgressDialog.dismiss();
        }
        
        ToastUtils.show("导入成功，共导入 " + createTaskImportCount + " 条任务,重复" + createTaskRepeatCount + "条,黑名单" + createTaskBlackCount + "条");
        
        new android.os.Handler().postDelayed(() -> {
            Intent intent = new Intent(this, MyTaskListActivity.class);
            startActivity(intent);
        }, 300);
    }
    
    /**
     * 完成创建任务（出错）
     */
    private void finishCreateTaskWithError(String message) {
        // Ends the run without renumbering. Tasks inserted by earlier batches stay in the
        // database.
        isCreatingTask = false;
        
        if (createTaskProgressDialog != null && createTaskProgressDialog.isShowing()) {
            createTaskProgressDialog.dismiss();
        }
        
        ToastUtils.show(message);
    }

    /**
     * 根据列表数据状态显示或隐藏空数据视图
     * 当列表为空时显示 ly_empty_state，否则显示 binding.mRecyclerView
     */
    private void toggleEmptyView() {
        // Called after each change to list, so that exactly one of the list view and the empty
        // state is visible.
        if (list.isEmpty()) {
            binding.mRecyclerView.setVisibility(View.GONE);
            ly_empty_state.setVisibility(View.VISIBLE);
        } else {
            binding.mRecyclerView.setVisibility(View.VISIBLE);
            ly_empty_state.setVisibility(View.GONE);
        }
    }
}
