/*
 * Shows one follow-up record passed in the launching Intent's extras, lets the user pick one
 * customer tag and one call result from three-column grids, lets them edit the note, and submits
 * the choice through AppSettingsViewModel. The tag and call-result options come from
 * MyApplication's static lists, or from built-in defaults, and the record's saved values are
 * matched by name to preselect cells. The order in onCreate matters: views must be bound before
 * initData writes into them, and both option lists and both selections must be ready before
 * setupRecyclerViews builds the adapters. When the view model reports the follow-up result, the
 * screen posts FollowSuccessEvent on EventBus and closes. In read-only mode the grid taps are not
 * wired and handleSubmit returns at once.
 */
package com.midevio.phonemannager.ui.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityCustomFollowRecordsDetailsBinding;
import com.midevio.phonemannager.entity.FollowListBean;
import com.midevio.phonemannager.ui.main.adapter.FollowResultAdapter;
import com.midevio.phonemannager.ui.main.adapter.UserTagAdapter;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.ui.main.model.CallResultBean;
import com.midevio.phonemannager.ui.main.model.CustomerTagBean;
import com.midevio.phonemannager.util.GridSpacingItemDecoration;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.SystemUtil;
import com.midevio.phonemannager.util.ToastUtils;
import com.midevio.phonemannager.util.event.FollowSuccessEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 回访记录详情页面
 * 功能：展示回访记录详细信息，并支持编辑客户标签、呼叫结果和跟进内容
 * 布局：activity_custom_follow_records_details.xml
 */
public class CustomFollowRecordsDetailsActivity extends BaseActivity {

    // 常量定义
    private static final String[] DEFAULT_CUSTOMER_TAGS = {"有效客户", "无效客户"};
    /**
     * Fallback option names, used when MyApplication.followTagList or callTagList is null or
     * empty; each name becomes one grid cell.
     */
    private static final String[] DEFAULT_CALL_RESULTS = {"空号", "已停机", "已关机", "已接通", "无法接通"};

    private ActivityCustomFollowRecordsDetailsBinding binding; // 视图绑定类
    private final String TAG = CustomFollowRecordsDetailsActivity.class.getSimpleName(); // 日志标签

    // UI组件
    private RelativeLayout ry_return;                    // 返回按钮
    private TextView tv_add_time, tv_name, tv_id;        // 显示客户信息和时间
    private EditText et_follow_content;                 // 跟进内容编辑
    private RecyclerView rv_customer_tag, rv_call_result; // 客户标签和呼叫结果列表
    private RelativeLayout ry_submit;                    // 提交按钮
    private ImageView iv_head;                          // 客户头像

    // 数据相关
    private AppSettingsViewModel appSettingsViewModel;          // 回访客户数据ViewModel
    /**
     * Stays null when the Intent has no extras or no "followItemBean"; then no text is filled in
     * and nothing is preselected, but the value is still handed to followCustomer on submit.
     */
    private FollowListBean.FollowItemBean mFollowItemBean = null;  // 回访记录项
    private final List<CustomerTagBean> customerTagList = new ArrayList<>();   // 客户标签列表
    private final List<CallResultBean> callResultBeanList = new ArrayList<>();  // 呼叫结果列表
    /**
     * Holds the very element from customerTagList, so setupRecyclerViews can find its index with
     * indexOf; it is null until a saved tag matches or the user taps one, and handleSubmit stops
     * while it is null.
     */
    private CustomerTagBean mCustomerTagBean = null;            // 当前选中的客户标签
    /**
     * Follows the same rules as mCustomerTagBean, but against callResultBeanList.
     */
    private CallResultBean mCallResultBean = null;              // 当前选中的呼叫结果
    /**
     * Written only in handleSubmit, from the trimmed edit text.
     */
    private String followContent = "";                          // 跟进内容
    /**
     * Stays true unless the extras carry "isEditable" set to false; setupEditState,
     * setupRecyclerViews and handleSubmit read it.
     */
    private boolean isEditable = true;                          // 是否可编辑状态

