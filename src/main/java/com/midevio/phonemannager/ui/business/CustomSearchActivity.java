/*
 * Searches the task list by keyword with paged pull-to-refresh and load-more, and shows rows in
 * CustomAdapter whose buttons copy the phone number, open WeChat, delete, open details, dial, or
 * open a follow-up dialog. Every load goes through AppSettingsViewModel.getNewTaskList with the
 * shared pageNumber, keyWords and fixed sort settings. A single observer of getTaskListResult
 * merges each page into list and adjusts pageNumber and the no-more-data flag. Pull-to-refresh, a
 * search tap and a CustomerDetailBackEvent from EventBus all reset to page 1; the activity is
 * registered on EventBus in onCreate and unregistered in onDestroy.
 */
package com.midevio.phonemannager.ui.business;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.dao.entity.DataDialoutRecord;
import com.midevio.phonemannager.databinding.ActivityCustomSearchBinding;
import com.midevio.phonemannager.entity.TaskListBean;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.adapter.CustomAdapter;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.util.DialogUtil;
import com.midevio.phonemannager.util.FollowUpBottomDialog;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.ToastUtils;
import com.midevio.phonemannager.util.event.CustomerDetailBackEvent;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomSearchActivity extends BaseActivity {


    private ActivityCustomSearchBinding binding;

    private final String TAG = CustomSearchActivity.class.getSimpleName();

    private RelativeLayout ry_return, ry_clear, ry_search, ry_del;
    private EditText et_words;

    private SmartRefreshLayout refreshLayout;
    /**
     * Backs the adapter and the paging check: rows are appended in load order, and their count is
     * compared with the server total to stop load-more.
     */
    private List<TaskListBean.TaskItemBean> list;
    private CustomAdapter mAdapter;

    //搜索关键词
    private String keyWords = "";
    //搜索排序正序反序
    private String order = "desc";
    // 搜索的排序字段
    private String orderField = "addTime";
    /**
     * Page last requested; refresh, search and the detail-back event reset it to 1, load-more
     * pre-increments it, and the observer steps it back when paging ends or a later page fails.
     */
    private int pageNumber = 1;

    private AppSettingsViewModel appSettingsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCustomSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Stays registered until onDestroy, so onCustomerDetailBackEvent can fire while this
        // screen is in the back stack.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        // LiveData delivers only once the activity is started, so refreshLayout and mAdapter are
        // assigned before the first callback even though the observer is added before them.
        appSettingsViewModel.getTaskListResult().observe(this, taskListBean -> {
            // Both animations are stopped on every result, because the same LiveData answers
            // refresh and load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (taskListBean != null) {

                // Page 1 replaces the contents; later pages are appended.
                if (pageNumber <= 1) { //刷新
                    list.clear();
                    mAdapter.clearDate();
                }
                list.addAll(taskListBean.getRows());
                mAdapter.notifyDataSetChanged();

                // When every row is loaded, for example total 25 once page 3 brings list to 25,
                // pageNumber drops to 2 and load-more stays disabled until a refresh, search or
                // detail-back event re-enables it.
                if (taskListBean.getTotal() <= list.size()) {
                    pageNumber--;
                    refreshLayout.setNoMoreData(true);
                }
            } else if (pageNumber > 1) {
                // A failed load-more gives its page number back, so the next attempt asks for it again.
                pageNumber--;
            }
        });
        refreshLayout = binding.refreshLayout;
        ry_return = binding.ryReturn;
        ry_search = binding.rySearch;
        et_words = binding.etWords;
        ry_del = binding.ryDel;
        ry_clear = binding.ryClear;

        initData();
        listener();
    }

    private void initData() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        list = new ArrayList<>();
        // Each click gives the tapped view, its row bean and the position; the view id picks the
        // action.
        mAdapter = new CustomAdapter(list, (view, bean, pos) -> {
            switch (view.getId()) {
                case R.id.ry_wx://一键复制微信并唤起微信应用
                    String telphone = bean.getTelphone();
                    if (!TextUtils.isEmpty(telphone)) {
                        // Copies the phone number without a toast before trying WeChat; WeChat is
                        // opened even when the number is empty.
                        SPUtils.copyToClipboard(CustomSearchActivity.this, telphone);
                    }
                    checkAndOpenWeChat();
                    break;
                case R.id.ry_copy://一键复制电话号码
                    String phoneNumber = bean.getTelphone();
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        SPUtils.copyToClipboard(this, phoneNumber);
                        Toast.makeText(this, "已复制到剪贴板：" + phoneNumber, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.ry_delete://删除
                    new DialogUtil(CustomSearchActivity.this, "提示", "是否删除？", "取消", "确定").setOnListener(new DialogUtil.OnListener() {
                        @Override
                        public void onPositive() {
                            List<String> taskIds = new ArrayList<>();
                            taskIds.add(bean.getId());
                            // The id list holds only this row's id, and the row position is passed
                            // along with it.
                            appSettingsViewModel.del(taskIds, pos);
                        }

                        @Override
                        public void onNegative() {
                        }
                    }).show();

                    break;
                case R.id.item_custom: //跳到详情页面
                    Intent intent1 = new Intent(this, CustomerDetailsActivity.class);
                    Bundle bundle1 = new Bundle();
                    // The same bean is stored under both "bean" and "ben", together with its id
                    // and row position.
                    bundle1.putSerializable("bean", bean);
                    bundle1.putString("customer_id", bean.getId());
                    bundle1.putSerializable("ben", bean);
                    bundle1.putInt("position", pos);
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                    break;
                case R.id.ry_call://一键拨号
                    // Dials only when every requested permission is granted; on any denial the
                    // list goes to isDoNotAskAgainPermissions and no call is placed.
                    XXPermissions.with(this).permission(PermissionLists.getCallPhonePermission()).request(new OnPermissionCallback() {
                        @Override
                        public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
                            if (!deniedList.isEmpty()) { //有权限被拒绝时不拨号
                                XXPermissions.isDoNotAskAgainPermissions(CustomSearchActivity.this, deniedList);
                            } else {
                                try {
                                    if (!TextUtils.isEmpty(bean.getTelphone())) {
                                        // The call-count update is requested before dialing, and
                                        // only for a non-empty number.
                                        appSettingsViewModel.updateCallTimes(bean);
                                        // 拨号
                                        DataDialoutRecord record = new DataDialoutRecord();
                                        record.setTelphone(bean.getTelphone());
                                        // A null or blank id leaves cusid unset; otherwise the id
                                        // is parsed with Integer.parseInt.
                                        if (bean.getId() != null && !bean.getId().trim().isEmpty()) {
                                            record.setCusid(Integer.parseInt(bean.getId()));
                                        }
                                        record.setCusmemo(bean.getCustomerguid());
                                        record.setCallType("呼出");
                                        record.setDatasource("客户列表");
                                        // Dialing runs through the static MainActivity instance,
                                        // so that instance has to exist when a call is placed.
                                        MainActivity.getInstance().dialoutBlack(CustomSearchActivity.this, record);
                                    }
                                } catch (SecurityException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    break;
                case R.id.ry_follow_up: //打开回访弹窗
                    FollowUpBottomDialog dialog = new FollowUpBottomDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    dialog.setArguments(bundle);
                    // The dialog is dismissed first; then its status, call result and note go to
                    // followTask with the row's id and phone.
                    dialog.setOnListener((status, callResult, follow) -> {
                        dialog.dismiss();
                        appSettingsViewModel.followTask(bean.getId(), bean.getTelphone(), status, callResult, follow);
                    });
                    dialog.show(getSupportFragmentManager(), "followUpBottomDialog");

                    break;
            }
        });
        binding.mRecyclerView.setAdapter(mAdapter);

        // Clears list, resets to page 1 and re-enables load-more; when page 1 arrives, the
        // observer also clears the adapter.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // 刷新
            list.clear();
            pageNumber = 1;
            appSettingsViewModel.getNewTaskList(pageNumber, order, orderField, keyWords, "", "", "", "", "", "");
            refreshLayout1.setNoMoreData(false);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // 加载更多
            appSettingsViewModel.getNewTaskList(++pageNumber, order, orderField, keyWords, "", "", "", "", "", "");
        });

        // The first load uses the initial empty keyword and page 1.
        appSettingsViewModel.getNewTaskList(pageNumber, order, orderField, keyWords, "", "", "", "", "", "");
    }

    private void listener() {
        // 返回
        ry_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ry_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        ry_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // 搜索关键词
        ry_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // keyWords is overwritten before the check, so an empty search leaves "" in place
                // for later refreshes and load-more.
                keyWords = et_words.getText().toString().trim();
                if (TextUtils.isEmpty(keyWords)) {
                    ToastUtils.show("请输入关键词");
                } else {
                    list.clear();
                    // Same reset as a pull-to-refresh, but with the new keyword.
                    pageNumber = 1;
                    appSettingsViewModel.getNewTaskList(pageNumber, order, orderField, keyWords, "", "", "", "", "", "");
                    refreshLayout.setNoMoreData(false);
                }
            }
        });
    }


    private void checkAndOpenWeChat() {
        PackageManager pm = getPackageManager();
        Intent intent = new Intent();
        // An explicit component names WeChat's launcher activity by package and class; NEW_TASK
        // starts it in its own task.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            // 这里的 0 表示检查基本版本信息即可
            pm.getPackageInfo("com.tencent.mm", 0);
            // 1. 先验证再启动
            startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            // 2. 捕获“找不到应用”的明确异常
            Toast.makeText(CustomSearchActivity.this, "请先安装微信", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            // 3. 捕获其他未知异常（如权限问题）
            e.printStackTrace();
            // Any other failure from getPackageInfo or startActivity shows this fallback message.
            Toast.makeText(CustomSearchActivity.this, "无法打开微信，请检查版本", Toast.LENGTH_SHORT).show();
        }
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
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomerDetailBackEvent(CustomerDetailBackEvent event) {
        // Delivered on the main thread; it reloads page 1 with the current keyword and re-enables
        // load-more, like a pull-to-refresh.
        list.clear();
        pageNumber = 1;
        appSettingsViewModel.getNewTaskList(pageNumber, order, orderField, keyWords, "", "", "", "", "", "");
        refreshLayout.setNoMoreData(false);
    }
}
