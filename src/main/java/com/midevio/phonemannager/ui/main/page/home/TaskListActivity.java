/*
 * Shows a paged, filterable list of call tasks backed by AppSettingsViewModel, and lets the user
 * call, follow up, delete, add, import and pick tasks for a personal task list. onCreate attaches
 * LiveData observers for settings, list pages, deletions and additions, and then initView sets up
 * the listeners and requests page 1. Every search, filter, refresh or load-more goes back through
 * getTaskList, and the list observer merges each result into the shared list that CustomAdapter
 * displays. Selection state lives both in each item's select flag and in addTaskList, which is
 * stored as JSON in preferences before MyTaskListActivity opens. Files returned through
 * onActivityResult are copied into the cache directory and passed to the view model for batch
 * import, and EventBus messages update call counts in place.
 */
package com.midevio.phonemannager.ui.main.page.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.dao.entity.DataDialoutRecord;
import com.midevio.phonemannager.databinding.ActivityTaskListLayoutBinding;
import com.midevio.phonemannager.entity.TaskListBean;
import com.midevio.phonemannager.eventbus.MessageEvent;
import com.midevio.phonemannager.ui.business.CustomerDetailsActivity;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.adapter.CustomAdapter;
import com.midevio.phonemannager.ui.main.adapter.TaskTagAdapter;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.util.CustomDialog;
import com.midevio.phonemannager.util.DatePickerHelper;
import com.midevio.phonemannager.util.DateTimeUtils;
import com.midevio.phonemannager.util.DialogUtil;
import com.midevio.phonemannager.util.FollowUpBottomDialog;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.SetCountdownDialog;
import com.midevio.phonemannager.util.TaskFilterDialog;
import com.midevio.phonemannager.util.ToastUtils;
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

public class TaskListActivity extends BaseActivity {

    private ActivityTaskListLayoutBinding binding;
    private AppSettingsViewModel appSettingsViewModel;
    private SmartRefreshLayout refreshLayout;
    private final String TAG = "TaskListActivity";

    //任务列表
    private List<TaskListBean.TaskItemBean> list;
    //待加入到新建任务列表
    private List<TaskListBean.TaskItemBean> addTaskList;
    private CustomAdapter mAdapter;
    /**
     * 1-based page last requested from getTaskList. Load-more pre-increments it, and every search,
     * filter, clear or refresh resets it to 1. The list observer treats any value of 1 or less as
     * a fresh first page.
     */
    private int pageNumber = 1;
    //联系方式
    private String telphone = "";
    //标记
    private String TagName = "";
    //通话结果
    private String callResult = "";
    //筛选弹窗条件
    private String filterFollowStatus = "";
    /**
     * Together with filterFollowStatus, these hold the follow-status and time-range criteria last
     * applied from the filter popup. Only load-more reuses them; first-page requests from search,
     * refresh and the tag dialog pass empty strings and reset them.
     */
    private String filterAddTimeRange = "";
    private String filterFollowTimeRange = "";

    //标记Adapter
    private TaskTagAdapter adapter1;
    //通话结果Adapter
    private TaskTagAdapter adapter2;


