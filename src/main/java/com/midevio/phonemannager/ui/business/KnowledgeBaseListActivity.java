/*
 * Lists knowledge-base articles with a title search, pull-to-refresh and a link to problem
 * feedback. Every trigger resets pageNumber to 1 and calls loadData, which asks
 * AppSettingsViewModel for a page using pageNumber, rows and title. The observer reads total and
 * rows from the returned JSON, replaces the list when pageNumber is 1, appends each parsed
 * KnowledgeBase and refreshes the adapter. The adapter is built over knowledgeBaseList, which the
 * handlers clear and refill before notifying it. Tapping an item opens KnowledgeBaseDetailActivity
 * with that item's id and title.
 */
package com.midevio.phonemannager.ui.business;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityKnowledgeBaseListBinding;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.ui.main.model.KnowledgeBase;
import com.midevio.phonemannager.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识库列表页面
 */
public class KnowledgeBaseListActivity extends BaseActivity {

    private EditText etSearch;
    private RecyclerView rvKnowledgeList;

    private ActivityKnowledgeBaseListBinding binding;
    private AppSettingsViewModel appSettingsViewModel;
    private KnowledgeBaseAdapter adapter;
    /**
     * Backing list for the adapter. It is changed only by the click handlers and the LiveData
     * observer, both of which run on the main thread.
     */
    private List<KnowledgeBase> knowledgeBaseList = new ArrayList<>();

    /**
     * Page to request, starting at 1. The observer treats 1 as a fresh load and clears the list
     * before adding rows.
     */
    private int pageNumber = 1;
    /**
     * Page size sent with every request.
     */
    private int rows = 10;
    /**
     * Search text sent with each page request; it starts empty, and the delete button resets it to
     * empty.
     */
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKnowledgeBaseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        etSearch = binding.etSearch;
        rvKnowledgeList = binding.rvKnowledgeList;

        // 初始化ViewModel
        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);

        // 初始化视图
        initView();
        // 初始化监听器
        initListener();
        // 观察数据
        observeData();
        // 加载数据
        loadData();
    }

    /**
     * 观察数据变化
     */
    private void observeData() {
        // Attached before loadData in onCreate, so the first response already has an observer
        // waiting. Every emission, including null, stops the refresh spinner first, so a failed
        // load does not leave it spinning.
        appSettingsViewModel.getKnowledgeBaseResult().observe(this, jsonObject -> {
            android.util.Log.e("KnowledgeBase", "observeData called, jsonObject: " + (jsonObject != null ? jsonObject.toString() : "null"));
            // 关闭刷新状态
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
            if (jsonObject != null) {
                // Expects a numeric total and a rows array. total is only logged; the list grows
                // by the size of rows.
                int total = jsonObject.get("total").getAsInt();
                JsonArray rows = jsonObject.get("rows").getAsJsonArray();
                android.util.Log.e("KnowledgeBase", "total: " + total + ", rows size: " + rows.size());

                // Example: on page 1 with 10 rows returned, the list is cleared and ends with
                // exactly those 10 items. On any other page, the rows are appended after the
                // existing ones.
                if (pageNumber == 1) {
                    knowledgeBaseList.clear();
                }

                Gson gson = new Gson();
                for (int i = 0; i < rows.size(); i++) {
                    JsonObject item = rows.get(i).getAsJsonObject();
                    KnowledgeBase knowledgeBase = gson.fromJson(item, KnowledgeBase.class);
                    knowledgeBaseList.add(knowledgeBase);
                    android.util.Log.e("KnowledgeBase", "added item: " + knowledgeBase.getTitle());
                }

                android.util.Log.e("KnowledgeBase", "list size after add: " + knowledgeBaseList.size());
                // notifyDataSetChanged rebinds every row, which also refreshes the index numbers
                // drawn from adapter positions.
                adapter.notifyDataSetChanged();
                android.util.Log.e("KnowledgeBase", "adapter notified");
            } else {
                ToastUtils.showToast(KnowledgeBaseListActivity.this, "获取数据失败");
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // 设置RecyclerView布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvKnowledgeList.setLayoutManager(layoutManager);

        // 初始化适配器
        adapter = new KnowledgeBaseAdapter(R.layout.item_knowledge_base, knowledgeBaseList);
        rvKnowledgeList.setAdapter(adapter);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // 返回按钮点击事件
        binding.callBack.setOnClickListener(v -> finish());

        // 搜索按钮点击事件
        binding.rySearchBtn.setOnClickListener(v -> {
            title = etSearch.getText().toString().trim();
            pageNumber = 1;
            // The list is emptied and the adapter notified at once, so old results vanish before
            // the new page arrives. The observer clears the list again when page 1 returns.
            knowledgeBaseList.clear();
            adapter.notifyDataSetChanged();
            loadData();
        });

        // 删除按钮点击事件
        binding.ryDel.setOnClickListener(v -> {
            etSearch.setText("");
            title = "";
            pageNumber = 1;
            knowledgeBaseList.clear();
            adapter.notifyDataSetChanged();
            loadData();
        });

        // 搜索框输入完成监听
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            title = etSearch.getText().toString().trim();
            pageNumber = 1;
            knowledgeBaseList.clear();
            adapter.notifyDataSetChanged();
            loadData();
            // Returning true marks the editor action as handled, whatever the action id is.
            return true;
        });

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(() -> {
            pageNumber = 1;
            knowledgeBaseList.clear();
            adapter.notifyDataSetChanged();
            loadData();
        });

        // item点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The click position indexes knowledgeBaseList directly, in the same order the adapter
            // shows it.
            KnowledgeBase item = knowledgeBaseList.get(position);
            // 跳转到详情页面
            Intent intent = new Intent(this, KnowledgeBaseDetailActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("title", item.getTitle());
            startActivity(intent);
        });

        // 问题反馈点击事件 - 跳转到问题反馈页面
        binding.llFeedback.setOnClickListener(v -> {
            startActivity(new Intent(this, ProblemFeedbackActivity.class));
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Sends the current pageNumber, rows and title. Results come back only through the
        // observer set up in observeData.
        appSettingsViewModel.getKnowledgeBasePage(pageNumber, rows, title);
    }

    /**
     * 知识库列表适配器
     */
    private static class KnowledgeBaseAdapter extends BaseQuickAdapter<KnowledgeBase, BaseViewHolder> {

        public KnowledgeBaseAdapter(int layoutResId, List<KnowledgeBase> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, KnowledgeBase item) {
            // Numbers each row from the holder's adapter position plus one, so position 0 shows
            // "1." and position 9 shows "10.".
            helper.setText(R.id.tv_index, (helper.getAdapterPosition() + 1) + ".");
            helper.setText(R.id.tv_title, item.getTitle());
        }
    }
}
