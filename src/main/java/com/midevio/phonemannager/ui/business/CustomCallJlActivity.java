/*
 * Shows one filtered list of call logs, chosen by the "title" extra, with pull-to-refresh, a count
 * header and an empty-state view. initData fills the list from the local database only when
 * MainActivity reports the account as overdue. It keeps each record whose JSON call type and
 * stored duration match the title, then notifies the adapter and toggles the empty view. Row
 * callbacks either dial a number after a phone-call permission check, copy a number to the
 * clipboard, or copy it and launch an external messaging app. The list instance is owned here and
 * handed to PhoneLogAdapter, so each change is followed by notifyDataSetChanged.
 */
package com.midevio.phonemannager.ui.business;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.dao.entity.DataDialoutRecord;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.PhoneLog;
import com.midevio.phonemannager.databinding.ActivityCallJlBinding;
import com.midevio.phonemannager.network.CallRecord;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.adapter.PhoneLogAdapter;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.util.DateUtils;
import com.midevio.phonemannager.util.DividerItemDecoration;
import com.midevio.phonemannager.util.SPUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomCallJlActivity extends BaseActivity {
    private final String TAG = CustomCallJlActivity.class.getSimpleName();
    private ActivityCallJlBinding binding;

    private TextView tv_title; // 标题
    private RecyclerView mRecyclerView;
    private ConstraintLayout ly_empty_state; // 空数据显示
    /**
     * Same instance given to PhoneLogAdapter; initData clears and refills it in place instead of
     * replacing it, so the adapter keeps seeing the current rows.
     */
    private List<PhoneLog> list;

    private AppSettingsViewModel appSettingsViewModel;
    private SmartRefreshLayout refreshLayout;//下拉刷新
    private int pageNumber = 1;
    /**
     * Selects both the filter in initData and the count prefix; it is compared against fixed
     * titles, so a title matching none of them yields an empty list.
     */
    private String title = "";
    private PhoneLogAdapter phoneLogAdapter;

    private DbController dbController;

    private RelativeLayout ry_return;

    private RelativeLayout ry_top; // 页面顶部区域
    private TextView tv_time; // 时间
    private TextView tv_num; // 条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallJlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        tv_title = binding.tvTitle;
        mRecyclerView = binding.mRecyclerView;
        ly_empty_state = binding.lyEmptyState;
        ry_return = binding.ryReturn;
        ry_top = binding.ryTop;
        tv_time = binding.tvTime;
        tv_num = binding.tvNum;

        // 接收参数
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
            // The header keeps its layout text when the extra is missing or empty.
            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
            }
        }

        // 时间
        String currentDate = SPUtils.getCurrentDate();
        if (!TextUtils.isEmpty(currentDate)) {
            tv_time.setText(currentDate);
        }

        // 初始化 ViewModel
        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        appSettingsViewModel.getSetting();

        refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(this)); // 使用默认的ClassicsHeader
        refreshLayout.setRefreshFooter(new ClassicsFooter(this)); // 使用默认的ClassicsFooter

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(R.color.color_BAB7F9, 1);
        mRecyclerView.addItemDecoration(itemDecoration);

        list = new ArrayList<>();
        phoneLogAdapter = new PhoneLogAdapter(list, title, new PhoneLogAdapter.OnItemClickListener() {
            @Override
            public void onPhoneClick(View view, PhoneLog bean, int position) {
                Log.d("", "hjw_xphone1===============");
                // Dialing happens only inside the permission result; if any permission is denied,
                // the callback returns before a dial record is built.
                XXPermissions.with(CustomCallJlActivity.this)
                        .permission(PermissionLists.getCallPhonePermission()) // 请求电话权限
                        .request(new OnPermissionCallback() { // 回调接口
                            @Override
                            public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
                                // 如果被拒绝权限则执行此方法
                                if (!deniedList.isEmpty()) {
                                    // 判断请求失败的权限是否被用户勾选了不再询问的选项
                                    XXPermissions.isDoNotAskAgainPermissions(CustomCallJlActivity.this, deniedList);
                                    return;
                                }
                                try {
                                    // 拨打电话
                                    if (!TextUtils.isEmpty(bean.getPhoneNumber())) {
                                        // 打开拨号盘
                                        DataDialoutRecord dataDialoutRecord = new DataDialoutRecord();
                                        dataDialoutRecord.setTelphone(bean.getPhoneNumber());
                                        dataDialoutRecord.setCallType("呼出");
                                        dataDialoutRecord.setDatasource("通话记录");
                                        MainActivity.getInstance().dialoutBlack(CustomCallJlActivity.this, dataDialoutRecord);
                                    }
                                } catch (SecurityException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }

            @Override
            public void onCopyClick(View view, PhoneLog bean, int position) {
                Log.d("", "hjw_xphone2===============");
                String phoneNumber = bean.getPhoneNumber();
                // An empty number neither copies nor shows the toast.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // 实现复制到粘贴板的逻辑
                    SPUtils.copyToClipboard(CustomCallJlActivity.this, phoneNumber);
                    Toast.makeText(CustomCallJlActivity.this, "已复制到剪贴板：" + phoneNumber, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onWxClick(View view, PhoneLog bean, int position) {
                Log.d("", "hjw_xphone3===============");
                String phoneNumber = bean.getPhoneNumber();
                // Copying is skipped for an empty number, but the app launch below still runs
                // either way.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // 实现复制到粘贴板的逻辑
                    SPUtils.copyToClipboard(CustomCallJlActivity.this, phoneNumber);
                }
                // 检查微信的逻辑
                checkAndOpenWeChat();
            }
        });
        mRecyclerView.setAdapter(phoneLogAdapter);

        // Must be set before the initData call at the end of onCreate, which queries through it.
        dbController = DbController.getInstance(CustomCallJlActivity.this);

        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // initData runs synchronously on the main thread, so the refresh can be finished right
            // after it with the list already reloaded.
            initData();
            refreshLayout.finishRefresh();//传入false表示刷新失败
        });

        // The whole list comes from one query, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        listener();
        // First load; it runs after the adapter, database controller and listeners exist.
        initData();
    }

    private void listener() {
        ry_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 根据列表数据是否为空，来显示隐藏空布局
     */
    private void toggleEmptyView() {
        // An empty list hides the refresh layout and the top bar holding the time and count,
        // showing only the empty-state layout; this also hides tv_num, which initData leaves
        // unchanged when nothing matched.
        if (list.isEmpty()) {
            binding.refreshLayout.setVisibility(View.GONE);
            ly_empty_state.setVisibility(View.VISIBLE);
            ry_top.setVisibility(View.GONE);
        } else {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            ly_empty_state.setVisibility(View.GONE);
            ry_top.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // Cleared first so that every path, including the non-overdue one, ends with an empty or
        // freshly filled list before the adapter is notified.
        list.clear();
        // Only this branch loads rows; otherwise the list stays empty and the empty view shows.
        if (MainActivity.getInstance().isOverdue()) {
            // 客户账号已过期 使用本地查询
            long currentDayStartTime = DateUtils.getCurrentDayStartTime();
            long currentDayEndTime = DateUtils.getCurrentDayEndTime();

            // The query covers the window between the two DateUtils bounds; a null or empty result
            // leaves the list empty.
            List<PhoneLog> phoneLogs = dbController.searchAllByDate(currentDayStartTime, currentDayEndTime);

            if (phoneLogs != null && !phoneLogs.isEmpty()) {
                for (PhoneLog phoneLog : phoneLogs) {
                    // Rows without JSON content are skipped, because the call type used for
                    // filtering comes only from the parsed CallRecord.
                    if (!TextUtils.isEmpty(phoneLog.getJsonContent())) {
                        // 转换成 CallRecord
                        Gson gson = new Gson();
                        CallRecord callRecord = gson.fromJson(phoneLog.getJsonContent(), CallRecord.class);

                        // Call type is read from the JSON while duration comes from the PhoneLog
                        // itself; for example, an outgoing record with duration 12 is kept under
                        // "呼出接通" and dropped under "呼出未接", which needs duration 0.
                        boolean shouldAdd = false;
                        if (title.equals("通话列表")) {
                            shouldAdd = true;
                        } else if (title.equals("呼入列表") && callRecord.getCallType().equals("呼入")) {
                            shouldAdd = true;
                        } else if (title.equals("呼出列表") && callRecord.getCallType().equals("呼出")) {
                            shouldAdd = true;
                        } else if (title.equals("未接列表") && callRecord.getCallType().equals("未接")) {
                            shouldAdd = true;
                        } else if (title.equals("呼出接通") && callRecord.getCallType().equals("呼出") && phoneLog.getCallDuration() > 0) {
                            shouldAdd = true;
                        } else if (title.equals("呼出未接") && callRecord.getCallType().equals("呼出") && phoneLog.getCallDuration() == 0) {
                            shouldAdd = true;
                        }

                        if (shouldAdd) {
                            list.add(phoneLog);
                        }
                    }
                }

                // 设置 num
                if (!list.isEmpty()) {
                    // The prefix follows the title, so three matches under "呼入列表" display "呼入记录:
                    // 3条".
                    String prefix = "";
                    if (title.equals("通话列表")) {
                        prefix = "通话记录: ";
                    } else if (title.equals("呼入列表")) {
                        prefix = "呼入记录: ";
                    } else if (title.equals("呼出列表")) {
                        prefix = "呼出记录: ";
                    } else if (title.equals("未接列表")) {
                        prefix = "未接记录: ";
                    } else if (title.equals("呼出接通")) {
                        prefix = "呼出接通数: ";
                    } else if (title.equals("呼出未接")) {
                        prefix = "呼出未接数: ";
                    }
                    tv_num.setText(prefix + list.size() + "条");
                }
            }
        } else {
            // 客户账号没有过期 后台查询暂未实现
            Log.w(TAG, "Not overdue: Implement network loading for " + title + " here.");
        }
        // Notifying and toggling run on every path, so the adapter and the visible layout match
        // the cleared or refilled list.
        phoneLogAdapter.notifyDataSetChanged();
        toggleEmptyView();
    }

    /**
     * Opens the external app through its hard-coded package and launcher activity, first checking
     * that the package is installed.
     */
    private void checkAndOpenWeChat() {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")); // 设置微信的包名和类名
        // Starts the external launcher activity in a new task instead of this app's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            // Throws NameNotFoundException when the package is absent, which skips startActivity
            // and leads to the install-prompt toast.
            packageManager.getPackageInfo("com.tencent.mm", 0);
            startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // 预防其他可能的异常
            e.printStackTrace();
            // Any other exception, such as ActivityNotFoundException when the launcher class
            // cannot be started, ends in this generic failure toast.
            Toast.makeText(this, "无法打开微信，请检查版本", Toast.LENGTH_SHORT).show();
        }
    }

}
