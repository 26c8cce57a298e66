/*
 * Shows a paged, keyword-driven customer search. The search buttons, pull-to-refresh, load-more
 * and the detail-back event all call getNewTaskList with the current filter fields, and the
 * task-list observer uses pageNumber to decide whether to replace or append rows. The shared list
 * backs CustomAdapter, whose item callbacks open details, copy numbers, dial, delete or start a
 * follow-up. addTaskList collects rows ticked in selection mode, and the confirm button turns them
 * into local call tasks through DbController. Deletions reach the list both through a ViewModel
 * observer and through TaskDelEvent posts.
 */
package com.midevio.phonemannager.ui.business;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.dao.entity.DataDialoutRecord;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.MyCallTask;
import com.midevio.phonemannager.databinding.ActivityUserSearchBinding;
import com.midevio.phonemannager.entity.FollowListBean;
import com.midevio.phonemannager.entity.TaskListBean;
import com.midevio.phonemannager.eventbus.MessageEvent;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.adapter.AddPopAdapter;
import com.midevio.phonemannager.ui.main.adapter.CustomAdapter;
import com.midevio.phonemannager.ui.main.model.AddPopBean;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.ui.main.page.home.MyTaskListActivity;
import com.midevio.phonemannager.util.CustomDialog;
import com.midevio.phonemannager.util.DialogUtil;
import com.midevio.phonemannager.util.DividerItemDecoration;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.SystemUtil;
import com.midevio.phonemannager.util.ToastUtils;
import com.midevio.phonemannager.util.event.CustomerDetailBackEvent;
import com.midevio.phonemannager.util.event.TaskDelEvent;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSearchActivity extends BaseActivity {
    private final String TAG = "UserSearchActivity";

    private ActivityUserSearchBinding binding;
    /**
     * Rows currently shown; CustomAdapter is built on this same instance, so it must be mutated in
     * place and never reassigned after initData.
     */
    private List<TaskListBean.TaskItemBean> list;
    private CustomAdapter mAdapter;

    private AppSettingsViewModel appSettingsViewModel;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout ry_return, ry_add, ry_search, ry_clear, ry_del;
    private EditText et_words;
    private ConstraintLayout ly_empty_state;
    /**
     * Rows ticked while the adapter is in selection mode; filled by the item checkbox and
     * select-all, emptied on cancel, after task creation and on a first-page reload.
     */
    private List<TaskListBean.TaskItemBean> addTaskList;

    /**
     * One-based page index: reset to 1 by every new search or refresh, raised by load-more, and
     * lowered again when a later page comes back null.
     */
    private int pageNumber = 1;
    /**
     * Last submitted search text; refresh and load-more refuse to run while it is empty, so
     * editing the field alone does not change it.
     */
    private String keyWords = "";
    /**
     * The filter fields from here down keep their initial values in this class and are passed
     * unchanged on every getNewTaskList call.
     */
    private String TagName = "";
    private String callResult = "";
    private String addTimeRange = "";
    private String followTimeRange = "";
    private String callCountRange = "";
    private String order = "desc";  // 降序排列
    private String orderField = "AddTime";  // 排序的字段
    private String followUp = "跟进";  // 跟进

    private PopupWindow addPopup;
    /**
     * Menu entries for the add popup; their display names double as the keys that showAddPopup
     * matches on.
     */
    private List<AddPopBean> addPopBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 注册 EventBus
        EventBus.getDefault().register(this);
        // 初始化ViewModel
        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);

        // 初始化视图
        ry_return = binding.ryReturn;
        ry_add = binding.ryAdd;
        et_words = binding.etWords;
        ry_search = binding.rySearch;
        ry_del = binding.ryDel;
        ry_clear = binding.ryClear;
        refreshLayout = binding.refreshLayout;
        ly_empty_state = binding.lyEmptyState;

        // 初始化添加列表
        initAddPopData();
        // 观察LiveData
        oldMethod();
        // 初始化数据
        initData();
        // 监听事件
        listener();
    }

    /**
     * 观察LiveData
     */
    private void oldMethod() {
        // Copies the tag lists into MyApplication's static fields, replacing each one only when
        // the result carries it, so a partial result keeps the other list.
        appSettingsViewModel.getSettingResult().observe(this, bean -> {
            if (null != bean) {
                if (bean.getFollowTags() != null) {
                    MyApplication.followTagList = new ArrayList<>();
                    MyApplication.followTagList.addAll(bean.getFollowTags());
                }
                if (bean.getCallResult() != null) {
                    MyApplication.callTagList = new ArrayList<>();
                    MyApplication.callTagList.addAll(bean.getCallResult());
                }
            }
        });

        // Both refresh and load-more indicators are stopped first, so neither spinner is left
        // running whether the page arrived or came back null.
        appSettingsViewModel.getTaskListResult().observe(this, taskBean -> {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (taskBean != null) {
                // A first page replaces everything, including the selection in addTaskList; later
                // pages are appended to the existing rows.
                if (pageNumber <= 1) {
                    list.clear();
                    mAdapter.clearDate();
                    if (addTaskList != null) {
                        addTaskList.clear();
                    }
                }
                list.addAll(taskBean.getRows());
                mAdapter.notifyDataSetChanged();
                // Stops further load-more once the reported total is reached; e.g. a total of 45
                // with 20-row pages sets this after the third page brings the list to 45.
                if (taskBean.getTotal() <= list.size()) {
                    refreshLayout.setNoMoreData(true);
                }
            } else if (pageNumber > 1) {
                pageNumber--;
            }
            toggleEmptyView();
        });

        // 观察删除任务结果
        appSettingsViewModel.taskDelResult().observe(this, position -> {
            // -10 is the position doDeleteAll passes to del when it deletes every row on screen,
            // so the whole list is dropped.
            if (position == -10) {
                list.clear();
                mAdapter.notifyDataSetChanged();
                toggleEmptyView();
            } else if (position >= 0 && list.size() > position) {
                list.remove(position);
                mAdapter.notifyRemovedItem(position);
                toggleEmptyView();
            }
        });

        // 观察添加任务结果
        appSettingsViewModel.taskAddResult().observe(this, taskItemBean -> {
            // A newly added item goes to the top of the list and any pending selection is
            // discarded.
            list.add(0, taskItemBean);
            mAdapter.notifyDataSetChanged();
            // 清空 数组
            if (addTaskList != null) {
                addTaskList.clear();
            }
        });
    }

    private void initData() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        list = new ArrayList<>();
        addTaskList = new ArrayList<>();

        // One callback serves every clickable part of a row; the clicked view's id chooses the
        // action, and pos is the row's index in list.
        mAdapter = new CustomAdapter(list, (view, bean, pos) -> {
            // 整个item布局
            if (view.getId() == R.id.item_custom) {
                Intent intent = new Intent(UserSearchActivity.this, CustomerDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                bundle.putString("customer_id", bean.getId());

                // 客户在列表中的位置
                bundle.putInt("position", pos);
                // 把当前列表通过Bundle传递到详情页
                bundle.putSerializable("customer_list", new ArrayList<>(list));

                intent.putExtras(bundle);
                startActivity(intent);
                // 客户复选框
            } else if (view.getId() == R.id.mCheckBox) {
                // bean.isSelect() is read as the row's new state, so addTaskList follows the
                // checkbox; pos must still be inside list.
                if (list.size() > pos) {
                    if (bean.isSelect()) {
                        addTaskList.add(bean);
                    } else {
                        addTaskList.remove(bean);
                    }
                    list.set(pos, bean);
                    mAdapter.notifyItemChanged(pos, bean);
                }
                // 复制客户号码
            } else if (view.getId() == R.id.ry_copy) {
                String telphone = bean.getTelphone();
                if (!TextUtils.isEmpty(telphone)) {
                    SPUtils.copyToClipboard(UserSearchActivity.this, telphone);
                    Toast.makeText(UserSearchActivity.this, "已复制：" + telphone, Toast.LENGTH_SHORT).show();
                }
            }
            // 客户拨号
            else if (view.getId() == R.id.ry_call) {
                // The call only proceeds when the denied list is empty, and nothing is dialled for
                // a row without a number.
                XXPermissions.with(UserSearchActivity.this)
                        .permission(PermissionLists.getCallPhonePermission())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onResult(List<IPermission> granted, List<IPermission> denied) {
                                if (denied.isEmpty()) {
                                    if (!TextUtils.isEmpty(bean.getTelphone())) {
                                        appSettingsViewModel.updateCallTimes(bean);
                                        DataDialoutRecord r = new DataDialoutRecord();
                                        r.setTelphone(bean.getTelphone());
                                        // Cusid is filled only for a non-blank id, and that id
                                        // must be a decimal integer because parseInt is applied to
                                        // it.
                                        if (null != bean.getId() && !bean.getId().trim().isEmpty()) {
                                            r.setCusid(Integer.parseInt(bean.getId()));
                                        }
                                        r.setCusmemo(bean.getCustomerguid());
                                        r.setCallType("呼出");
                                        r.setDatasource("客户列表");
                                        MainActivity.getInstance().dialoutBlack(UserSearchActivity.this, r);
                                    }
                                }
                            }
                        });

                // 删除这条客户数据
            } else if (view.getId() == R.id.ry_delete) {
                new DialogUtil(UserSearchActivity.this, "提示", "是否删除？", "取消", "确定").setOnListener(new DialogUtil.OnListener() {
                    @Override
                    public void onNegative() {
                    }

                    @Override
                    public void onPositive() {
                        List<String> strList = new ArrayList<>();
                        strList.add(bean.getId());
                        // 调用删除接口
                        appSettingsViewModel.del(strList, pos);
                    }
                }).show();

                // 客户跟进
            } else if (view.getId() == R.id.ry_follow_up) {
                FollowListBean.FollowItemBean followItemBean = new FollowListBean.FollowItemBean();
                followItemBean.setId(bean.getId());
                followItemBean.setTelphone(bean.getTelphone());
                followItemBean.setName(bean.getName());

                Intent intent = new Intent(UserSearchActivity.this, CustomFollowRecordsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("followItemBean", followItemBean);
                bundle.putBoolean("isEditable", true);
                intent.putExtras(bundle);
                startActivity(intent);
                // 客户微信
            } else if (view.getId() == R.id.ry_wx) {
                String telphone = bean.getTelphone();
                // The number is copied before the other app is opened, so it can be pasted there;
                // the app is opened even when there is no number.
                if (!TextUtils.isEmpty(telphone)) {
                    SPUtils.copyToClipboard(UserSearchActivity.this, telphone);
                }
                checkAndOpenWeChat();
            }
        });
        binding.mRecyclerView.setAdapter(mAdapter);

        // 客户下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pulling with no submitted keyword shows a prompt and closes the header instead of
            // loading unfiltered data.
            if (TextUtils.isEmpty(keyWords)) {
                ToastUtils.show("请输入关键词");
                refreshLayout.finishRefresh();
                return;
            }
            list.clear();
            pageNumber = 1;
            appSettingsViewModel.getNewTaskList(pageNumber, order, orderField, keyWords, TagName, callResult, followUp, addTimeRange, followTimeRange, callCountRange);
            // Resetting no-more-data lets load-more run again after an earlier search reached its
            // total.
            refreshLayout.setNoMoreData(false);
        });

        // 客户上拉加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (TextUtils.isEmpty(keyWords)) {
                ToastUtils.show("请输入关键词");
                refreshLayout.finishLoadMore();
                return;
            }
            // Raised before the request; the task-list observer lowers it again if this page comes
            // back null.
            pageNumber++;
            appSettingsViewModel.getNewTaskList(pageNumber, order, orderField, keyWords, TagName, callResult, followUp, addTimeRange, followTimeRange, "");
        });

        // 初始化空状态
        toggleEmptyView();
    }

    /**
     * 监听事件
     */
    private void listener() {
        // 点击返回
        ry_return.setOnClickListener(view -> finish());

        // 点击搜索
        ry_search.setOnClickListener(v -> {
            // The search button and ry_clear run the same steps: read and trim the text, hide the
            // keyboard, clear the list and request page 1.
            keyWords = et_words.getText().toString().trim();
            if (TextUtils.isEmpty(keyWords)) {
                ToastUtils.show("请输入关键词");
                return;
            }
            SystemUtil.onHideInputMethod(UserSearchActivity.this);
            list.clear();
            pageNumber = 1;
            refreshLayout.setNoMoreData(false);
            appSettingsViewModel.getNewTaskList(pageNumber, order, orderField, keyWords, TagName, callResult, followUp, addTimeRange, followTimeRange, "");
        });

        // 点击删除
        ry_del.setOnClickListener(view -> {
            // Clears both the input and the stored keyword, so refresh and load-more stay blocked
            // until a new search.
            et_words.setText("");
            keyWords = "";
            // 清空当前列表数据
            list.clear();
            mAdapter.notifyDataSetChanged();
            // 触发空状态
            toggleEmptyView();
        });

        // 点击 ry_clear 同样执行搜索
        ry_clear.setOnClickListener(v -> {
            keyWords = et_words.getText().toString().trim();
            if (TextUtils.isEmpty(keyWords)) {
                ToastUtils.show("请输入关键词");
                return;
            }
            SystemUtil.onHideInputMethod(UserSearchActivity.this);
            list.clear();
            pageNumber = 1;
            refreshLayout.setNoMoreData(false);
            appSettingsViewModel.getNewTaskList(pageNumber, order, orderField, keyWords, TagName, callResult, followUp, addTimeRange, followTimeRange, "");
        });

        // 点击添加
        ry_add.setOnClickListener(view -> {
            showAddPopup();
        });

        // 全选
        binding.mCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (null == list) {
                return;
            }
            // Marks every loaded row and keeps addTaskList free of duplicates with contains;
            // unticking removes each row again.
            for (TaskListBean.TaskItemBean bean : list) {
                bean.setSelect(b);
                if (b) {
                    if (!addTaskList.contains(bean)) {
                        addTaskList.add(bean);
                    }
                } else {
                    addTaskList.remove(bean);
                }
            }
            // The label shows the count of loaded rows only, e.g. "全选(共20条)" after one 20-row
            // page.
            binding.mCheckBox.setText(b ? "全选(共" + list.size() + "条)" : "全选");
            mAdapter.notifyDataSetChanged();
        });

        // 取消
        binding.tvCancel.setOnClickListener(view -> {
            // Leaves selection mode: type 0 is the mode that doCreateTask switches away from by
            // setting 1 and showing llLayout.
            mAdapter.setType(0);
            binding.llLayout.setVisibility(View.GONE);
            addTaskList.clear();
        });

        // 创建任务
        binding.tvAddTask.setOnClickListener(view -> {
            if (addTaskList == null || addTaskList.isEmpty()) {
                ToastUtils.show("请选择要添加的任务");
                return;
            }
            int i = 0;
            int x = 0;
            int y = 0;
            // Each selected row is checked against the blacklist first, then against existing
            // tasks, so a number in both is counted once, as blacklisted.
            for (TaskListBean.TaskItemBean bean : addTaskList) {
                // 黑名单存在 跳过
                if (DbController.getInstance(UserSearchActivity.this).BlackExsistTel(bean.getTelphone())) {
                    y++;
                    continue;
                }
                if (DbController.getInstance(UserSearchActivity.this).TaskExsistTel(bean.getTelphone())) {
                    x++;
                    continue;
                }
                // 创建任务
                MyCallTask task = new MyCallTask();
                // getId must hold a decimal integer here, since parseInt is applied to it for the
                // task's cid.
                task.setCid(Integer.parseInt(bean.getId()));
                task.setTelphone(bean.getTelphone());
                task.setName(bean.getName());
                task.setDelTag(0);
                task.setDataSource("搜索结果");
                DbController.getInstance(UserSearchActivity.this).insert(task);
                i++;
            }
            // With five rows selected, one blacklisted and two already tasks, the toast reports 2
            // created, 2 repeated and 1 blacklisted.
            ToastUtils.show("成功：" + i + " 条，重复：" + x + " 条，黑名单：" + y + " 条");
            // postDelayed returns at once, so the selection reset below finishes before the task
            // list screen opens 300 ms later.
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(UserSearchActivity.this, MyTaskListActivity.class);
                startActivity(intent);
            }, 300);
            // 取消选中状态
            for (TaskListBean.TaskItemBean l : list) {
                l.setSelect(false);
            }
            addTaskList.clear();
            mAdapter.setType(0);
            binding.llLayout.setVisibility(View.GONE);
        });
    }

    /**
     * 初始化add数据
     */
    private void initAddPopData() {
        // Cleared first so a repeated call does not duplicate the two entries.
        addPopBeanList.clear();
        AddPopBean bean = new AddPopBean();
        bean.setDrawable(getDrawable(R.mipmap.icon_one_click_del));
        bean.setName("一键删除");
        addPopBeanList.add(bean);

        AddPopBean bean2 = new AddPopBean();
        bean2.setDrawable(getDrawable(R.mipmap.icon_create_task));
        bean2.setName("创建任务");
        addPopBeanList.add(bean2);
    }

    /**
     * 展示添加pop
     */
    private void showAddPopup() {
        // Tapping the add button while the popup is open closes it instead of opening a second
        // one.
        if (addPopup != null && addPopup.isShowing()) {
            addPopup.dismiss();
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        View popupView = inflater.inflate(R.layout.layout_add_popup, null);
        RecyclerView rv_add_pop = popupView.findViewById(R.id.rv_add_pop);
        rv_add_pop.setLayoutManager(new LinearLayoutManager(this));
        rv_add_pop.addItemDecoration(new DividerItemDecoration(R.color.border_gray,1));
        AddPopAdapter adapter = new AddPopAdapter(addPopBeanList);
        rv_add_pop.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, pos) -> {
            AddPopBean bean = adapter.getItem(pos);
            // Entries are matched by display name, so these strings must equal those set in
            // initAddPopData.
            if (bean.getName().equals("一键删除")) {
                doDeleteAll();
            } else if (bean.getName().equals("创建任务")) {
                doCreateTask();
            }
            addPopup.dismiss();
        });

        // 获取点击按钮的宽度
        int buttonWidth = ry_add.getWidth();
        // 获取PopupWindow的宽度
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = popupView.getMeasuredWidth();
        // 计算PopupWindow的偏移量，使其右对齐显示在按钮的下方
        int xOffset = buttonWidth - popupWidth + (int) (8 * getResources().getDisplayMetrics().density); // 加8dp
        // With density 2 this places the popup 30px below the button.
        int yOffset = (int) (15 * getResources().getDisplayMetrics().density); // 加15dp，使popup空一点距离

        // The popup is focusable and outside-touchable, so a tap outside it or the back key
        // dismisses it.
        addPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        addPopup.setOutsideTouchable(true);
        addPopup.showAsDropDown(ry_add, xOffset, yOffset);
    }

    /**
     * 一键删除
     */
    private void doDeleteAll() {
        // Left deletes the rows on screen, center deletes all data through delAll, and right only
        // closes the dialog.
        new CustomDialog(this, "删除选项", "删除当前筛选", "删除所有数据", "取消").setOnThreeButtonListener(new CustomDialog.OnThreeButtonListener() {
            @Override
            public void onLeftClick() {
                // 删除当前筛选，需要传入当前的客户id
                if (list != null && !list.isEmpty()) {
                    List<String> strList = new ArrayList<>();
                    for (TaskListBean.TaskItemBean bean : list) {
                        strList.add(bean.getId());
                    }
                    // The -10 position makes the delete observer clear the whole list instead of
                    // removing one row.
                    appSettingsViewModel.del(strList, -10);
                } else {
                    ToastUtils.show("暂无数据可删除");
                }
            }

            @Override
            public void onCenterClick() {
                // 不传id，则删除所有
                appSettingsViewModel.delAll();
            }

            @Override
            public void onRightClick() {
            }
        }).show();
    }

    /**
     * 创建任务
     */
    private void doCreateTask() {
        // 打开全选复选框
        if (list == null || list.isEmpty()) {
            ToastUtils.show("暂无数据可选择");
            return;
        }
        // Every row starts unticked and addTaskList empty, so selection mode never begins with
        // items left over from before.
        for (TaskListBean.TaskItemBean bean : list) {
            bean.setSelect(false);
        }
        addTaskList.clear();
        mAdapter.setType(1);
        binding.llLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 切换空视图
     */
    private void toggleEmptyView() {
        // When there are no rows the refresh layout is hidden, so pull-to-refresh is reachable
        // only while rows are shown.
        if (list.isEmpty()) {
            binding.refreshLayout.setVisibility(View.GONE);
            ly_empty_state.setVisibility(View.VISIBLE);
        } else {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            ly_empty_state.setVisibility(View.GONE);
        }
    }

    /**
     * 打开微信
     */
    private void checkAndOpenWeChat() {
        PackageManager packageManager = getPackageManager();
        Intent intents = new Intent();
        intents.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        // The target activity is launched in a new task, outside this app's back stack.
        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Throws NameNotFoundException when the package is not installed, so the not-installed
            // toast appears before any launch is tried.
            packageManager.getPackageInfo("com.tencent.mm", 0);
            startActivity(intents);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(UserSearchActivity.this, "请先安装微信", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(UserSearchActivity.this, "无法打开微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 删除用户成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskDelEvent(TaskDelEvent messageEvent) {
        // Handles posted deletions with the same rules as the delete observer: -10 clears
        // everything and other positions are range-checked.
        if (messageEvent != null) {
            int position = messageEvent.getPosition();
            // 如果是 -10的话就是删除当前所有的了
            if (position == -10) {
                list.clear();
                mAdapter.notifyDataSetChanged();
                toggleEmptyView();
            } else if (position >= 0 && list.size() > position) {
                list.remove(position);
                mAdapter.notifyRemovedItem(position);
                toggleEmptyView();
            }
        }

    }

    /**
     * 从客户详情页返回时回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomerDetailBackEvent(CustomerDetailBackEvent event) {
        // Reloads page 1 with the stored keyword and filters; unlike pull-to-refresh, it does not
        // check whether keyWords is empty.
        list.clear();
        mAdapter.notifyDataSetChanged();
        pageNumber = 1;
        appSettingsViewModel.getNewTaskList(pageNumber, order, orderField, keyWords, TagName, callResult, followUp, addTimeRange, followTimeRange, "");
        refreshLayout.setNoMoreData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed here because it would otherwise stay attached to the destroyed
        // window.
        if (addPopup != null) {
            addPopup.dismiss();
        }
        // 注销 EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives MessageEvent posts on the main thread and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handMsg(MessageEvent messageEvent) {

    }
}
