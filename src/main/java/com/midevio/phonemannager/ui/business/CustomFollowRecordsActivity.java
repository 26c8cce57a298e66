/*
 * Lists the follow-up records for the number passed in as "telPhone", loading them page by page
 * through AppSettingsViewModel and showing them in FollowListAdapter. Refresh, load-more, the
 * initial load and a FollowSuccessEvent all call getFollowList with the current pageNumber. One
 * LiveData observer takes every result: it resets the list on a first page, appends otherwise, and
 * sets no-more-data once the collected rows reach the reported total. Tapping a row opens a
 * read-only detail screen. pageNumber is shared between the request callbacks and the observer,
 * which assumes it still holds the page whose result is arriving.
 */
package com.midevio.phonemannager.ui.business;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityCustomFollowRecordsBinding;
import com.midevio.phonemannager.entity.FollowListBean;
import com.midevio.phonemannager.ui.main.adapter.FollowListAdapter;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.util.DividerItemDecoration;
import com.midevio.phonemannager.util.event.FollowSuccessEvent;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomFollowRecordsActivity extends BaseActivity {
    private final String TAG = CustomFollowRecordsActivity.class.getSimpleName();
    private ActivityCustomFollowRecordsBinding binding;
    private AppSettingsViewModel appSettingsViewModel;
    private RelativeLayout ry_return;
    private RecyclerView mRecyclerView;
    private ConstraintLayout ly_empty_state; // 空数据显示

    private FollowListAdapter followListAdapter;
    /**
     * Shared with FollowListAdapter and changed in place; the observer clears it on a first page
     * and appends later pages.
     */
    private List<FollowListBean.FollowItemBean> list;
    private SmartRefreshLayout refreshLayout;//下拉刷新
    /**
     * Page last requested; the observer reads it to tell a first page from an appended one, and
     * steps it back when no further page exists.
     */
    private int pageNumber = 1;
    private String telPhone = "";

    /**
     * Page size, sort direction and sort field, sent unchanged with every request.
     */
    private String rows = "200";
    private String order = "desc";
    private String orderField = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomFollowRecordsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so follow-up events reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);

        ry_return = binding.ryReturn;
        mRecyclerView = binding.mRecyclerView;
        ly_empty_state = binding.lyEmptyState;

        // 接收参数
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Stays empty only when the intent carries no extras at all.
            telPhone = extras.getString("telPhone");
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
        followListAdapter = new FollowListAdapter(list, (view, followItemBean, nowPosition) -> {
            int id = view.getId();
            // Only taps reported with the item_custom id react; other ids do nothing.
            if (id == R.id.item_custom) {
                // 跳转到跟进详情（不可编辑）
                Intent intent = new Intent(this, CustomFollowRecordsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("followItemBean", followItemBean);
                // The detail screen receives the row object and a false isEditable flag, so it
                // opens read-only.
                bundle.putBoolean("isEditable", false);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(followListAdapter);

        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            appSettingsViewModel.getFollowList(telPhone, pageNumber, order, orderField, rows);
            // Resets the no-more-data state so load-more works again after a refresh.
            refreshLayout.setNoMoreData(false);
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; the observer undoes this on a null result or once
            // the total is reached.
            pageNumber++;
            appSettingsViewModel.getFollowList(telPhone, pageNumber, order, orderField, rows);
        });

        appSettingsViewModel.getFollowListResult().observe(this, followListOkResult -> {
            // Both indicators are closed on every result, because the observer cannot tell whether
            // refresh or load-more triggered it.
            refreshLayout.finishRefresh();//传入false表示刷新失败
            refreshLayout.finishLoadMore(); // 确保在加载完成后调用此方法
            if (followListOkResult != null) {
                // 获取此跟进记录的总数
                Log.d("info", "hjw_total=============" + followListOkResult.getTotal());
                // A value of 0 also counts as a first page; it occurs after a first page already
                // held the whole total.
                if (pageNumber <= 1) {
                    list.clear();
                    followListAdapter.clearDate();
                }
                list.addAll(followListOkResult.getRows());
                followListAdapter.notifyDataSetChanged();
                // 检查是否还有更多数据
                if (followListOkResult.getTotal() <= list.size()) {
                    pageNumber--;
                    refreshLayout.setNoMoreData(true); // 如果没有更多数据，设置为没有更多数据状态
                }
                toggleEmptyView();
            } else {
                // A null result leaves the current rows untouched, gives a load-more's page number
                // back and updates the empty view.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                toggleEmptyView();
            }
        });

        // Initial load, issued after the observer is attached so its result is handled.
        appSettingsViewModel.getFollowList(telPhone, pageNumber, order, orderField, rows);

        listener();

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
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowSuccessEvent(FollowSuccessEvent event) {
        // 跟进成功后重新加载第一页
        pageNumber = 1;
        refreshLayout.setNoMoreData(false);
        appSettingsViewModel.getFollowList(telPhone, pageNumber, order, orderField, rows);
    }

    /**
     * 根据列表数据是否为空，来显示隐藏空布局
     */
    private void toggleEmptyView() {
        // When the list is empty, the refresh layout is hidden together with the RecyclerView
        // inside it.
        if (list.isEmpty()) {
            binding.refreshLayout.setVisibility(View.GONE);
            ly_empty_state.setVisibility(View.VISIBLE);
        } else {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            ly_empty_state.setVisibility(View.GONE);
        }
    }
}