    /**
     * Registers with EventBus, which onDestroy undoes, and attaches the view-model observers
     * before initView, since initView fires the first getTaskList request. The list observer
     * relies on refreshLayout, list and mAdapter, and only initView assigns those.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskListLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 注册接收订阅事件
        EventBus.getDefault().register(this);

        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        // Starts the settings fetch. Its result arrives in the observer below and builds the tag
        // adapters that the filter popup uses.
        appSettingsViewModel.getSetting();
        //监听标记与通话结果的返回
        appSettingsViewModel.getSettingResult().observe(this, appSetting -> {
            // A null setting leaves the global tag lists and both adapters as they were. Each part
            // is replaced only when present, so adapter1 or adapter2 can stay null, and the filter
            // popup then shows an empty row for it.
            if (appSetting != null) {
                if (appSetting.getFollowTags() != null) {
                    MyApplication.followTagList = new ArrayList<>();
                    MyApplication.followTagList.addAll(appSetting.getFollowTags());
                    adapter1 = new TaskTagAdapter(this, MyApplication.followTagList);
                }

                if (appSetting.getCallResult() != null) {
                    MyApplication.callTagList = new ArrayList<>();
                    MyApplication.callTagList.addAll(appSetting.getCallResult());
                    adapter2 = new TaskTagAdapter(this, MyApplication.callTagList);
                }

                // The AM and PM times are overwritten only by non-empty values, so a blank setting
                // keeps the previous global value.
                if (!TextUtils.isEmpty(appSetting.getTaskamTime())) {
                    MyApplication.taskAmTime = appSetting.getTaskamTime();
                }

                if (!TextUtils.isEmpty(appSetting.getTaskpmTime())) {
                    MyApplication.taskPmTime = appSetting.getTaskpmTime();
                }
            }
        });
        //监听任务列表返回
        appSettingsViewModel.getTaskListResult().observe(this, taskListBean -> {
            // Both spinners are stopped before the null check, so a failed load still ends the
            // refresh or load-more animation.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (taskListBean != null) {
                // A page number of 1 or less marks a fresh query. Old rows, the adapter's own data
                // and the pending selection are dropped, and the no-more-data flag is lifted
                // before the new rows go in.
                if (pageNumber <= 1) {
                    list.clear();
                    refreshLayout.setNoMoreData(false);
                    mAdapter.clearDate();
                    if (addTaskList != null) {
                        addTaskList.clear();
                    }
                }

                list.addAll(taskListBean.getRows());
                mAdapter.notifyDataSetChanged();
                // Once the loaded count reaches the server total, pageNumber steps back and
                // load-more is turned off. Example: if page 3 brings the list up to the total,
                // pageNumber becomes 2, so a later ++pageNumber asks for page 3 again rather than
                // page 4.
                if (taskListBean.getTotal() <= list.size()) {
                    pageNumber--;
                    refreshLayout.setNoMoreData(true);
                }
            }
        });

        //监听删除返回
        appSettingsViewModel.taskDelResult().observe(this, integer -> {
            // This observer treats -10 as a delete-all result and empties the whole list. Any
            // other value is taken as the adapter position that was passed to del, and it is
            // removed only when it lies inside the list's bounds.
            if (integer == -10) {
                list.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                if (integer >= 0 && list.size() > integer) {
                    list.remove((int) integer);
                    mAdapter.notifyRemovedItem(integer);
                }
            }
        });

        appSettingsViewModel.taskAddResult().observe(this, taskItemBean -> {
            // 添加到列表开头
            list.add(0, taskItemBean);
            mAdapter.notifyDataSetChanged();
            // addTaskList is rebuilt from the select flags so that it still matches what the rows
            // show after the insert. If no selection list exists yet, none is created here.
            if (addTaskList != null) {
                addTaskList.clear();
                for (TaskListBean.TaskItemBean itemBean : list) {
                    if (itemBean.isSelect()) addTaskList.add(itemBean);
                }
            }
        });

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the box was checked, this fires its listener, which clears every item's select flag
        // and removes the items from addTaskList. If the box is already unchecked, no listener
        // runs and any single-row selections stay.
        binding.mCheckBox.setChecked(false);
    }

    /**
     * Wires the header, search, filter, selection and refresh controls, and creates the list and
     * its adapter. It ends by requesting the first page using only the phone and tag filters,
     * which all start empty.
     */
    private void initView() {
        binding.tvTitle.setText("客户名单");
        binding.imgBack.setOnClickListener(v -> finish());
        binding.imgFilter.setOnClickListener(v -> showPopupWindow2());
        binding.imgRight.setOnClickListener(v -> showPopupWindow());

        // Select-all writes the flag to each loaded item and mirrors it into addTaskList. Items
        // already in addTaskList are skipped, so checking the box again adds no duplicates. It
        // covers only the pages loaded so far.
        binding.mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (list != null && mAdapter != null) {
                for (TaskListBean.TaskItemBean itemBean : list) {
                    itemBean.setSelect(isChecked);
                    // indexOf compares with the item's equals, so this writes the same object back
                    // at the first position equal to it.
                    list.set(list.indexOf(itemBean), itemBean);
                    if (isChecked) {
                        if (addTaskList == null) {
                            addTaskList = new ArrayList<>();
                        }
                        if (!addTaskList.contains(itemBean)) {
                            addTaskList.add(itemBean);
                        }
                    } else if (addTaskList != null) {
                        addTaskList.remove(itemBean);
                    }
                }

                if (isChecked) {
                    int size = list.size();
                    // The label shows how many rows are loaded, not the server total.
                    binding.mCheckBox.setText("全选(共" + size + "条)");
                } else {
                    binding.mCheckBox.setText("全选");
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // Leaving selection mode only switches the adapter back to type 0 and hides the bottom
        // bar. Select flags and addTaskList are kept.
        binding.tvCancel.setOnClickListener(v -> {
            mAdapter.setType(0);
            binding.llLayout.setVisibility(View.GONE);
        });

        binding.tvAddTask.setOnClickListener(v -> {
            if (addTaskList == null || addTaskList.isEmpty()) {
                ToastUtils.show("请选择要添加的任务");
            } else {
                // The chosen items are stored as JSON under the "my_task" preference key, and that
                // is how they reach MyTaskListActivity; the Intent carries nothing.
                SPUtils.put(this, "my_task", new Gson().toJson(addTaskList));
                // 跳转到MyTaskListActivity
                new Handler().postDelayed(() -> {
                    Intent myTaskIntent = new Intent(TaskListActivity.this, MyTaskListActivity.class);
                    startActivity(myTaskIntent);
                }, 300);

                if (list != null && mAdapter != null) {
                    for (TaskListBean.TaskItemBean itemBean : list) {
                        itemBean.setSelect(false);
                        list.set(list.indexOf(itemBean), itemBean);
                    }
                    mAdapter.setType(0);
                    binding.llLayout.setVisibility(View.GONE);
                }
            }
        });

        //搜索
        binding.tvSearch.setOnClickListener(v -> {
            // Search keeps the tag and call-result filters from the tag dialog but drops the
            // popup's follow-status and time-range filters, and it always requests page 1.
            String s = binding.etSearch.getText().toString();
            telphone = s;
            pageNumber = 1;
            filterFollowStatus = filterAddTimeRange = filterFollowTimeRange = "";
            appSettingsViewModel.getTaskList(1, telphone, TagName, callResult, "", "", "");
        });

        // 设置软键盘回车键监听
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Both the keyboard's search action and an Enter key run the same search as the
            // button. event is checked for null because editor actions can arrive without a
            // KeyEvent.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                // 执行搜索操作

                String s = binding.etSearch.getText().toString();
                telphone = s;
                pageNumber = 1;
                filterFollowStatus = filterAddTimeRange = filterFollowTimeRange = "";
                appSettingsViewModel.getTaskList(1, telphone, TagName, callResult, "", "", "");

                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                return true; // 返回true表示消费了该事件
            }

            return false; // 其他情况返回false，让系统处理
        });

