/*
 * Shows one promotional service page whose title and picture come from the "tag" string passed in
 * the launching intent, and lets the user submit a request for that service. A click on submit
 * asks the AppSettingsViewModel to send the request. Its result comes back through the LiveData
 * observed in onCreate, which shows a toast and closes the screen. The back button just finishes
 * the activity.
 */
package com.midevio.phonemannager.ui.business;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityAddedServicesDetailsBinding;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.util.ToastUtils;

public class AddedServicesDetailsActivity extends BaseActivity {
    private final String TAG = AddedServicesDetailsActivity.class.getSimpleName();
    private ActivityAddedServicesDetailsBinding binding;
    private RelativeLayout ry_return;
    private TextView tv_title;
    private PhotoView photo_view;
    private RelativeLayout ry_submit;
    private AppSettingsViewModel appSettingsViewModel;
    /**
     * Replaced in onCreate by the intent's "tag" extra. It is used as the title, to choose the
     * image, and as both arguments of the submit call.
     */
    private String tag = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddedServicesDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ry_return = binding.ryReturn;
        tv_title = binding.tvTitle;
        photo_view = binding.photoView;
        ry_submit = binding.rySubmit;
        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        // Registered before any submit can happen. Every value emitted counts as success, since
        // settingBean is never read: a toast is shown and the activity finishes.
        appSettingsViewModel.ValueAddedServiceResult().observe(this, settingBean -> {
            ToastUtils.show("操作成功");
            finish();
        });
        tag = getIntent().getStringExtra("tag");
        tv_title.setText(tag);
        listener();
        // Tags are matched by exact string equality. Each known title loads one bundled mipmap
        // image into the zoomable PhotoView through Glide, which is tied to this activity's
        // lifecycle. A tag that matches no branch, or the final empty branch, leaves the PhotoView
        // without an image.
        if (tag.equals("转介绍有奖")) {
            Glide.with(this).load(R.mipmap.referral_rewards).into(photo_view);
        } else if (tag.equals("成为代理")) {
            Glide.with(this).load(R.mipmap.become_agent).into(photo_view);
        } else if (tag.equals("骚扰电话号码标记清除")) {
            Glide.with(this).load(R.mipmap.remove_spam).into(photo_view);
        } else if (tag.equals("办理400电话")) {
            Glide.with(this).load(R.mipmap.apply_number).into(photo_view);
        } else if (tag.equals("蓝牙拨号器")) {
            Glide.with(this).load(R.mipmap.bluetooth_dialer).into(photo_view);
        } else if (tag.equals("申请回拨线路")) {
            Glide.with(this).load(R.mipmap.apply_line).into(photo_view);
        } else if (tag.equals("更多需求")) {
        }
    }
    private void listener() {
        ry_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ry_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same tag goes in as both parameters. No local reply is handled here, because
                // the outcome reaches the observer set up in onCreate.
                appSettingsViewModel.SubmitValueAddedService(tag, tag);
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
}