    // Adapter
    private UserTagAdapter userTagAdapter;      // 客户标签适配器
    private FollowResultAdapter followResultAdapter; // 呼叫结果适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化视图绑定
        binding = ActivityCustomFollowRecordsDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 初始化ViewModel
        initViewModel();
        // 初始化视图组件
        initViews();
        // 初始化数据
        initData();
        // 设置RecyclerView
        setupRecyclerViews();
        // 设置监听器
        setupListeners();
        // 观察ViewModel数据
        observeViewModel();
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // getSetting is only started here; this class does not observe its result.
        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        // 加载设置数据
        appSettingsViewModel.getSetting();
    }

    /**
     * 初始化视图组件
     */
    private void initViews() {
        // Must run before initData, because displayFollowItemData and setupEditState write into
        // these fields.
        ry_return = binding.ryReturn;
        iv_head = binding.ivHead;
        tv_name = binding.tvName;
        tv_id = binding.tvId;
        tv_add_time = binding.tvAddTime;
        rv_customer_tag = binding.rvCustomerTag;
        rv_call_result = binding.rvCallResult;
        et_follow_content = binding.etFollowContent;
        ry_submit = binding.rySubmit;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 从Intent获取回访记录数据和可编辑状态
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getSerializable returns null when the key is missing, which leaves the record unset.
            mFollowItemBean = (FollowListBean.FollowItemBean) bundle.getSerializable("followItemBean");
            // Read-only callers pass false; a missing key keeps the screen editable.
            isEditable = bundle.getBoolean("isEditable", true); // 默认可编辑
            
            if (mFollowItemBean != null) {
                // Runs before the option lists are built, because it only touches the text views
                // and the edit state.
                displayFollowItemData();
            }
        }

        // 初始化标签和呼叫结果数据
        loadCustomerTagData();
        // Tags load before calls, but both run before setupRecyclerViews, which marks the
        // preselected items in the adapters it creates.
        loadCallResultData();
    }

    /**
     * 显示回访记录数据
     */
    private void displayFollowItemData() {
        // 显示客户电话号码（使用中间4位加密）
        String phone = SPUtils.encryptPhoneMiddleFour(mFollowItemBean.getTelphone());
        // Shows the placeholder when the masked text comes back empty.
        setTextOrPlaceholder(tv_name, phone, "暂无数据");

        // 显示ID
        setTextOrPlaceholder(tv_id, "ID:  " + mFollowItemBean.getId(), "暂无数据");

        // 显示上次联系时间
        String time = TextUtils.isEmpty(mFollowItemBean.getFollowTime()) 
                ? "未联系" 
                : mFollowItemBean.getFollowTime();
        // An empty or null follow time is replaced after the prefix, so a null time shows "上次联系时间:
        // 未联系".
        tv_add_time.setText("上次联系时间: " + time);

        // 设置跟进内容
        setTextOrPlaceholder(et_follow_content, mFollowItemBean.getFollowContent(), "");

        // 根据编辑状态设置UI
        setupEditState();
    }

    /**
     * 设置文本或占位符
     */
    private void setTextOrPlaceholder(TextView textView, String value, String placeholder) {
        // TextUtils.isEmpty treats null and "" alike, so both of them show the placeholder.
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value);
        } else {
            textView.setText(placeholder);
        }
    }

    /**
     * 设置文本或占位符（EditText版本）
     */
    private void setTextOrPlaceholder(EditText editText, String value, String placeholder) {
        // An EditText argument binds to this overload because it is the more specific type; it
        // behaves the same as the TextView version.
        if (!TextUtils.isEmpty(value)) {
            editText.setText(value);
        } else {
            editText.setText(placeholder);
        }
    }

    /**
     * 根据编辑状态设置UI
     */
    private void setupEditState() {
        // 设置跟进内容编辑框的可编辑性
        et_follow_content.setEnabled(isEditable);
        // The focus flags are cleared along with the enabled state, so a read-only record cannot
        // take keyboard focus.
        et_follow_content.setFocusable(isEditable);
        et_follow_content.setFocusableInTouchMode(isEditable);
        
        // 设置提交按钮的可见性
        ry_submit.setVisibility(isEditable ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载客户标签数据
     */
    private void loadCustomerTagData() {
        // Clearing first lets the method run again without duplicating cells.
        customerTagList.clear();
        
        // 从MyApplication获取标签数据，如果为空则使用默认数据
        List<String> tagNames = MyApplication.followTagList != null && !MyApplication.followTagList.isEmpty()
                ? MyApplication.followTagList
                : Arrays.asList(DEFAULT_CUSTOMER_TAGS);

        // 转换为CustomerTagBean列表
        for (String tagName : tagNames) {
            // Null or empty names are dropped, so grid positions can differ from the source
            // indexes; for example, ["A", "", "B"] gives two cells, with "B" at position 1.
            if (!TextUtils.isEmpty(tagName)) {
                CustomerTagBean tagBean = new CustomerTagBean();
                tagBean.setName(tagName);
                customerTagList.add(tagBean);
            }
        }

        // 如果有回访记录的tagName，预选对应的标签
        if (mFollowItemBean != null && !TextUtils.isEmpty(mFollowItemBean.getTagName())) {
            // Called from initData, where userTagAdapter is still null. Only mCustomerTagBean is
            // set here; setupRecyclerViews marks it in the adapter.
            selectCustomerTagByName(mFollowItemBean.getTagName());
        }
    }

    /**
     * 加载呼叫结果数据
     */
    private void loadCallResultData() {
        callResultBeanList.clear();
        
        // 从MyApplication获取呼叫结果数据，如果为空则使用默认数据
        List<String> callResultNames = MyApplication.callTagList != null && !MyApplication.callTagList.isEmpty()
                ? MyApplication.callTagList
                : Arrays.asList(DEFAULT_CALL_RESULTS);

        // 转换为CallResultBean列表
        for (String resultName : callResultNames) {
            // As with the tags, null or empty names are skipped.
            if (!TextUtils.isEmpty(resultName)) {
                CallResultBean resultBean = new CallResultBean();
                resultBean.setName(resultName);
                callResultBeanList.add(resultBean);
            }
        }

        // 如果有回访记录的callResult，预选对应的呼叫结果
        if (mFollowItemBean != null && !TextUtils.isEmpty(mFollowItemBean.getCallResult())) {
            // Here too only mCallResultBean is set, because followResultAdapter is still null; a
            // saved value that matches no name leaves nothing selected.
            selectCallResultByName(mFollowItemBean.getCallResult());
        }
    }

    /**
     * 根据名称选择客户标签
     */
    private void selectCustomerTagByName(String tagName) {
        for (int i = 0; i < customerTagList.size(); i++) {
            // The comparison is exact, and the loop breaks on the first hit, so among duplicate
            // names the earlier cell is selected.
            if (tagName.equals(customerTagList.get(i).getName())) {
                mCustomerTagBean = customerTagList.get(i);
                // The adapter is null during loading from initData; it is non-null only if this
                // runs after setupRecyclerViews.
                if (userTagAdapter != null) {
                    userTagAdapter.changeSelected(i);
                }
                break;
            }
        }
    }

    /**
     * 根据名称选择呼叫结果
     */
    private void selectCallResultByName(String resultName) {
        for (int i = 0; i < callResultBeanList.size(); i++) {
            if (resultName.equals(callResultBeanList.get(i).getName())) {
                mCallResultBean = callResultBeanList.get(i);
                if (followResultAdapter != null) {
                    followResultAdapter.changeSelected(i);
                }
                break;
            }
        }
    }

    /**
     * 设置RecyclerView
     */
    private void setupRecyclerViews() {
        // 设置标签列表
        setupRecyclerView(rv_customer_tag, customerTagList, true);
        // 设置呼叫结果列表
        setupRecyclerView(rv_call_result, callResultBeanList, true);

        // 设置适配器
        userTagAdapter = new UserTagAdapter(customerTagList);
        // Adapters are built only after both lists are filled, so they receive the final data
        // and the preselected items (-1, nothing, when none).
        userTagAdapter.changeSelected(customerTagList.indexOf(mCustomerTagBean));
        rv_customer_tag.setAdapter(userTagAdapter);

        followResultAdapter = new FollowResultAdapter(callResultBeanList);
        // With the default list and a saved result of "已接通", indexOf gives 3, so the fourth cell
        // is marked.
        followResultAdapter.changeSelected(callResultBeanList.indexOf(mCallResultBean));
        rv_call_result.setAdapter(followResultAdapter);

        // 只有在可编辑状态下才设置点击监听器
        if (isEditable) {
            // Without listeners, the preselected cells in read-only mode cannot be changed.
            setupAdapterListeners();
        }
    }

    /**
     * 设置单个RecyclerView
     */
    private <T> void setupRecyclerView(RecyclerView recyclerView, List<T> dataList, boolean nestedScrollingEnabled) {
        // An empty list hides the grid and skips the layout manager and decoration; with the
        // fallback, a list is empty only if every source name is null or empty.
        if (dataList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // Three cells per row, so the five default call results fill one row plus two cells of
            // the next.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            // Added once per RecyclerView, because this runs once per screen; a further call would
            // stack a second decoration.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 0, true));

            // 优化性能
            if (nestedScrollingEnabled) {
                // Both callers pass true, so the grid does not scroll on its own inside the page,
                // and its size is treated as fixed when items change.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setHasFixedSize(true);
            }
        }
    }

    /**
     * 设置适配器监听器
     */
    private void setupAdapterListeners() {
        // 客户标签选择监听
        userTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Updates the highlight first and then stores the same list element, which keeps
                // the adapter's selection and mCustomerTagBean in step.
                userTagAdapter.changeSelected(position);
                mCustomerTagBean = (CustomerTagBean) userTagAdapter.getItem(position);
            }
        });

        // 呼叫结果选择监听
        followResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Same pattern for the call result: the highlight is updated first, then
                // mCallResultBean is stored.
                followResultAdapter.changeSelected(position);
                mCallResultBean = (CallResultBean) followResultAdapter.getItem(position);
            }
        });
    }

    /**
     * 设置点击事件监听
     */
    private void setupListeners() {
        // 返回按钮
        ry_return.setOnClickListener(v -> finish());

        // 提交按钮
        ry_submit.setOnClickListener(v -> handleSubmit());
    }

    /**
     * 处理提交操作
     */
    private void handleSubmit() {
        if (!isEditable) {
            return; // 不可编辑状态下不处理提交
        }
        
        // 验证客户标签
        if (mCustomerTagBean == null) {
            // The tag is checked before the call result, so when both are missing only the tag
            // prompt appears.
            ToastUtils.show("请选择客户标签");
            return;
        }
        
        // 验证呼叫结果
        if (mCallResultBean == null) {
            ToastUtils.show("请选择呼叫结果");
            return;
        }
        
        // 获取跟进内容
        followContent = et_follow_content.getText().toString().trim();
        
        // 隐藏软键盘
        SystemUtil.onHideInputMethod(this);
        
        // 提交回访记录
        String tagName = mCustomerTagBean.getName();
        String callResult = mCallResultBean.getName();
        
        // Sends the option names, not positions; an empty note is sent as "". The reply comes back
        // through getFollowCustomerResult in observeViewModel.
        appSettingsViewModel.followCustomer(mFollowItemBean, tagName, callResult, followContent);
    }

    /**
     * 观察ViewModel数据
     */
    private void observeViewModel() {
        // 观察回访客户更新结果
        appSettingsViewModel.getFollowCustomerResult().observe(this, o -> {
            // 发送回访成功事件，通知列表页面刷新
            EventBus.getDefault().post(new FollowSuccessEvent());
            
            // The emitted value is not inspected, so any value posted to this LiveData, null
            // included, is handled as success.
            ToastUtils.show("操作成功");
            // The event is posted before finish, so subscribed list screens refresh while this one
            // closes.
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding reference after super.onDestroy; the view fields copied in initViews
        // still point at the views.
        binding = null;
    }
}
