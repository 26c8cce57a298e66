/*
 * Shows one customer's details and lets the user step to the previous or next customer in a list
 * fetched with the filter values passed in the intent extras. The intent extras start two parallel
 * requests through the ViewModel: one for the customer's detail and one for the navigation list.
 * The LiveData observers then fill the fields, the two record lists and their adapters. The fields
 * customerList, currentPosition and currentCustomerId are shared by navigation, deletion and
 * reloading, while navPageNumber, isLoadingMore and hasMoreData control the paging of the
 * navigation list. onCreate must set up the ViewModel before reading the extras, and the adapters
 * before attaching listeners. EventBus is registered in onCreate and unregistered in onDestroy; in
 * between, the screen posts back and delete events and reloads on follow and update events.
 */
package com.midevio.phonemannager.ui.business;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.dao.entity.DataDialoutRecord;
import com.midevio.phonemannager.databinding.ActivityCustomerDetailsBinding;
import com.midevio.phonemannager.entity.CallListBean;
import com.midevio.phonemannager.entity.FollowListBean;
import com.midevio.phonemannager.entity.TaskListBean;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.adapter.DetailCallAdapter;
import com.midevio.phonemannager.ui.main.adapter.DetailFollowAdapter;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.util.DialogUtil;
import com.midevio.phonemannager.util.DividerItemDecoration;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.event.CustomerDetailBackEvent;
import com.midevio.phonemannager.util.event.FollowSuccessEvent;
import com.midevio.phonemannager.util.event.TaskDelEvent;
import com.midevio.phonemannager.util.event.UpdateSuccessEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each customer shown is identified by currentCustomerId, and the record lists are always reloaded
 * from that customer's phone number.
 */
public class CustomerDetailsActivity extends BaseActivity {
    private final String TAG = CustomerDetailsActivity.class.getSimpleName();
    private ActivityCustomerDetailsBinding binding;
    private AppSettingsViewModel appSettingsViewModel;

    private DetailCallAdapter callAdapter;
    private DetailFollowAdapter followAdapter;

    // 当前数据
    private String currentCustomerId = null;
    /**
     * Holds the last detail result and stays null until the first one arrives; most click handlers
     * return early while it is null.
     */
    private TaskListBean.TaskItemBean currentCustomer = null;
    /**
     * Grows page by page for navigation and is cleared only when page one is loaded again.
     */
    private List<TaskListBean.TaskItemBean> customerList = new ArrayList<>(); // 客户列表缓存
    /**
     * Index into customerList; it starts from the extras and is corrected by id once list pages
     * arrive.
     */
    private int currentPosition = 0;

    /**
     * The adapter is built over this same list object, so the list is changed in place and the
     * adapter notified afterwards.
     */
    private final List<CallListBean.CallItemBean> callList = new ArrayList();
    private final List<FollowListBean.FollowItemBean> followList = new ArrayList();

    // 分页参数
    private int pageNumber = 1;
    /**
     * The page size sent with both record requests; pageNumber stays at 1 in this class, so only
     * the first three call and follow records appear here, and the more links open the full lists.
     */
    private final String rows = "3";
    /**
     * Each value is toggled by its own sort button and sent as the order of that list's request.
     */
    private String orderCall = "desc", orderFollow = "desc";
    private boolean isAscCall = false, isAscFollow = false;

    // 筛选条件参数（从前面页面传过来的）
    private String filterTagName = "";
    /**
     * An empty-string default means a missing extra is sent to the list request as an empty string
     * rather than as null.
     */
    private String filterCallResult = "";
    private String filterFollowUp = "";
    private String filterAddTimeRange = "";
    private String filterFollowTimeRange = "";
    private String filterCallCountRange = "";
    private String filterKeyword = "";
    private String filterOrder = "asc";
    private String filterOrderField = "";

