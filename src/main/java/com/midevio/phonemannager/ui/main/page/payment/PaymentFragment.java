/*
 * Drives the package purchase screen: tapping the month, quarter or year tab asks PaymentViewModel
 * for that price, and its LiveData puts the amount on screen and in mPayAmount. The pay button
 * starts an order through preCreate. The order LiveData then either shows a toast on failure or
 * fills a full-screen popup with the order number, the amount and a QR code. That popup is built
 * from the shared feeBinding layout. Either popup button runs a silent login with the stored
 * username and closes the popup, which restores the dimmed window.
 */
package com.midevio.phonemannager.ui.main.page.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.utils.TextUtils;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseFragment;
import com.midevio.phonemannager.base.PopWindowView;
import com.midevio.phonemannager.databinding.ActivityFeeBinding;
import com.midevio.phonemannager.databinding.FragmentAmountBinding;
import com.midevio.phonemannager.mwebsocket.request.LoginRequest;
import com.midevio.phonemannager.ui.login.model.LoginViewModel;
import com.midevio.phonemannager.ui.login.model.LoginViewModelFactory;
import com.midevio.phonemannager.util.ScreenUtil;
import com.midevio.phonemannager.util.ToastUtils;

public class PaymentFragment extends BaseFragment implements View.OnClickListener {
    private PaymentViewModel paymentViewModel;
    private FragmentAmountBinding binding;
    private ActivityFeeBinding feeBinding;
    private TextView tvMouth;
    private TextView tvQuarter;
    private TextView tvYear;
    private Button payAmountButton;
    /**
     * Cached from the two LiveData observers and copied into the popup by initPopView, which runs
     * only after an order result arrives.
     */
    private String mPayAmount;
    private String mPayNumber;
    /**
     * Label inserted into the popup's fee text; the checkbox listeners keep it in step with the
     * order type sent to the view model, and its starting value pairs with the view model's
     * default order type.
     */
    private String payType = "支付宝";
    private LoginViewModel loginViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAmountBinding.inflate(inflater, container, false);
        // Inflated with no parent and kept for the fragment's life; its root becomes the content
        // of every popup, and the qrCode view taken from it below is the one the popup shows.
        feeBinding = ActivityFeeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to this fragment rather than to the activity.
        paymentViewModel = new ViewModelProvider(this, new PaymentViewModelFactory()).get(PaymentViewModel.class);
        loginViewModel = new ViewModelProvider(this, new LoginViewModelFactory()).get(LoginViewModel.class);
        tvMouth = binding.tvMonth;
        tvQuarter = binding.quarter;
        tvYear = binding.year;
        TextView payAmount = binding.amount;
        payAmountButton = binding.payAmount;
        ImageView appsettingsBack = binding.appsettingsBack;
        TextView phoneName = binding.phoneName;
        TextView endDate = binding.endDate;
        CheckBox wxStats = binding.wxStats;
        CheckBox zfStats = binding.zfStats;
        FrameLayout payCode = binding.payCode;
        ImageView imQrCode = feeBinding.qrCode;
        tvMouth.setOnClickListener(this);
        tvQuarter.setOnClickListener(this);
        tvYear.setOnClickListener(this);
        if (paymentViewModel != null) {
            paymentViewModel.getAmount("month");// 初始进入的时候是选中月套餐
        }
        payAmountButton.setEnabled(true);
        payAmountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order observer below re-enables the button on both its failure and success
                // paths, so taps while an order is pending are ignored.
                payAmountButton.setEnabled(false);
                paymentViewModel.preCreate();
            }
        });
        appsettingsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        paymentViewModel.getPayMountResultLiveData().observe(getViewLifecycleOwner(), new Observer<PayMountResult>() {
            @Override
            public void onChanged(PayMountResult payMountResult) {
                // Null values are skipped, leaving the previous amount on screen; an empty amount
                // clears the text.
                if (payMountResult == null) {
                    return;
                }
                mPayAmount = payMountResult.getAmout();
                payAmount.setText(TextUtils.isEmpty(payMountResult.getAmout()) ? "" : payMountResult.getAmout());
            }
        });
        paymentViewModel.getPayMountQRCodeResult().observe(getViewLifecycleOwner(), new Observer<PayMountQRCodeResult>() {
            @Override
            public void onChanged(PayMountQRCodeResult payMountQRCodeResult) {
                // The view model posts null when the order request fails, so null here means
                // failure and the button is re-enabled for a retry.
                if (payMountQRCodeResult == null) {
                    ToastUtils.show("下单失败，请稍后重试");
                    payAmountButton.setEnabled(true);
                    return;
                }
                mPayNumber = payMountQRCodeResult.getMchnt_order_no();
                Log.d("info", "dbg_mPayMountQRCodeResult6b==============" + payMountQRCodeResult.getQr_code());
                // The popup is built before the QR image is set; both use feeBinding, whose qrCode
                // view is imQrCode, so the image lands in the popup being shown.
                initPopWindow(payCode);
                QRCodeGenerator.generateQRCode(payMountQRCodeResult.getQr_code(), imQrCode);
                payAmountButton.setEnabled(true);
            }
        });
        // With no stored login request, the account and the due date show as empty text.
        LoginRequest mloginRequest = MyApplication.getInstance().getLoginRequest(getContext());
        String account = mloginRequest == null ? "" : mloginRequest.getUserid();
        String dueTime = mloginRequest == null ? "" : mloginRequest.getDueTime();
        phoneName.setText(account);
        endDate.setText(dueTime);
        wxStats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two checkboxes act as an exclusive pair: checking one unchecks the other and
                // switches both the order type and the label. Clicking a checked box to uncheck it
                // changes nothing else, so the last chosen type stays in effect.
                if (wxStats.isChecked()) {
                    zfStats.setChecked(false);
                    paymentViewModel.setOrderType("WECHAT");
                    payType = "微信";
                }
            }
        });

        zfStats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zfStats.isChecked()) {
                    wxStats.setChecked(false);
                    paymentViewModel.setOrderType("ALIPAY");
                    payType = "支付宝";
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Each tab highlights itself, resets the other two and requests its package price; the
        // reply arrives through the amount observer, not here.
        switch (v.getId()) {
            case R.id.tv_month:
                tvMouth.setBackgroundResource(R.drawable.pay_select_but);
                tvQuarter.setBackgroundResource(R.drawable.pay_un_but);
                tvYear.setBackgroundResource(R.drawable.pay_un_but);
                paymentViewModel.getAmount("month");
                break;
            case R.id.quarter:
                tvMouth.setBackgroundResource(R.drawable.pay_un_but);
                tvQuarter.setBackgroundResource(R.drawable.pay_select_but);
                tvYear.setBackgroundResource(R.drawable.pay_un_but);
                paymentViewModel.getAmount("quarter");
                break;
            case R.id.year:
                tvMouth.setBackgroundResource(R.drawable.pay_un_but);
                tvQuarter.setBackgroundResource(R.drawable.pay_un_but);
                tvYear.setBackgroundResource(R.drawable.pay_select_but);
                paymentViewModel.getAmount("year");
                break;
        }
    }

    /**
     * Dims the activity window to 20% opacity and shows feeBinding's root as a full-screen popup
     * anchored at the given view; full opacity comes back on dismiss.
     */
    private void initPopWindow(View view) {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.2f;
        getActivity().getWindow().setAttributes(params);
        LinearLayout root = feeBinding.getRoot();
        PopWindowView popWindow = new PopWindowView(getContext(), root);
        popWindow.setWidth(ScreenUtil.getScreenWidth(getContext()));
        popWindow.setHeight(ScreenUtil.getScreenHeight(getContext()));
        //动画效果
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        //设置 触摸事件
        popWindow.setFocusable(true);
        popWindow.setTouchable(true);
        // Returning false lets every touch go on to the popup's own handling.
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // Fully transparent, so only the dimmed activity window shows around the popup content.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popWindow.getBackground().setAlpha(0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.2 alpha set above whenever the popup closes, whichever button or
                // action closed it.
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        // Texts and listeners are set before showing, so the popup appears with the current amount
        // and order number.
        initPopView(popWindow);
        popWindow.showUp2(view, 0, 0);
    }

    /**
     * Fills the reused fee layout for this order and binds its buttons to the given popup; because
     * the layout is shared, each call replaces the previous listeners.
     */
    private void initPopView(PopWindowView popWindow) {
        ImageView appsettingsBack = feeBinding.appsettingsBack;
        Button fee = feeBinding.fee;
        Button noFee = feeBinding.nofee;
        TextView payAmount = feeBinding.payAmount;
        TextView payNumber = feeBinding.payNumber;
        TextView tvTag = feeBinding.tvTag;
        // Re-enabled on every build because a button clicked in an earlier popup stays disabled on
        // the shared layout.
        fee.setEnabled(true);
        noFee.setEnabled(true);
        payAmount.setText(TextUtils.isEmpty(mPayAmount) ? "" : mPayAmount);
        payNumber.setText(TextUtils.isEmpty(mPayNumber) ? "" : mPayNumber);
        // fee_info is formatted with the label, and the characters from index 5 to 5 plus the
        // label length turn red. The label is highlighted only when the format places it at index
        // 5; with a two-character label the span covers indices 5 and 6.
        SpannableString spanText = new SpannableString(String.format(getString(R.string.fee_info), payType));
        spanText.setSpan(new ForegroundColorSpan(Color.RED), 5, 5 + payType.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTag.setText(spanText);
        appsettingsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
        fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check makes a tap on a closed popup do nothing; otherwise the
                // button is disabled, a silent login runs and the popup closes.
                if (popWindow != null && popWindow.isShowing()) {
                    fee.setEnabled(false);
                    login();
                    popWindow.dismiss();
                }

            }
        });
        noFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the fee button: both choices end in a silent login and dismissal.
                if (popWindow != null && popWindow.isShowing()) {
                    noFee.setEnabled(false);
                    login();
                    popWindow.dismiss();
                }

            }
        });
    }

    /**
     * Reads the username from the private login_info preferences, defaulting to an empty string,
     * and passes it to the login view model's silent login.
     */
    private void login() {
        Context context = getContext();
        SharedPreferences loginInfo = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        String account = loginInfo.getString("username", "");
        loginViewModel.silentlogin(account);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //做一次粗暴退出
        getActivity().finish();
    }


}
