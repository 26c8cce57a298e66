package com.midevio.phonemannager.ui.main.page.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

/**
 * Receives the authorization redirect, whose URI carries the code and state query parameters.
 */
public class WxWorkAuthActivity extends Activity {
    private static final String TAG = "WxWorkAuth";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            String code = uri.getQueryParameter("code"); // 获取授权码
            String state = uri.getQueryParameter("state");

            // The code is masked in the log, so only its presence is recorded.
            Log.d(TAG, "授权code：" + (code != null ? "***" : null) + "，state：" + state);

            // When the code is absent, the activity closes without any further handling.
            if (code != null) {
                getAccessTokenAndUserInfo(code);
            } else {
                // 处理错误
                finish();
            }
        }
    }

    private void getAccessTokenAndUserInfo(String code) {
        new Thread(() -> {
        }).start();
    }
}