        //任务过滤
        binding.tvFilter.setOnClickListener(v -> {
            // "全部" is inserted at index 0 of both shared tag lists so the dialog can offer an all
            // option, and the dismiss listener removes index 0 again. Each show therefore has to
            // be matched by a dismiss, or the lists keep the extra entry.
            if (MyApplication.followTagList != null) {
                MyApplication.followTagList.add(0, "全部");
            }
            if (MyApplication.callTagList != null) {
                MyApplication.callTagList.add(0, "全部");
            }
            TaskFilterDialog dialog = new TaskFilterDialog(this, TagName, callResult)
                    .setOnListener((s1, s2) -> {
                        // Picking "全部" maps to an empty string, which means no restriction on that
                        // field.
                        TagName = s1.equals("全部") ? "" : s1;
                        callResult = s2.equals("全部") ? "" : s2;
                        pageNumber = 1; // 重置到第一页
                        filterFollowStatus = filterAddTimeRange = filterFollowTimeRange = "";
                        appSettingsViewModel.getTaskList(1, telphone, TagName, callResult, "", "", "");
                    });
            dialog.setOnDismissListener(dialog1 -> {

                // Index 0 is removed only from a non-empty list, so a list that was null or
                // emptied in the meantime does not throw here.
                if (MyApplication.followTagList != null && !MyApplication.followTagList.isEmpty()) {
                    MyApplication.followTagList.remove(0);
                }
                if (MyApplication.callTagList != null && !MyApplication.callTagList.isEmpty()) {
                    MyApplication.callTagList.remove(0);
                }

            });
            dialog.show();
        });

