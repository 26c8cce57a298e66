package com.midevio.phonemannager.ui.main.page.payment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityPaymentBinding;

/**
 * The renewal screen: hosts PaymentFragment (packages, payment method and the QR pay code).
 */
public class PaymentActivity extends BaseActivity {
    private ActivityPaymentBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.appSetting.getId(), new PaymentFragment())
                    .commitNow();
        }
    }
}
