/*
 * Shows an H5 page from the server inside a WebView and appends the caller's sTel, sServerTel and
 * a device openid to its query string. onCreate builds the URL and binds the views, then usually
 * loads the page at once. For the special sTel value checked there, it first settles location
 * permission and then loads the page. In that case it also requests one location fix, which is
 * posted into the page as a message. The WebView, LocationManager and listener are fields that
 * onDestroy releases. The back button either reloads the starting page or closes the activity.
 */
package com.midevio.phonemannager.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.util.SystemUtil;

import java.util.List;
import java.util.Locale;

public class BrowseActivity extends BaseActivity {

    WebView mWebView;
    WebSettings mWebSettings;
    private TextView tvTitle;

    private ImageView ivHome;

    /**
     * A main-thread handler used only to delay injecting the location, so the WebView call always
     * runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private LocationManager mLocationManager;

    private LocationListener mLocationListener;

    /**
     * This is only a placeholder: onCreate replaces it with the URL from MyApplication before
     * anything loads.
     */
    String url = "https://www.baidu.com";

    /**
     * When set, the next history update clears the WebView's back stack and resets the flag, so
     * later navigations keep their history.
     */
    public boolean needClearHistory = false;

    private String sTel = "";

    private ImageView imBack;

    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1001;

    /**
     * Holds the start URL after its parameters are appended. The back button reloads it, and
     * isHomeOrigin compares geolocation requests against its scheme, host and port.
     */
    private String originalUrl;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass any Context, including one that is not an
     * Activity.
     */
    public static void start(Context cxt, String strTel, String serverTel) {
        Intent starter = new Intent(cxt, BrowseActivity.class);
        starter.putExtra("sTel", strTel);
        starter.putExtra("sServerTel", serverTel);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cxt.startActivity(starter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse);
        url = getDefaultUrl();
        sTel = getIntent().getStringExtra("sTel");
        String serverTel = getIntent().getStringExtra("sServerTel");
        String openid = getOpenid();
        // Parameters are added only when the base URL has no '?', so a URL that already has a
        // query string loads unchanged. For example, base ".../h5" with sTel "A", serverTel "B"
        // and openid "X" becomes ".../h5?sTel=A&sServerTel=B&openid=X".
        if (!url.contains("?")) {
            url += "?sTel=" + sTel + "&sServerTel=" + serverTel + "&openid=" + openid;
        }
        Log.e("url", url);
        originalUrl = url;
        // Views must be bound before settingWebview and onBack run, because both use mWebView and
        // imBack.
        initView();
        initHomeIconClick();

        // Only the special sTel value asks for location, and its WebView load waits until the
        // permission outcome is known. Any other value loads the page at once.
        if ("客源通".equals(sTel)) {
            checkAndRequestLocationPermission();
        } else {
            settingWebview();
        }

        onBack();
    }

    /**
     * 给首页图标添加点击跳转事件
     */
    private void initHomeIconClick() {
        // 给图标设置点击事件
        ivHome.setOnClickListener(v -> {
            // 跳转到MainActivity（首页）
            goToHomePage();
        });
    }

    /**
     * 跳转到App首页（MainActivity）
     */
    private void goToHomePage() {
        try {
            // 跳转到MainActivity，并清除其上方的Activity
            Intent intent = new Intent(this, MainActivity.class);
            // 设置Flag：清除MainActivity之上的Activity，确保返回首页后不能再回退到浏览页
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish(); // 关闭当前浏览页
        } catch (Exception e) {
            Log.e("BrowseActivity", "跳转到首页失败", e);
            Toast.makeText(this, "返回首页失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }





    /**
     * 检查并请求定位权限（仅客源通场景执行）
     */
    private void checkAndRequestLocationPermission() {
        // Below Android M, permissions are granted at install time, so the runtime check is
        // skipped and setup continues directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查权限是否已授权
            boolean fineLocationGranted = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED;
            boolean coarseLocationGranted = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED;

            // 未授权则申请权限
            if (!fineLocationGranted || !coarseLocationGranted) {
                // The request is asynchronous: the result arrives in onRequestPermissionsResult,
                // which finishes the setup.
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        },
                        LOCATION_PERMISSION_REQUEST_CODE
                );
                // Returning here keeps the page from loading twice, because the permission
                // callback loads it whether permission is granted or denied.
                return;
            }
        }
        // 权限已授权，初始化定位管理器
        initLocationManager();
        // 初始化WebView
        settingWebview();
    }