        // refreshLayout must be set before the first getTaskList call below, because the list
        // observer calls finishRefresh and finishLoadMore on it.
        refreshLayout = binding.refreshLayout;
        //设置下拉刷新样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置上拉加载样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // CustomAdapter receives this list object, and every change made here is followed by a
        // notify call so the rows update.
        list = new ArrayList<>();

        // One click callback handles every row control by switching on the clicked view's id. bean
        // is the row's item and pos is its adapter position.
        mAdapter = new CustomAdapter(list, (view, bean, pos) -> {
            switch (view.getId()) {
                case R.id.item_custom:
                    Intent intent = new Intent(TaskListActivity.this, CustomerDetailsActivity.class);
                    startActivity(intent);
                    break;
                case R.id.tv_call:
                    // Dialing runs only after the call-phone permission is granted; any denial
                    // returns without dialing.
                    XXPermissions.with(this)
                            .permission(PermissionLists.getCallPhonePermission())
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList) {
                                    if (!deniedList.isEmpty()) {
                                        XXPermissions.isDoNotAskAgainPermissions(TaskListActivity.this, deniedList);
                                        return;
                                    }
                                    try {
                                        if (!TextUtils.isEmpty(bean.getTelphone())) {
                                            //ID为"0"时不更新拨打次数
                                            if (!bean.getId().equals("0")) {
                                                //更新拨打次数
                                                appSettingsViewModel.updateCallTimes(bean);
                                            }

                                            // The dial record carries the phone, the numeric id
                                            // when one is present, the customer guid, and fixed
                                            // call-type and source labels, and then MainActivity's
                                            // instance places the call. Only SecurityException is
                                            // caught, so a non-blank id must be numeric text for
                                            // parseInt.
                                            DataDialoutRecord dataDialoutRecord = new DataDialoutRecord();
                                            dataDialoutRecord.setTelphone(bean.getTelphone());
                                            if (bean.getId() != null && !bean.getId().trim().isEmpty()) {
                                                dataDialoutRecord.setCusid(Integer.parseInt(bean.getId()));
                                            }
                                            dataDialoutRecord.setCusmemo(bean.getCustomerguid());
                                            dataDialoutRecord.setCallType("呼出");
                                            dataDialoutRecord.setDatasource("任务列表");
                                            MainActivity.getInstance().dialoutBlack(TaskListActivity.this, dataDialoutRecord);
                                        }
                                    } catch (SecurityException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                    break;
                case R.id.tv_delete:
                    // The delete request sends a one-element id list together with pos, so the
                    // delete observer can remove that exact row when the result comes back.
                    new DialogUtil(TaskListActivity.this, "提示", "是否删除？", "取消", "确定").setOnListener(new DialogUtil.OnListener() {
                        @Override
                        public void onPositive() {
                            List<String> strings = new ArrayList<>();
                            strings.add(bean.getId());
                            appSettingsViewModel.del(strings, pos);
                        }

                        @Override
                        public void onNegative() {

                        }
                    }).show();
                    break;
                case R.id.mCheckBox:
                    // The callback reads the bean's select flag as it stands, adjusts addTaskList
                    // to match, and then redraws the row with the bean as payload.
                    if (list.size() > pos) {
                        // 根据选中状态更新待添加列表
                        if (bean.isSelect()) {
                            if (addTaskList == null) {
                                addTaskList = new ArrayList<>();
                            }
                            addTaskList.add(bean);
                        } else {
                            addTaskList.remove(bean);
                        }
                        list.set(pos, bean);
                        mAdapter.notifyItemChanged(pos, bean);
                    }
                    break;
                case R.id.tv_follow_up:
                    // The bean reaches the bottom sheet as a Serializable in its arguments. On
                    // submit, the sheet closes and the note, tag and call result go to followTask
                    // along with the bean's id and phone. The lambda's callResult parameter hides
                    // the field of the same name.
                    FollowUpBottomDialog bottomDialog = new FollowUpBottomDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    bottomDialog.setArguments(bundle);
                    bottomDialog.setOnListener((noteContent, followTag, callResult) -> {
                        bottomDialog.dismiss();
                        appSettingsViewModel.followTask(bean.getId(), bean.getTelphone(), noteContent, followTag, callResult);
                    });
                    bottomDialog.show(getSupportFragmentManager(), "followUpBottomDialog");
                    break;
            }
        });
        binding.mRecyclerView.setAdapter(mAdapter);
        //刷新的监听
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            list.clear();
            pageNumber = 1;
            filterFollowStatus = filterAddTimeRange = filterFollowTimeRange = "";
            appSettingsViewModel.getTaskList(1, telphone, TagName, callResult, "", "", "");
            refreshLayout1.setNoMoreData(false);
            //刷新将全选重置
            binding.mCheckBox.setChecked(false);
        });
        //加载的监听
        refreshLayout.setOnLoadMoreListener(refreshLayout1 ->
                appSettingsViewModel.getTaskList(++pageNumber, telphone, TagName, callResult, filterFollowStatus, filterAddTimeRange, filterFollowTimeRange));
        // The load-more listener just above pre-increments pageNumber and is the only request that
        // reuses the saved popup filters. This initial request uses page 1 with empty popup
        // filters.
        appSettingsViewModel.getTaskList(pageNumber, telphone, TagName, callResult, "", "", "");
    }

    /**
     * 显示更多操作PopupWindow
     */
    private void showPopupWindow() {
        // Builds a small action menu placed just below imgRight, using its on-screen position plus
        // its height. Each item closes the menu after starting its action.
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_task_more_layout, null);

        TextView tvCreateTask = view.findViewById(R.id.tv_create_task);
        tvCreateTask.setText("创建任务");

        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置背景，否则点击外部不会消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 定位并显示
        int[] location = new int[2];
        binding.imgRight.getLocationOnScreen(location);
        popupWindow.showAtLocation(binding.imgRight, Gravity.NO_GRAVITY, location[0], location[1] + binding.imgRight.getHeight());
        // Set click listeners for popup window items
        view.findViewById(R.id.tv_addData).setOnClickListener(v -> {
            // 添加操作
            new CustomDialog(this).setOnListener((name, phone) -> appSettingsViewModel.addData(name, phone)).show();
            // The dialog is shown before the menu closes. Its name and phone go straight to
            // addData, whose result reaches the taskAddResult observer.
            popupWindow.dismiss();
        });
        view.findViewById(R.id.tv_importData).setOnClickListener(v -> {
            // 导入操作
            importTaskData();
            popupWindow.dismiss();
        });
        view.findViewById(R.id.tv_setCountdown).setOnClickListener(v -> {
            // 设置定时拨打
            new SetCountdownDialog(this).show();
            popupWindow.dismiss();
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // 删除操作
            mAdapter.setType(0);
            // Selection mode is left before the confirmation appears. Confirming calls delAll, and
            // its outcome arrives in the delete observer.
            binding.llLayout.setVisibility(View.GONE);
            new DialogUtil(TaskListActivity.this
                    , "提示"
                    , "将删除所有数据，是否确认删除？"
                    , "取消", "确定")
                    .setOnListener(new DialogUtil.OnListener() {
                        @Override
                        public void onPositive() {
                            appSettingsViewModel.delAll();
                        }

                        @Override
                        public void onNegative() {

                        }
                    }).show();
            popupWindow.dismiss();
        });
        view.findViewById(R.id.tv_create_task).setOnClickListener(v -> {
            // 创建任务操作
            List<com.midevio.phonemannager.dao.entity.MyCallTask> myTaskList = getMyTaskList();
            // With no saved task list, the menu switches the adapter into selection mode (type 1)
            // with every flag and the pending selection cleared. Otherwise it opens
            // MyTaskListActivity directly.
            if (myTaskList == null || myTaskList.isEmpty()) {
                if (list != null && mAdapter != null) {
                    for (TaskListBean.TaskItemBean itemBean : list) {
                        itemBean.setSelect(false);
                        list.set(list.indexOf(itemBean), itemBean);
                    }
                    if (addTaskList != null) addTaskList.clear();
                    mAdapter.setType(1);
                    binding.llLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // 直接跳转到MyTaskListActivity
                Intent intent = new Intent(TaskListActivity.this, MyTaskListActivity.class);
                startActivity(intent);
            }
            popupWindow.dismiss();
        });
    }

    /**
     * 显示PopupWindow2
     */
    private void showPopupWindow2() {
        // Builds the full filter sheet. The tag and call-result rows reuse adapter1 and adapter2,
        // preselected from the current filters. Four date fields use placeholder text to mean
        // unset, and a radio group picks the follow status.
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_task_filter_layout, null);

        RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);
        RecyclerView recyclerView2 = view.findViewById(R.id.mRecyclerView2);
        TextView tvClear = view.findViewById(R.id.tv_clear);
        TextView positiveButton = view.findViewById(R.id.positiveButton);
        TextView negativeButton = view.findViewById(R.id.negativeButton);

        TextView tvAddStart = view.findViewById(R.id.tv_add_start);
        TextView tvAddEnd = view.findViewById(R.id.tv_add_end);
        TextView tvFollowStart = view.findViewById(R.id.tv_follow_start);
        TextView tvFollowEnd = view.findViewById(R.id.tv_follow_end);

        RadioGroup rgFollowStatus = view.findViewById(R.id.rg_follow_status);
        RadioButton rbFollowed = view.findViewById(R.id.rb_followed);
        RadioButton rbNotFollowed = view.findViewById(R.id.rb_not_followed);

        // 设置RecyclerView布局管理器为横向滚动
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // A row stays empty when settings have not yet supplied its tag list.
        if (adapter1 != null) {
            adapter1.setSelectTag(TagName);
            recyclerView.setAdapter(adapter1);
        }

        if (adapter2 != null) {
            adapter2.setSelectTag(callResult);
            recyclerView2.setAdapter(adapter2);
        }

        // 初始化时间选择器
        DatePickerHelper datePickerHelper = new DatePickerHelper(this);

        // 设置添加开始时间点击事件
        tvAddStart.setOnClickListener(v -> {
            String currentTime = tvAddStart.getText().toString();
            // The placeholder means no time is chosen, so the picker opens at its default;
            // otherwise it opens at the shown value. The other three date fields follow the same
            // rule.
            if ("开始时间".equals(currentTime)) {
                datePickerHelper.showDateTimePicker(tvAddStart, "选择添加开始时间");
            } else {
                datePickerHelper.showDateTimePicker(tvAddStart, currentTime, "选择添加开始时间");
            }
        });

        // 设置添加结束时间点击事件
        tvAddEnd.setOnClickListener(v -> {
            String currentTime = tvAddEnd.getText().toString();
            if ("结束时间".equals(currentTime)) {
                datePickerHelper.showDateTimePicker(tvAddEnd, "选择添加结束时间");
            } else {
                datePickerHelper.showDateTimePicker(tvAddEnd, currentTime, "选择添加结束时间");
            }
        });

        // 设置跟进开始时间点击事件
        tvFollowStart.setOnClickListener(v -> {
            String currentTime = tvFollowStart.getText().toString();
            if ("开始时间".equals(currentTime)) {
                datePickerHelper.showDateTimePicker(tvFollowStart, "选择跟进开始时间");
            } else {
                datePickerHelper.showDateTimePicker(tvFollowStart, currentTime, "选择跟进开始时间");
            }
        });

        // 设置跟进结束时间点击事件
        tvFollowEnd.setOnClickListener(v -> {
            String currentTime = tvFollowEnd.getText().toString();
            if ("结束时间".equals(currentTime)) {
                datePickerHelper.showDateTimePicker(tvFollowEnd, "选择跟进结束时间");
            } else {
                datePickerHelper.showDateTimePicker(tvFollowEnd, currentTime, "选择跟进结束时间");
            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels; //获取屏幕高度
        int width = metrics.widthPixels;  //获取屏幕宽度
        // The sheet spans the full screen width and 85% of its height. Example: a 2000-pixel-tall
        // screen gives a 1700-pixel sheet.
        PopupWindow popupWindow = new PopupWindow(view, width, (int) (height * 0.85), true);
        // 设置背景，否则点击外部不会消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 定位并显示
        popupWindow.showAtLocation(binding.imgRight, Gravity.BOTTOM, 0, 0);
        // Set click listeners for popup window items
        tvClear.setOnClickListener(v -> {
            // Clear resets both tag rows, the radio group and the four date fields, then closes
            // the sheet and reloads page 1 with no tag, call-result or popup filters. The phone
            // search text stays.
            if (adapter1 != null) {
                adapter1.clearSelection();
            }

            if (adapter2 != null) {
                adapter2.clearSelection();
            }

            // 清除跟进状态选择
            rgFollowStatus.clearCheck();

            // 重置时间显示为默认值
            tvAddStart.setText("开始时间");
            tvAddEnd.setText("结束时间");
            tvFollowStart.setText("开始时间");
            tvFollowEnd.setText("结束时间");

            popupWindow.dismiss();

            TagName = "";
            callResult = "";
            pageNumber = 1;
            filterFollowStatus = filterAddTimeRange = filterFollowTimeRange = "";
            appSettingsViewModel.getTaskList(1, telphone, TagName, callResult, "", "", "");
        });

        // Cancel closes the sheet without touching any filter field.
        negativeButton.setOnClickListener(v -> popupWindow.dismiss());

        positiveButton.setOnClickListener(v -> {
            // 确认筛选
            popupWindow.dismiss();

            // Tags are read only when both adapters exist. If either is missing, the previous
            // TagName and callResult stay.
            if (adapter1 != null && adapter2 != null) {
                TagName = adapter1.getSelectTag();
                callResult = adapter2.getSelectTag();
            }

            // 获取跟进状态
            String followStatus = "";
            // No checked radio button gives an empty follow status, which means no restriction.
            int checkedRadioButtonId = rgFollowStatus.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rb_followed) {
                followStatus = "已跟进";
            } else if (checkedRadioButtonId == R.id.rb_not_followed) {
                followStatus = "未跟进";
            }

            // 获取添加时间范围
            String addStartTime = tvAddStart.getText().toString();
            // Placeholder text is turned into an empty string below, so an empty string means
            // unset in all later checks.
            String addEndTime = tvAddEnd.getText().toString();

            // 获取跟进时间范围
            String followStartTime = tvFollowStart.getText().toString();
            String followEndTime = tvFollowEnd.getText().toString();

            // 处理添加时间范围
            if ("开始时间".equals(addStartTime)) {
                addStartTime = "";
            }
            if ("结束时间".equals(addEndTime)) {
                addEndTime = "";
            }

            // 处理跟进时间范围
            if ("开始时间".equals(followStartTime)) {
                followStartTime = "";
            }
            if ("结束时间".equals(followEndTime)) {
                followEndTime = "";
            }

            // 验证添加时间范围
            if (!"".equals(addStartTime) && !"".equals(addEndTime)) {
                // Start and end are compared only when both are set. A positive compareDateTimes
                // result means the start is later, which shows a toast and returns. The sheet is
                // already closed by then, so none of the new filters are applied.
                if (DateTimeUtils.compareDateTimes(addStartTime, addEndTime) > 0) {
                    Toast.makeText(this, "添加开始时间不能晚于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // 验证跟进时间范围
            if (!"".equals(followStartTime) && !"".equals(followEndTime)) {
                if (DateTimeUtils.compareDateTimes(followStartTime, followEndTime) > 0) {
                    Toast.makeText(this, "跟进开始时间不能晚于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // 构建添加时间范围字符串
            String addTimeRange = "";
            // A range is sent when either end is set, joined with "至". A start alone gives the
            // start followed by "至" and nothing after, and an end alone gives "至" followed by the
            // end.
            if (!addStartTime.equals("") || !addEndTime.equals("")) {
                addTimeRange = addStartTime + "至" + addEndTime;
            }

            // 构建跟进时间范围字符串
            String followTimeRange = "";
            if (!followStartTime.equals("") || !followEndTime.equals("")) {
                followTimeRange = followStartTime + "至" + followEndTime;
            }

            // 重置到第一页并搜索
            pageNumber = 1;
            // The popup filters are saved here so that load-more keeps requesting later pages with
            // the same criteria.
            filterFollowStatus = followStatus;
            filterAddTimeRange = addTimeRange;
            filterFollowTimeRange = followTimeRange;
            appSettingsViewModel.getTaskList(1, telphone, TagName, callResult, followStatus, addTimeRange, followTimeRange);
        });
    }

    private void importTaskData() {
        // 跳转到号码导入页面
        Intent intent = new Intent(TaskListActivity.this, NumberImportActivity.class);
        startActivity(intent);
    }

    /**
     * Any request code is accepted. An OK result with data is treated as a picked file, copied
     * into the cache directory and checked by the ending of its path before appBatchImportByFile
     * runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            File file = uriToFile(this, data.getData());
            if (file == null) {
                ToastUtils.show("未找到文件");
                return;
            }
            Log.d(TAG, "File Path>>>>>>>>" + file.getAbsolutePath());
            if (TextUtils.isEmpty(file.getAbsolutePath())) {
                ToastUtils.show("未找到文件");
                return;
            }
            // The suffix check is case-sensitive and runs on the whole path, so a name ending in
            // "XLSX" gets the unsupported-type toast.
            if (file.getAbsolutePath().endsWith("excel") || file.getAbsolutePath().endsWith("xls") ||
                    file.getAbsolutePath().endsWith("xlsx") || file.getAbsolutePath().endsWith("txt") ||
                    file.getAbsolutePath().endsWith("png") || file.getAbsolutePath().endsWith("jpg")) {
                appSettingsViewModel.appBatchImportByFile(file);
            } else {
                ToastUtils.show("目前仅支持 excel、txt、png、jpg 四种文件导入");
            }
        }
    }

    /**
     * 将Uri转换为File
     *
     * @param context 上下文
     * @param uri     文件Uri
     * @return 对应的File对象，转换失败返回null
     */
    public static File uriToFile(Context context, Uri uri) {
        // 创建临时文件
        String fileName = new File(getFileName(context, uri)).getName();
        // getName keeps only the last segment of the display name, so "a/b.txt" becomes "b.txt".
        File cacheDir = context.getCacheDir();
        File tempFile = new File(cacheDir, fileName);
        try {
            // The canonical parent must be the cache directory itself. A name such as ".." fails
            // this test and yields null, so the copy below writes only directly inside the cache
            // directory.
            if (!cacheDir.getCanonicalFile().equals(tempFile.getCanonicalFile().getParentFile())) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // 通过InputStream将内容复制到缓存文件
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream fos = new FileOutputStream(tempFile)) {

            // Copies in 4 KB chunks until read returns -1. An existing cache file with the same
            // name is overwritten, and any IOException leaves null as the result.
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
            }
            fos.flush();
            return tempFile;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取文件名
     *
     * @param context 上下文
     * @param uri     文件Uri
     * @return 文件名
     */
    private static String getFileName(Context context, Uri uri) {
        // For content URIs, the provider's display name is used when that column exists.
        // Otherwise, and for other schemes, the text after the last slash of the URI path is used:
        // "/storage/doc/list.txt" gives "list.txt".
        String fileName = null;
        String scheme = uri.getScheme();
        if (scheme != null && scheme.equals("content")) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index != -1) {
                        fileName = cursor.getString(index);
                    }
                }
            }
        }

        if (fileName == null) {
            fileName = uri.getPath();
            int cut = fileName.lastIndexOf('/');
            if (cut != -1) {
                fileName = fileName.substring(cut + 1);
            }
        }

        return fileName;
    }

    /**
     * Unregisters the subscriber added in onCreate, so EventBus keeps no reference to the finished
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销订阅事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收事件，更新列表中对应任务的拨打次数
     *
     * @param event 携带任务信息的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handMsg(MessageEvent event) {
        // The event's item is matched with equals, not by identity. Only the call count is copied
        // onto the list's own instance before that single row is redrawn. Items outside the loaded
        // pages are ignored.
        if (event.taskItemBean != null) {
            if (list.contains(event.taskItemBean)) {
                int pos = list.indexOf(event.taskItemBean);
                TaskListBean.TaskItemBean itemBean = list.get(pos);
                itemBean.setCallCount(event.taskItemBean.getCallCount());
                list.set(pos, itemBean);
                mAdapter.notifyItemChanged(pos);
            }
        }
    }
}