    // 导航分页参数
    private int navPageNumber = 1;
    /**
     * Keeps at most one next-page request in flight; it is set before the request and cleared in
     * the task-list observer.
     */
    private boolean isLoadingMore = false;
    private boolean hasMoreData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomerDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // EventBus rejects a second registration of the same subscriber, so registration is
        // guarded by this check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // getIntentData uses the ViewModel and initListener uses followAdapter, so this call order
        // must be kept.
        initViewModel();
        initRecyclerView();
        getIntentData();
        initListener();
    }

    private void initViewModel() {
        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        appSettingsViewModel.getSetting();

        // Each detail result replaces the current customer and refreshes the header, then requests
        // its call and follow lists by phone; the record lists therefore depend on the detail
        // arriving first.
        appSettingsViewModel.TaskItemResult().observe(this, data -> {
            if (data != null) {
                currentCustomer = data;
                updateCustomerInfo();
                loadCallAndFollowList();
            }
        });

        // 监听通话记录
        appSettingsViewModel.getCallListResult().observe(this, data -> {
            if (data != null) {
                // The new result replaces the old one rather than being appended, and an empty or
                // failed result leaves the list empty.
                callList.clear();

                // 检查返回数据
                if (data.getRows() != null && !data.getRows().isEmpty()) {
                    callList.addAll(data.getRows());
                } else {
                    // 处理空数据情况
                    Log.e(TAG, "Call list is empty, total: " + data.getTotal());
                }

                callAdapter.notifyDataSetChanged();
            } else {
                // 处理请求失败情况
                callList.clear();
                callAdapter.notifyDataSetChanged();
            }
        });

        // 监听跟进记录
        appSettingsViewModel.getFollowListResult().observe(this, data -> {
            // Replaces the follow records with the new page; a null result leaves the previous
            // entries on screen.
            if (data != null) {
                followList.clear();
                followList.addAll(data.getRows());
                followAdapter.notifyDataSetChanged();
            }
        });

        // 监听客户列表（用于导航）
        appSettingsViewModel.getTaskListResult().observe(this, data -> {
            // The loading flag is cleared on success and on failure alike, so a finished request
            // never blocks the next one.
            isLoadingMore = false;
            if (data != null && data.getRows() != null) {
                // Page one replaces the cache and later pages append to it. For example, with a
                // total of 25 and pages of 10 rows, hasMoreData stays true after pages one and two
                // and becomes false after page three.
                if (navPageNumber <= 1) {
                    customerList.clear();
                }
                customerList.addAll(data.getRows());
                hasMoreData = data.getTotal() > customerList.size();
                updateNavButtonState();

                // The position from the extras may not match the fetched order, so it is re-found
                // by id after every page; if no match is found it is left as it was.
                if (!customerList.isEmpty() && currentCustomerId != null) {
                    findCurrentPositionInList();
                }
            } else {
                // A failure on page one empties the cache and hides the buttons, while a failure
                // on a later page keeps the rows already loaded; both stop further paging.
                if (navPageNumber <= 1) {
                    customerList.clear();
                    updateNavButtonState();
                }
                hasMoreData = false;
            }
        });

        //删除 任务客户删除结果
        appSettingsViewModel.taskDelResult().observe(this, data -> {
            // The value the ViewModel emits is broadcast as the deleted position, and del is given
            // currentPosition.
            TaskDelEvent taskDelEvent = new TaskDelEvent();
            taskDelEvent.setPosition(data);
            EventBus.getDefault().post(taskDelEvent);

            //删除当前列表中的数据
            if (currentPosition >= 0 && currentPosition < customerList.size()) {
                // Drops the deleted customer from the local cache so the neighbours shift into its
                // index.
                customerList.remove(currentPosition);
            }

            if (customerList.isEmpty()) {
                finish();
            } else {
                // Clamps to the new last index. For example, deleting index 4 of 5 leaves 4 rows,
                // so the position becomes 3. Deleting index 2 of 5 keeps position 2, which now
                // holds the customer that was at index 3.
                if (currentPosition >= customerList.size()) {
                    currentPosition = customerList.size() - 1;
                }

                if (currentPosition >= 0 && currentPosition < customerList.size()) {
                    currentCustomerId = customerList.get(currentPosition).getId();
                    appSettingsViewModel.getCustomerDetail(currentCustomerId);
                } else {
                    finish();
                }
            }
        });
    }

    private void initRecyclerView() {
        // RecyclerView 初始化
        binding.rvCall.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCall.addItemDecoration(new DividerItemDecoration(R.color.color_BAB7F9, 1));
        // Each adapter receives the activity's own list, which is how the observers' clear and add
        // calls reach the screen.
        callAdapter = new DetailCallAdapter(callList);
        binding.rvCall.setAdapter(callAdapter);

        binding.rvFollow.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFollow.addItemDecoration(new DividerItemDecoration(R.color.color_BAB7F9, 1));
        followAdapter = new DetailFollowAdapter(followList);
        binding.rvFollow.setAdapter(followAdapter);
    }

    // 获取Intent数据
    private void getIntentData() {
        Bundle bundle = this.getIntent().getExtras();
        // Without extras, nothing is requested and the screen stays empty.
        if (bundle == null) return;

        currentCustomerId = bundle.getString("customer_id");
        // This is only an initial guess; findCurrentPositionInList overwrites it once the
        // customer's id is found in a loaded page.
        currentPosition = bundle.getInt("position", 0);

        // 获取筛选参数
        filterTagName = bundle.getString("filter_tag_name", "");
        filterCallResult = bundle.getString("filter_call_result", "");
        filterFollowUp = bundle.getString("filter_follow_up", "");
        filterAddTimeRange = bundle.getString("filter_add_time_range", "");
        filterFollowTimeRange = bundle.getString("filter_follow_time_range", "");
        filterCallCountRange = bundle.getString("filter_call_count_range", "");
        filterKeyword = bundle.getString("filter_keyword", "");
        filterOrder = bundle.getString("filter_order", "asc");
        filterOrderField = bundle.getString("filter_order_field", "");

        // 加载当前客户信息
        if (!TextUtils.isEmpty(currentCustomerId)) {
            // The detail request and the navigation list request run independently, and either may
            // return first.
            appSettingsViewModel.getCustomerDetail(currentCustomerId);
        }

        // 加载当前筛选条件下的客户列表（用于导航）
        loadNavigationList();
    }

    // 加载当前筛选条件下的客户列表（用于导航）
    private void loadNavigationList() {
        // Restarting at page one makes the observer clear the cache, and resetting hasMoreData
        // allows paging to begin again.
        navPageNumber = 1;
        hasMoreData = true;
        appSettingsViewModel.getNewTaskList(
                navPageNumber,
                filterOrder,
                filterOrderField,
                filterKeyword,
                filterTagName,
                filterCallResult,
                filterFollowUp,
                filterAddTimeRange,
                filterFollowTimeRange,
                filterCallCountRange
        );
    }


    // 加载更多导航数据
    private void loadMoreNavigationData() {
        // Paging continues only when no request is pending, the server reported more rows, and the
        // position is within five of the end. Because updateNavButtonState calls this method only
        // within three of the end, in practice only the last three positions trigger it. For
        // example, with 10 rows, positions 7 to 9 load the next page.
        if (isLoadingMore || !hasMoreData || currentPosition < customerList.size() - 5) {
            return;
        }

        isLoadingMore = true;
        // The page number is raised before the request, so the observer sees a value above 1 and
        // appends instead of replacing.
        navPageNumber++;
        appSettingsViewModel.getNewTaskList(
                navPageNumber,
                filterOrder,
                filterOrderField,
                filterKeyword,
                filterTagName,
                filterCallResult,
                filterFollowUp,
                filterAddTimeRange,
                filterFollowTimeRange,
                filterCallCountRange
        );
    }

    // 在列表中找到当前客户的位置
    private void findCurrentPositionInList() {
        if (customerList == null || customerList.isEmpty() || currentCustomerId == null) {
            return;
        }

        for (int i = 0; i < customerList.size(); i++) {
            TaskListBean.TaskItemBean item = customerList.get(i);
            // The comparison is null-safe and stops at the first matching id. Updating the buttons
            // here can also trigger the next page load.
            if (item != null && currentCustomerId.equals(item.getId())) {
                currentPosition = i;
                updateNavButtonState();
                break;
            }
        }
    }

    // 加载通话记录和跟进记录
    private void loadCallAndFollowList() {
        if (currentCustomer == null) return;

        // The phone number is the only key used for both record requests; the detail's id is not
        // sent.
        String telPhone = currentCustomer.getTelphone();

        appSettingsViewModel.getCallList(telPhone, pageNumber, orderCall, "", rows);
        // Both requests share the page number and page size but use separate sort orders.
        appSettingsViewModel.getFollowList(telPhone, pageNumber, orderFollow, "", rows);
    }

    @SuppressLint("SetTextI18n")
    private void updateCustomerInfo() {
        if (currentCustomer == null) return;

        String id = currentCustomer.getId();
        String name = currentCustomer.getName();
        String phone = currentCustomer.getTelphone();
        String addTime = currentCustomer.getAddTime();

        // 通话与跟进次数
        String callTime = currentCustomer.getCallCount();
        String followTime = currentCustomer.getFollowCount();

        String customerRemark = currentCustomer.getDescription();
        // The masked number is used only for display, while copy and dial read the raw number from
        // currentCustomer.
        String phoneEncrypt = SPUtils.encryptPhoneMiddleFour(phone);

        // Each missing value is shown as a placeholder text instead of a blank.
        binding.tvId.setText(TextUtils.isEmpty(id) ? "暂无数据" : "ID:  " + id);
        binding.tvAddTime.setText(TextUtils.isEmpty(addTime) ? "暂无数据" : addTime);
        binding.tvAddCreateTime.setText(TextUtils.isEmpty(addTime) ? "暂无数据" : addTime);
        binding.tvCallTimes.setText(TextUtils.isEmpty(callTime) ? "暂无数据" : callTime);
        binding.tvFollowTimes.setText(TextUtils.isEmpty(followTime) ? "暂无数据" : followTime);
        binding.tvCustomerRemark.setText(TextUtils.isEmpty(customerRemark) ? "" : customerRemark);

        if (!TextUtils.isEmpty(name)) {
            // The phone view is made visible only in this branch, so when the name is empty its
            // visibility is left as it was.
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvPhone.setVisibility(View.VISIBLE);
            binding.tvName.setText(name);
            binding.tvName.setTypeface(Typeface.DEFAULT_BOLD);
        } else
            binding.tvName.setVisibility(View.GONE);


        // 号码加密
        binding.tvPhone.setText(TextUtils.isEmpty(phone) ? "暂无数据" : phoneEncrypt);
        binding.tvLxdh.setText(TextUtils.isEmpty(phone) ? "暂无数据" : phoneEncrypt);
    }

    private void updateNavButtonState() {
        // With fewer than two customers both buttons are hidden, and the early return also skips
        // the next-page check.
        if (customerList.size() <= 1) {
            binding.ryPrevious.setVisibility(View.GONE);
            binding.ryNext.setVisibility(View.GONE);
            return;
        } else {
            binding.ryPrevious.setVisibility(View.VISIBLE);
            binding.ryNext.setVisibility(View.VISIBLE);
        }

        // The buttons stay visible at either end but are disabled and faded to 0.3 alpha.
        boolean hasPrevious = currentPosition > 0;
        boolean hasNext = currentPosition < customerList.size() - 1;

        binding.ryPrevious.setEnabled(hasPrevious);
        binding.ryPrevious.setAlpha(hasPrevious ? 1.0f : 0.3f);
        binding.ryNext.setEnabled(hasNext);
        binding.ryNext.setAlpha(hasNext ? 1.0f : 0.3f);

        // 当接近列表末尾时，加载更多数据
        if (currentPosition >= customerList.size() - 3) {
            loadMoreNavigationData();
        }
    }

    private void switchCustomer(int newPosition) {
        // Out-of-range targets are ignored, so pressing a button at either end does nothing even
        // if the button was not disabled.
        if (newPosition < 0 || newPosition >= customerList.size()) return;
        currentPosition = newPosition;
        currentCustomerId = customerList.get(newPosition).getId();

        // 清空当前数据
        callList.clear();
        followList.clear();
        callAdapter.notifyDataSetChanged();
        followAdapter.notifyDataSetChanged();

        appSettingsViewModel.getCustomerDetail(currentCustomerId);
        // The buttons update immediately from the new position, before the detail result returns.
        updateNavButtonState();
    }

    private void toPrev() {
        switchCustomer(currentPosition - 1);
    }

    private void toNext() {
        switchCustomer(currentPosition + 1);
    }

    private void initListener() {
        // 返回按钮
        binding.ryReturn.setOnClickListener(v -> {
            // The back event carries the id of the customer last shown, which may differ from the
            // one the screen was opened with.
            CustomerDetailBackEvent backEvent = new CustomerDetailBackEvent(currentCustomerId);
            EventBus.getDefault().post(backEvent);
            finish();
        });

        // 上一条
        binding.ryPrevious.setOnClickListener(v -> toPrev());
        // 下一条
        binding.ryNext.setOnClickListener(v -> toNext());

        // 编辑
        binding.ryEdit.setOnClickListener(v -> {
            Intent intent = new Intent(this, CustomerInfoEditActivity.class);
            // The current customer is passed as is, so it is null if the detail has not arrived
            // yet.
            intent.putExtra("mTaskItemBean", currentCustomer);
            startActivity(intent);
        });

        // 复制电话
        binding.ryCopy.setOnClickListener(v -> {
            String phone = currentCustomer == null ? null : currentCustomer.getTelphone();
            if (!TextUtils.isEmpty(phone)) {
                SPUtils.copyToClipboard(this, phone);
                Toast.makeText(this, "已复制：" + phone, Toast.LENGTH_SHORT).show();
            }
        });

        // 微信操作
        binding.ryWx.setOnClickListener(v -> {
            // The phone number is copied, when present, so it can be pasted after the external app
            // opens; the app is opened even without a number.
            String phone = currentCustomer == null ? null : currentCustomer.getTelphone();
            if (!TextUtils.isEmpty(phone)) {
                SPUtils.copyToClipboard(this, phone);
            }
            openWeChat();
        });

        // 打电话
        binding.ryCall.setOnClickListener(v -> requestCallPermission());

        // 跟进 / 回访（可编辑）
        binding.ryFollowUp.setOnClickListener(v -> {
            if (currentCustomer == null) return;
            // Builds a follow item from the customer's current fields, including the next follow
            // time, and opens it as editable.
            FollowListBean.FollowItemBean data = new FollowListBean.FollowItemBean();
            data.setId(currentCustomer.getId());
            data.setUserid(currentCustomer.getUserid());
            data.setTelphone(currentCustomer.getTelphone());
            data.setName(currentCustomer.getName());
            data.setFollowTime(currentCustomer.getNextFollowTime());
            data.setCallResult(currentCustomer.getCallResult());
            data.setTagName(currentCustomer.getTagName());
            data.setFollowContent(currentCustomer.getFollowContent());


            Intent intent = new Intent(this, CustomFollowRecordsDetailsActivity.class);
            intent.putExtra("followItemBean", data);
            intent.putExtra("isEditable", true);
            startActivity(intent);
        });

        // 删除
        binding.ryDelete.setOnClickListener(v -> new DialogUtil(this, "提示", "是否删除？", "取消", "确定").setOnListener(new DialogUtil.OnListener() {
            @Override
            public void onPositive() {
                if (currentCustomer == null) return;
                List<String> data = new ArrayList<>();
                data.add(currentCustomer.getId());
                // The current position is sent along with the id, and the ViewModel echoes it back
                // through taskDelResult.
                appSettingsViewModel.del(data, currentPosition);
            }

            @Override
            public void onNegative() {

            }
        }).show());

        // 通话排序
        binding.ryCallSort.setOnClickListener(v -> {
            // Flipping one sort order reloads both lists, because loadCallAndFollowList always
            // requests the two together.
            isAscCall = !isAscCall;
            orderCall = isAscCall ? "asc" : "desc";
            binding.ivCallSort.setBackgroundResource(isAscCall ? R.mipmap.icon_asc_up : R.mipmap.icon_desc_down);
            loadCallAndFollowList();
        });

        // 跟进排序
        binding.ryFollowSort.setOnClickListener(v -> {
            isAscFollow = !isAscFollow;
            orderFollow = isAscFollow ? "asc" : "desc";
            binding.ivFollowSort.setBackgroundResource(isAscFollow ? R.mipmap.icon_asc_up : R.mipmap.icon_desc_down);
            loadCallAndFollowList();
        });

        // 更多跳转
        binding.lyCallMore.setOnClickListener(v -> {
            if (currentCustomer == null) return;
            Intent intent = new Intent(this, CustomCallHistoryActivity.class);
            intent.putExtra("telPhone", currentCustomer.getTelphone());
            startActivity(intent);
        });

        binding.lyFollowMore.setOnClickListener(v -> {
            if (currentCustomer == null) return;
            Intent intent = new Intent(this, CustomFollowRecordsActivity.class);
            intent.putExtra("telPhone", currentCustomer.getTelphone());
            startActivity(intent);
        });

        // 跟进 / 回访（不可编辑）
        followAdapter.setOnItemClickListener((adapter, v, position) -> {
            FollowListBean.FollowItemBean data = followAdapter.getItem(position);

            Intent intent = new Intent(this, CustomFollowRecordsDetailsActivity.class);
            intent.putExtra("followItemBean", data);
            intent.putExtra("isEditable", false);
            startActivity(intent);
        });
    }

    private void requestCallPermission() {
        XXPermissions.with(this)
                .permission(PermissionLists.getCallPhonePermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList) {
                        // The call proceeds only when every requested permission was granted; a
                        // partial denial does nothing.
                        if (deniedList.isEmpty()) {
                            if (currentCustomer != null && !TextUtils.isEmpty(currentCustomer.getTelphone())) {
                                // 增加通话次数
                                appSettingsViewModel.updateCallTimes(currentCustomer);

                                // 创建通话记录并触发拨号
                                DataDialoutRecord dataDialoutRecord = new DataDialoutRecord();
                                dataDialoutRecord.setTelphone(currentCustomer.getTelphone());
                                // The customer id is set only when it is non-blank and is parsed
                                // as an int.
                                if (currentCustomer.getId() != null && !currentCustomer.getId().trim().isEmpty()) {
                                    dataDialoutRecord.setCusid(Integer.parseInt(currentCustomer.getId()));
                                }

                                dataDialoutRecord.setCusmemo(currentCustomer.getCustomerguid());
                                dataDialoutRecord.setCallType("呼出");
                                dataDialoutRecord.setDatasource("客户详情");

                                // The dialing itself is delegated to the MainActivity instance,
                                // using the record built above.
                                MainActivity.getInstance().dialoutBlack(CustomerDetailsActivity.this, dataDialoutRecord);
                            }
                        }
                    }
                });
    }

    /**
     * 打开微信
     */
    private void openWeChat() {
        try {
            // 检查是否已安装微信
            getPackageManager().getPackageInfo("com.tencent.mm", 0);

            // 创建 Intent 打开微信
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI"));
            // The NEW_TASK flag starts the external launcher activity in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any other failure, such as a missing launcher activity, shows a generic toast
            // instead.
            Toast.makeText(this, "无法打开微信", Toast.LENGTH_SHORT).show();
        }
    }

    // EventBus 监听方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowSuccess(FollowSuccessEvent event) {
        // The detail reload re-requests both record lists when it arrives, and the direct call
        // below also requests them immediately.
        if (currentCustomer != null) {
            // 重新加载客户详情和跟进记录
            appSettingsViewModel.getCustomerDetail(currentCustomer.getId());
        }
        // 刷新通话与跟进记录列表
        loadCallAndFollowList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSuccess(UpdateSuccessEvent event) {
        // Only the detail is reloaded here; its observer then refreshes the header and both record
        // lists.
        if (currentCustomer != null) {
            // 重新加载客户详情
            appSettingsViewModel.getCustomerDetail(currentCustomer.getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the registration in onCreate so the destroyed activity stops
        // receiving events.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