    /**
     * 初始化定位管理器，获取设备经纬度
     */
    private void initLocationManager() {

        // 获取系统定位服务
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 定义定位监听器（获取到经纬度后回调）
        mLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                // 1. 获取经纬度
                double latitude = location.getLatitude();   // 纬度
                double longitude = location.getLongitude(); // 经度
                Log.d("Location", "纬度：" + latitude + "，经度：" + longitude);

                // 2. 停止定位监听（避免持续耗电）
                mLocationManager.removeUpdates(mLocationListener);

                // 3. 注入经纬度到H5页面（通过WebView的JS交互）
                injectLocationToH5(longitude, latitude);
            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {}

            @Override
            public void onProviderEnabled(@NonNull String provider) {}

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {}
        };

        // 选择定位方式（优先GPS，无GPS时用网络定位）
        List<String> providers = mLocationManager.getProviders(true);
        // GPS is preferred and network is the fallback. If neither is enabled, no fix is requested
        // and the page never receives coordinates.
        String provider = providers.contains(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER
                : (providers.contains(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER
                : null);

        // 开始定位（仅一次更新）
        if (provider != null) {
            // Passing the main looper makes onLocationChanged run on the UI thread.
            mLocationManager.requestSingleUpdate(provider, mLocationListener, Looper.getMainLooper());
        } else {
            Toast.makeText(this, "未找到可用的定位方式", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 注入经纬度到H5页面（通过JavaScript）
     * @param lon 经度
     * @param lat 纬度
     */
    private void injectLocationToH5(double lon, double lat) {

        // Injection runs 1000 ms after the fix arrives. The null check skips it if onDestroy has
        // already cleared mWebView.
        mHandler.postDelayed(() -> {
            if (mWebView != null) {
                // 通过 window.postMessage 把经纬度发送给H5页面
                String js = String.format(
                        Locale.ROOT,
                        "window.postMessage({lon: %f, lat: %f}, '*')",
                        lon, lat
                );
                mWebView.evaluateJavascript(js, result -> {
                    Log.d("InjectJS", "经纬度注入成功：" + result);
                });
            }
        }, 1000);
    }

    // 处理权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // 检查权限是否全部授权
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                initLocationManager(); // 权限授权后初始化定位
                settingWebview(); // 初始化WebView
            } else {
              Toast.makeText(this, "定位权限被拒绝，无法获取经纬度", Toast.LENGTH_SHORT).show();
                // The page still loads when permission is denied; only the native location fix is
                // skipped.
                settingWebview();
            }
        }
    }

    /**
     * Each call reloads url and replaces both the WebViewClient and the WebChromeClient, so every
     * path in this class reaches it once.
     */
    private void settingWebview() {
        //获取设置对象
        mWebSettings = mWebView.getSettings();
        //支持js
        mWebSettings.setJavaScriptEnabled(true);
        //开启DOM存储
        mWebSettings.setDomStorageEnabled(true);
        //开启缓存
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebSettings.setAppCachePath(cacheDirPath);
        //允许访问文件
        mWebSettings.setAllowFileAccess(true);
        //开启Application Caches功能
        mWebSettings.setAppCacheEnabled(true);
        //支持viewport
        mWebSettings.setUseWideViewPort(true);
        //首次自适应屏幕
        mWebSettings.setLoadWithOverviewMode(true);
        // 启用地理位置访问权限
        mWebSettings.setGeolocationEnabled(true);
        // 设置 Geolocation 数据库路径
        mWebSettings.setGeolocationDatabasePath(getFilesDir().getPath());

        mWebView.loadUrl(url);

        //重写WebViewClient类
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeping each navigation in this WebView and returning true stops the system from
                // also opening the link elsewhere.
                view.loadUrl(url); //在WebView中加载网页不调用系统浏览器
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("onPageStarted", url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //在页面加载完成时调用

                Log.i("onPageFinished", url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Runs after each history update and clears the back stack once when
                // needClearHistory is set.
                if (needClearHistory) {
                    mWebView.clearHistory();
                    needClearHistory = false;
                }
            }

        });

        //重写WebChromeClient类
        mWebView.setWebChromeClient(new WebChromeClient() {

            // Passing false as the retain argument means the decision is not remembered, so later
            // geolocation requests ask again.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // 仅对首页所在的源允许定位权限
                callback.invoke(origin, isHomeOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // 标题固定显示传入的sTel
                tvTitle.setText(sTel);
                System.out.println("标题在这里");
            }

            // Fades the page in as it loads: at 50% the alpha animates to 0.5, and at 100% the
            // page is fully opaque, with each step lasting 100 ms.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //在进度条滚动的时候调用
                Log.i("onProgressChanged", String.valueOf(newProgress) + "%");
                //随加载进度调整webview透明度
                mWebView.animate()
                        .alpha(newProgress / 100f)
                        .setDuration(100)
                        .setListener(null);
            }
        });
    }

    /**
     * Binds the views from activity_browse. settingWebview, onBack and the title callback need
     * these to be non-null.
     */
    private void initView() {
        mWebView = findViewById(R.id.webview);
        imBack = findViewById(R.id.back);
        tvTitle = findViewById(R.id.title_appsettings);
        ivHome = findViewById(R.id.iv_home);
    }
    private void onBack(){

        // For the special sTel value, back clears the history and reloads the starting URL instead
        // of leaving. Any other value closes the activity.
        imBack.setOnClickListener(v -> {
            if("客源通".equals(sTel)) {
                if (mWebView != null && originalUrl != null) {
                    mWebView.clearHistory();
                    mWebView.loadUrl(originalUrl);
                }
            }else {
                finish();
            }

        });
    }

    private String getDefaultUrl() {

        // The base page URL comes from MyApplication.getUserH5Url and is read once in onCreate.
        return MyApplication.getInstance().getUserH5Url(this);

    }

    /**
     * Compares scheme and host without regard to case, and port exactly. Uri.getPort returns -1
     * when no port is written, so an origin without a port and the same origin with :443 do not
     * match.
     */
    private boolean isHomeOrigin(String origin) {
        if (origin == null || originalUrl == null) {
            return false;
        }
        Uri home = Uri.parse(originalUrl);
        Uri requested = Uri.parse(origin);
        return home.getHost() != null && home.getHost().equalsIgnoreCase(requested.getHost())
                && home.getScheme() != null && home.getScheme().equalsIgnoreCase(requested.getScheme())
                && home.getPort() == requested.getPort();
    }

    /**
     * The openid added to the page URL is whatever SystemUtil.getIMEI returns for this context.
     */
    private String getOpenid(){
        return SystemUtil.getIMEI(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The single update may not have arrived before the activity closes, so the listener is
        // removed here. Any failure is only printed.
        if (mLocationManager != null && mLocationListener != null){
            try {
                mLocationManager.removeUpdates(mLocationListener);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (mWebView != null){
            // 移除 WebView 的所有子视图
            mWebView.removeAllViews();
            // 销毁 WebView 释放资源
            mWebView.destroy();
            // Clearing the field also makes any injection still pending on mHandler skip its work.
            mWebView = null;
        }
    }
}
