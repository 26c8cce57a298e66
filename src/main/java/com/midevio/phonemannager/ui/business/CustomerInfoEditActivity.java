/*
 * Edits a customer's name, phone number and remark and saves them through AppSettingsViewModel.
 * onCreate fills the three fields from a serialized TaskListBean.TaskItemBean in the intent extras
 * and subscribes to the view model's update result. The save button reads the trimmed fields and
 * calls Update with the item's id. When the update result arrives, the observer posts an
 * UpdateSuccessEvent carrying the saved phone number on the default EventBus, shows a toast and
 * closes the screen.
 */
package com.midevio.phonemannager.ui.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityCustomerEditBinding;
import com.midevio.phonemannager.entity.TaskListBean;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.util.SystemUtil;
import com.midevio.phonemannager.util.ToastUtils;
import com.midevio.phonemannager.util.event.UpdateSuccessEvent;

import org.greenrobot.eventbus.EventBus;

public class CustomerInfoEditActivity extends BaseActivity {

    private final String TAG = CustomerInfoEditActivity.class.getSimpleName();

    //左侧返回
    private RelativeLayout ry_return;
    private RelativeLayout ry_save;
    private EditText et_name;
    private EditText et_phone;
    private EditText et_remark;

    private ActivityCustomerEditBinding binding;
    private TaskListBean.TaskItemBean mTaskItemBean = null;
    private AppSettingsViewModel appSettingsViewModel;

    /**
     * Phone number captured when save is tapped. The update observer reads it later, so the save
     * click must set it before calling Update.
     */
    private String telPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化ViewBinding
        binding = ActivityCustomerEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        // Requests the app settings as soon as the screen opens; this file does not observe the
        // result of that call.
        appSettingsViewModel.getSetting();

        ry_return = binding.ryReturn;
        ry_save = binding.rySave;
        et_name = binding.etName;
        et_phone = binding.etPhone;
        et_remark = binding.etRemark;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTaskItemBean = (TaskListBean.TaskItemBean) bundle.getSerializable("mTaskItemBean");
            if (mTaskItemBean != null) {
                // Each field is filled only when the stored value is non-empty, so a null or empty
                // value leaves the layout's own text in place.
                if (!TextUtils.isEmpty(mTaskItemBean.getName())) {
                    et_name.setText(mTaskItemBean.getName());
                }
                if (!TextUtils.isEmpty(mTaskItemBean.getTelphone())) {
                    et_phone.setText(mTaskItemBean.getTelphone());
                }
                if (!TextUtils.isEmpty(mTaskItemBean.getDescription())) {
                    et_remark.setText(mTaskItemBean.getDescription());
                }
            }
        }

        // Any value emitted on the update result takes the success path; the value itself is never
        // inspected. The event is posted before the toast and finish(), so subscribers receive the
        // new phone number as the screen closes.
        appSettingsViewModel.getUpdateCustomerResult().observe(this, result -> {
            Log.d("info", "dev_ppp1===============");
            Log.d("info", "dev_ppp2===============");
            UpdateSuccessEvent updateSuccessEvent = new UpdateSuccessEvent();
            updateSuccessEvent.setTelPhone(telPhone);
            EventBus.getDefault().post(updateSuccessEvent);
            ToastUtils.show("操作成功");
            finish();
        });

        //listener
        listener();
    }

    private void listener() {
        //关闭
        ry_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //save
        ry_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString().trim();
                telPhone = et_phone.getText().toString().trim();
                String remark = et_remark.getText().toString().trim();

                // Hides the soft keyboard before sending the update, which ends in finish() once
                // the result arrives.
                SystemUtil.onHideInputMethod(CustomerInfoEditActivity.this);
                // Sends the item's id with the trimmed values. An empty field is sent as an empty
                // string, not skipped.
                appSettingsViewModel.Update(mTaskItemBean.getId(), name, telPhone, remark);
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
