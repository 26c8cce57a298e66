/*
 * Menu of value-added services in which every service row opens AddedServicesDetailsActivity. The
 * intents differ only in the "tag" string extra, which carries the service's display name, so that
 * text is the one value the started screen gets to tell the services apart. Changing a label here
 * changes what it receives. The back row simply finishes the activity.
 */
package com.midevio.phonemannager.ui.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityAddedServicesBinding;

public class AddedServicesActivity extends BaseActivity {
    private ActivityAddedServicesBinding binding;
    private final String TAG = AddedServicesActivity.class.getSimpleName();
    private RelativeLayout ry_return;
    private ConstraintLayout cy_referral_rewards;
    /**
     * Six service rows besides the referral row; onCreate binds each of them before listener()
     * attaches handlers, since the handlers dereference these fields.
     */
    private ConstraintLayout cy_become_agent, cy_remove_spam, cy_apply_number, cy_bluetooth_dialer, cy_apply_line, cy_more_needs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddedServicesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ry_return = binding.ryReturn;
        cy_referral_rewards = binding.cyReferralRewards;

        cy_become_agent = binding.cyBecomeAgent;
        cy_remove_spam = binding.cyRemoveSpam;
        cy_apply_number = binding.cyApplyNumber;
        cy_bluetooth_dialer = binding.cyBluetoothDialer;
        cy_apply_line = binding.cyApplyLine;
        cy_more_needs = binding.cyMoreNeeds;

        // Runs only after every row has been bound from the view binding.
        listener();
    }

    private void listener() {
        ry_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Referral-reward entry; a new intent is built on each tap and its tag text is passed
        // unchanged as the extra value.
        cy_referral_rewards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddedServicesActivity.this, AddedServicesDetailsActivity.class);
                intent.putExtra("tag", "转介绍有奖");
                startActivity(intent);
            }
        });
        // Agent-signup entry, built the same way with its own tag.
        cy_become_agent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddedServicesActivity.this, AddedServicesDetailsActivity.class);
                intent.putExtra("tag", "成为代理");
                startActivity(intent);
            }
        });
        // Entry for clearing spam-call marks on a number, with its own tag.
        cy_remove_spam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddedServicesActivity.this, AddedServicesDetailsActivity.class);
                intent.putExtra("tag", "骚扰电话号码标记清除");
                startActivity(intent);

            }
        });
        // Entry for applying for a 400 number; the tag keeps the digits as part of the name.
        cy_apply_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddedServicesActivity.this, AddedServicesDetailsActivity.class);
                intent.putExtra("tag", "办理400电话");
                startActivity(intent);
            }
        });
        // Bluetooth dialer entry, same intent shape.
        cy_bluetooth_dialer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddedServicesActivity.this, AddedServicesDetailsActivity.class);
                intent.putExtra("tag", "蓝牙拨号器");
                startActivity(intent);
            }
        });
        // Entry for applying for a callback line, same intent shape.
        cy_apply_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddedServicesActivity.this, AddedServicesDetailsActivity.class);
                intent.putExtra("tag", "申请回拨线路");
                startActivity(intent);
            }
        });
        // Catch-all entry for other requests, same intent shape.
        cy_more_needs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddedServicesActivity.this, AddedServicesDetailsActivity.class);
                intent.putExtra("tag", "更多需求");
                startActivity(intent);
            }
        });
    }

    /**
     * These lifecycle overrides only delegate to BaseActivity.
     */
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
