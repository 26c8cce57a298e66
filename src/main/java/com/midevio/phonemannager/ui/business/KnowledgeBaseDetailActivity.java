/*
 * Shows one knowledge-base article in a WebView and lets the reader mark it valid or invalid.
 * onCreate configures the WebView, reads the article id and title from the intent, wires the
 * buttons, then asks AppSettingsViewModel for the article by id. The observer parses the returned
 * JSON into KnowledgeBase with Gson. It then fills the title, time and view count and loads the
 * article's HTML wrapped in a small page template. onDestroy empties and destroys the WebView.
 */
package com.midevio.phonemannager.ui.business;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityKnowledgeBaseDetailBinding;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.ui.main.model.KnowledgeBase;
import com.midevio.phonemannager.util.ToastUtils;

/**
 * 知识库详情页面
 */
public class KnowledgeBaseDetailActivity extends BaseActivity {

    private RelativeLayout ryReturn;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvViewCount;
    private View llValid;
    private View llInvalid;

    private ActivityKnowledgeBaseDetailBinding binding;
    private WebView webContent;
    private AppSettingsViewModel appSettingsViewModel;
    /**
     * Article id from the "id" extra, 0 when absent. It is used both for the fetch and for the two
     * feedback calls.
     */
    private int knowledgeId;
    /**
     * Shown right away so the header is not blank until the fetch returns; the fetched title then
     * replaces it.
     */
    private String knowledgeTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKnowledgeBaseDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ryReturn = binding.ryReturn;
        tvTitle = binding.tvTitle;
        tvTime = binding.tvTime;
        tvViewCount = binding.tvViewCount;
        llValid = binding.llValid;
        llInvalid = binding.llInvalid;
        webContent = binding.webContent;

        // 初始化WebView
        initWebView();

        // 初始化ViewModel
        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);

        // 获取传递的参数
        Intent intent = getIntent();
        knowledgeId = intent.getIntExtra("id", 0);
        knowledgeTitle = intent.getStringExtra("title");

        // 初始化视图
        initView();
        // 加载数据
        loadData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        ryReturn.setOnClickListener(v -> finish());

        // 设置标题（如果有的话）
        if (!TextUtils.isEmpty(knowledgeTitle)) {
            tvTitle.setText(knowledgeTitle);
        }

        // 有效按钮点击事件
        llValid.setOnClickListener(v -> {
            // The toast appears right after the request is made, without waiting for any response.
            // The invalid button below works the same way.
            appSettingsViewModel.setKnowledgeBaseValid(knowledgeId);
            ToastUtils.showToast(this, "反馈成功");
        });

        // 无效按钮点击事件
        llInvalid.setOnClickListener(v -> {
            appSettingsViewModel.setKnowledgeBaseInvalid(knowledgeId);
            ToastUtils.showToast(this, "反馈成功");
        });
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // Settings are applied before any content is loaded, since loadData only runs after this
        // method.
        WebSettings webSettings = webContent.getSettings();
        // 设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // Together with overview mode, this lays the page out at its viewport width and fits it to
        // the screen, matching the viewport meta tag built in loadData.
        webSettings.setUseWideViewPort(true);
        // 禁用缩放
        webSettings.setSupportZoom(false);
        // 处理混合内容（HTTP和HTTPS）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from Lollipop on, hence the version check;
            // older versions keep their default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 禁止访问本地文件
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The client only passes load errors on to the default handling. Setting a client at all
        // keeps link navigation inside this WebView instead of handing it to another app.
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The request is issued before the observer is attached. LiveData hands its latest value
        // to an observer once that observer becomes active, so a result that arrives first is
        // still delivered. A null value shows a failure toast instead of filling the page.
        appSettingsViewModel.getKnowledgeBaseById(knowledgeId);

        // 监听数据变化
        appSettingsViewModel.getKnowledgeBaseResult().observe(this, jsonObject -> {
            if (jsonObject != null) {
                Gson gson = new Gson();
                // A new Gson is created for each emission. The JSON field names must match
                // KnowledgeBase's fields for the getters below to return values.
                KnowledgeBase knowledgeBase = gson.fromJson(jsonObject, KnowledgeBase.class);

                // 更新UI
                tvTitle.setText(knowledgeBase.getTitle());
                tvTime.setText("发布时间：" + knowledgeBase.getCreate_time());
                tvViewCount.setText("阅读量：" + knowledgeBase.getView_count());

                // 加载HTML内容到WebView
                String content = knowledgeBase.getContent();
                // 构建完整的HTML页面，确保样式正确
                String htmlData = "<!DOCTYPE html>" +
                        "<html>" +
                        "<head>" +
                        "<meta charset='UTF-8'>" +
                        "<meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no'>" +
                        "<style>" +
                        "body { font-size: 16px; color: #333; line-height: 1.8; padding: 0; margin: 0; }" +
                        "img { max-width: 100% !important; width: 100%; height: auto; display: block; }" +
                        "p { margin: 0 0 1em 0; }" +
                        "</style>" +
                        "</head>" +
                        "<body>" +
                        (TextUtils.isEmpty(content) ? "<p style='color:#999;'>暂无内容</p>" : content) +
                        "<br>" +
                        "</body>" +
                        "</html>";
                // The article content goes into the body as-is; when it is empty, a grey
                // placeholder paragraph is shown instead. The base and history URLs are null, and
                // the data is declared UTF-8 to match the meta charset.
                webContent.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
            } else {
                ToastUtils.showToast(this, "获取详情失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // 释放WebView资源
        if (webContent != null) {
            // Loading an empty page and clearing history before destroy() drops the current
            // content. super.onDestroy() runs last, so the WebView is released first.
            webContent.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webContent.clearHistory();
            webContent.destroy();
        }
        super.onDestroy();
    }
}
