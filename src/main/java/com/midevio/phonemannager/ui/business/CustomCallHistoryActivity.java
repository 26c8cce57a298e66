/*
 * Shows a paged list of call records for the number in the intent's "telPhone" extra, using
 * SmartRefreshLayout for pull-to-refresh and load-more. Both gestures and the first load call
 * AppSettingsViewModel.getCallList, and one observer handles every reply. The shared pageNumber
 * field tells that observer whether to replace or append rows, and whether to step back after a
 * failure or after the last page. The observer then switches between the list and an empty-state
 * view.
 */
package com.midevio.phonemannager.ui.business;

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
import com.midevio.phonemannager.databinding.ActivityCustomCallHistoryBinding;
import com.midevio.phonemannager.entity.CallListBean;
import com.midevio.phonemannager.ui.main.adapter.CallListAdapter;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.util.DividerItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomCallHistoryActivity extends BaseActivity {
    private final String TAG = CustomCallHistoryActivity.class.getSimpleName();
    private ActivityCustomCallHistoryBinding binding;
    private AppSettingsViewModel appSettingsViewModel;
    private RecyclerView mRecyclerView;
    private RelativeLayout ry_return;
    /**
     * The page most recently requested, starting at 1. It is shared by the refresh and load-more
     * listeners and the result observer, and each of them changes it.
     */
    private int pageNumber =  1;
    private CallListAdapter callListAdapter;
    private SmartRefreshLayout refreshLayout;
    private ConstraintLayout ly_empty_state;
    /**
     * The rows are handed to the adapter, and notifyDataSetChanged is called after each change to
     * them.
     */
    private List<CallListBean.CallItemBean> list;
    private String telPhone = "";
    private String rows = "200"; //每页数量
    private String order = "desc"; //排序方向: desc or asc
    private String orderField = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomCallHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRecyclerView = binding.mRecyclerView;
        ly_empty_state = binding.lyEmptyState;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getString gives null when the key is absent. If there are no extras at all,
            // the "" default stays.
            telPhone = bundle.getString("telPhone");
        }
        ry_return = binding.ryReturn;
        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        appSettingsViewModel.getSetting();
        refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        RecyclerView.ItemDecoration divider = new DividerItemDecoration(
                R.color.color_BAB7F9,
                1);
        mRecyclerView.addItemDecoration(divider);
        list = new ArrayList<>();
        callListAdapter = new CallListAdapter(list);
        mRecyclerView.setAdapter(callListAdapter);
        // A refresh empties the rows, restarts at page 1 and turns load-more back on, because a
        // previous last-page reply may have switched it off.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            list.clear();
            callListAdapter.notifyDataSetChanged();
            pageNumber = 1;
            appSettingsViewModel.getCallList(telPhone, pageNumber,order,orderField,rows);
            refreshLayout.setNoMoreData(false);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The pre-increment makes the request ask for the next page. For example, after page 1
            // it requests page 2.
            appSettingsViewModel.getCallList(telPhone, ++pageNumber, order, orderField, rows);
        });
        // The observer cannot tell which request produced a reply. So both the refresh and the
        // load-more indicators are stopped on every reply, including a null one.
        appSettingsViewModel.getCallListResult().observe(this, callListBean -> {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (callListBean != null) {
                Log.d("info", "hjw_total=============" + callListBean.getTotal());
                // A page number of 1 or less marks a first-page reply, so the earlier rows in both
                // the list and the adapter are dropped before the new rows are added.
                if (pageNumber <= 1) {
                    list.clear();
                    callListAdapter.clearDate();
                }
                list.addAll(callListBean.getRows());
                callListAdapter.notifyDataSetChanged();
                // The last page has been reached once the server's total is no more than the
                // number of rows held. Load-more is then disabled and the counter steps back by
                // one. For example, with total 250 and 200 rows per page, page 1 holds 200 (still
                // under 250). Page 2 brings the count to 250, so pageNumber returns to 1 and no
                // more data is flagged.
                if (callListBean.getTotal() <= list.size()) {
                    pageNumber -= 1;
                    refreshLayout.setNoMoreData(true);
                }
                // This runs after both success and failure. An empty first page or a failed first
                // load therefore shows the empty state.
                toggleEmptyView();
            }else {
                // A failed load-more gives its page number back, so the next attempt asks for it again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                toggleEmptyView();
            }
        });
        // The first load for page 1 is sent only after the observer and both listeners are in
        // place, so its reply is handled like any other.
        appSettingsViewModel.getCallList(telPhone, pageNumber,order,orderField,rows);
        listener();
    }
    private void listener() {
        ry_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * The whole refresh layout is hidden when no rows are held, and the empty-state view takes its
     * place. Once at least one row is present, the two views swap back.
     */
    private void toggleEmptyView(){
        if (list.isEmpty()){
            binding.refreshLayout.setVisibility(View.GONE);
            ly_empty_state.setVisibility(View.VISIBLE);
        } else {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            ly_empty_state.setVisibility(View.GONE);
        }
    }
}
