/*
 * Renewal screen for the signed-in account. It shows a grid of packages and a list of two payment
 * methods, and its submit button asks PaymentViewModel for an order, then opens PayCodeActivity
 * with the result. Packages come from the application's cached PayBean list when that list is
 * non-empty; otherwise amounts are loaded through the view model and turned into month, quarter
 * and year beans. Three fields hold the selection: mPayBean follows the highlighted package,
 * mOrderPayBean freezes it at submit, and mPayMethodBean follows the highlighted method. Submit
 * disables itself and shows a spinner until the order-result observer fires.
 */
package com.midevio.phonemannager.ui.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityAccountRenewalBinding;
import com.midevio.phonemannager.mwebsocket.request.LoginRequest;
import com.midevio.phonemannager.ui.BrowseActivity;
import com.midevio.phonemannager.ui.main.adapter.PayCardAdapter;
import com.midevio.phonemannager.ui.main.adapter.PayMethodAdapter;
import com.midevio.phonemannager.ui.main.model.MainViewModel;
import com.midevio.phonemannager.ui.main.model.PayBean;
import com.midevio.phonemannager.ui.main.model.PayMethodBean;
import com.midevio.phonemannager.ui.main.page.payment.PayMountQRCodeResult;
import com.midevio.phonemannager.ui.main.page.payment.PaymentViewModel;
import com.midevio.phonemannager.ui.main.page.payment.PaymentViewModelFactory;
import com.midevio.phonemannager.util.DividerItemDecoration;
import com.midevio.phonemannager.util.GridSpacingItemDecoration;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.ToastUtils;
import com.midevio.phonemannager.util.event.PaySucessEvent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountRenewalActivity extends BaseActivity {
    private ActivityAccountRenewalBinding binding;
    private ProgressBar oder_loading;
    private RelativeLayout ry_return;
    private TextView tv_account;
    private TextView tv_stop_time;
    private RelativeLayout ry_submit;
    private TextView tv_days_remaining;

    private RecyclerView rv_combo;
    private RecyclerView rv_method;

    private PayCardAdapter payCardAdapter;
    private PayMethodAdapter payMethodAdapter;

    private MainViewModel mainViewModel;
    private PaymentViewModel paymentViewModel;
    /**
     * Package list read from the application in onCreate; when it is non-null and non-empty it is
     * shown as is and the amount request is skipped.
     */
    private List<PayBean> payBeanList;
    private TextView tv_member_agreement;
    private final String TAG = AccountRenewalActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountRenewalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before the method adapter is built and its first item is read, because with the
        // list still empty get(0) would throw IndexOutOfBoundsException.
        initPayMethodData();
        oder_loading = binding.oderLoading;
        ry_return = binding.ryReturn;
        tv_account = binding.tvAccount;
        tv_stop_time = binding.tvStopTime;
        ry_submit = binding.rySubmit;
        tv_days_remaining = binding.tvDaysRemaining;
        rv_combo = binding.rvCombo;
        tv_member_agreement = binding.tvMemberAgreement;
        // Three columns, so the month, quarter and year beans built from loaded amounts fill a
        // single row.
        rv_combo.setLayoutManager(new GridLayoutManager(this, 3));
        rv_combo.addItemDecoration(new GridSpacingItemDecoration(3, 12, true));
        rv_combo.setNestedScrollingEnabled(false);
        rv_combo.setHasFixedSize(true);

        rv_method = binding.rvMethod;
        rv_method.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_method.addItemDecoration(new DividerItemDecoration(R.color.color_BAB7F9, 1));


        payMethodAdapter = new PayMethodAdapter(payMethodBeanList);
        rv_method.setAdapter(payMethodAdapter);
        // Preselects the first method (the WECHAT entry) so mPayMethodBean is non-null before any
        // submit can read its type.
        payMethodAdapter.changeSelected(0);
        mPayMethodBean = payMethodBeanList.get(0);
        payMethodAdapter.notifyDataSetChanged();

        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);


        paymentViewModel = new ViewModelProvider(this, new PaymentViewModelFactory()).get(PaymentViewModel.class);

        // 1. 观察金额列表，生成套餐并更新UI
        paymentViewModel.getAllPayAmountsLiveData().observe(this, allPayAmounts -> {
            if (allPayAmounts != null && !allPayAmounts.isEmpty()) {
                List<PayBean> newBeanList = new ArrayList<>();
                // 转换逻辑
                if (allPayAmounts.size() > 0) {
                    // Amounts map by position: index 0 becomes the month package, 1 the quarter
                    // and 2 the year, and amounts past index 2 are not shown. Only the current
                    // amount comes from the loaded data; the original price and per-month text are
                    // fixed strings.
                    PayBean monthBean = new PayBean();
                    monthBean.setPackageType("month");
                    monthBean.setType("月卡");
                    monthBean.setCurrentAmount(allPayAmounts.get(0).getCurrentAmount());
                    monthBean.setOriginalAmount("50");
                    monthBean.setAverage("优惠后 ¥35/月");
                    newBeanList.add(monthBean);
                }
                if (allPayAmounts.size() > 1) {
                    PayBean quarterBean = new PayBean();
                    quarterBean.setType("季卡");
                    quarterBean.setPackageType("quarter");
                    quarterBean.setCurrentAmount(allPayAmounts.get(1).getCurrentAmount());
                    quarterBean.setOriginalAmount("150");
                    quarterBean.setAverage("优惠后 ¥30/月");
                    newBeanList.add(quarterBean);
                }
                if (allPayAmounts.size() > 2) {
                    PayBean yearBean = new PayBean();
                    yearBean.setType("年卡");
                    yearBean.setPackageType("year");
                    yearBean.setCurrentAmount(allPayAmounts.get(2).getCurrentAmount());
                    yearBean.setOriginalAmount("500");
                    yearBean.setAverage("优惠后 ¥25/月");
                    newBeanList.add(yearBean);
                }

                payCardAdapter = new PayCardAdapter(newBeanList);
                rv_combo.setAdapter(payCardAdapter);
                payCardAdapter.changeSelected(0);
                // Keeps the selected package in step with the first card, which the new adapter
                // highlights.
                mPayBean = newBeanList.get(0);
                payCardAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        payCardAdapter.changeSelected(position);
                        mPayBean = payCardAdapter.getItem(position);
                    }
                });
            }
        });

        // 2. 观察支付下单结果
        paymentViewModel.getPayMountQRCodeResult().observe(this, new Observer<PayMountQRCodeResult>() {
            @Override
            public void onChanged(PayMountQRCodeResult payMountQRCodeResult) {
                // A null result is treated as a failed order: the spinner is hidden and submit is
                // re-enabled so the user can retry.
                if (payMountQRCodeResult == null) {
                    ToastUtils.show("下单失败，请稍后重试");
                    oder_loading.setVisibility(View.GONE);
                    ry_submit.setEnabled(true);
                    return;
                }
                // Together with the null branch, this is where submit comes back after a click
                // disabled it, so each click leaves at most one order pending.
                oder_loading.setVisibility(View.GONE);
                ry_submit.setEnabled(true);
                ToastUtils.show("订单生成,请扫码支付");
                // The extras use the package selected at submit and whichever method is selected
                // when the result arrives.
                Intent intent = new Intent(AccountRenewalActivity.this, PayCodeActivity.class);
                Bundle bundle = new Bundle();
                // Uses mOrderPayBean rather than mPayBean, so a package tap made while the order
                // is pending does not change the package handed to PayCodeActivity.
                bundle.putSerializable("pay_bean", mOrderPayBean);
                bundle.putSerializable("pay_method_bean", mPayMethodBean);
                bundle.putSerializable("pay_oder_bean", payMountQRCodeResult);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        // A null login request leaves the account text empty and the due-date views at their
        // layout defaults.
        loginRequest = MyApplication.getInstance().getLoginRequest(this);
        String userName = loginRequest == null ? "" : loginRequest.getUserid();
        Log.e(TAG, "onCreateView: api登录用户：" + userName);
        tv_account.setText(userName);
        if (loginRequest != null && !TextUtils.isEmpty(loginRequest.getDueTime())) {
            tv_stop_time.setText("到期时间：" + loginRequest.getDueTime());
            // The remaining-days text is set only when SPUtils returns a non-empty string for the
            // due time.
            String remainingDaysStr = SPUtils.getRemainingDays(loginRequest.getDueTime());
            if (!TextUtils.isEmpty(remainingDaysStr)) {
                tv_days_remaining.setText(remainingDaysStr);
            }
        }
        // Called after the method adapter exists, because listener() attaches a click handler to
        // it.
        listener();

        payBeanList = MyApplication.getInstance().getPayBeanList();

        // Cached packages take priority, and the amount request is made only when the application
        // holds none. The amount observer is already registered by this point, so loaded amounts
        // rebuild the grid when they arrive.
        if (payBeanList != null && payBeanList.size() > 0) {
            Log.d("info", "hjw_payBeanList_x1============" + payBeanList.size());
            payCardAdapter = new PayCardAdapter(payBeanList);
            rv_combo.setAdapter(payCardAdapter);
            payCardAdapter.changeSelected(0);
            mPayBean = payBeanList.get(0);
            payCardAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    payCardAdapter.changeSelected(position);
                    mPayBean = payCardAdapter.getItem(position);
                }
            });

        } else {
            Log.d("info", "hjw_payBeanList_x2============");
            paymentViewModel.loadAllAmounts();
        }


        tv_member_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.getInstance().setUserH5Url("http://app.example/member_agreement.html", AccountRenewalActivity.this);
                BrowseActivity.start(AccountRenewalActivity.this, "会员服务协议", "");
            }
        });

    }


    /**
     * Highlighted package; it stays null until a package list has been shown, which the submit
     * guard relies on.
     */
    private PayBean mPayBean = null;
    /**
     * Snapshot of mPayBean taken at each submit and read when the order result arrives.
     */
    private PayBean mOrderPayBean = null;
    /**
     * Highlighted method; onCreate sets it to the first entry and each method tap updates it.
     */
    private PayMethodBean mPayMethodBean = null;

    private void listener() {
        ry_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        payMethodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                payMethodAdapter.changeSelected(position);
                mPayMethodBean = payMethodAdapter.getItem(position);
            }
        });
        ry_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 套餐尚未加载时不下单
                if (mPayBean == null) {
                    return;
                }
                // Freezes the package for the result observer, then shows the spinner and disables
                // submit to block a second order until a result comes back.
                mOrderPayBean = mPayBean;
                oder_loading.setVisibility(View.VISIBLE);
                ry_submit.setEnabled(false);

                // 获取套餐类型和金额
                String packageType = mPayBean.getPackageType();
                // If the price is empty or cannot be parsed, this stays empty and the order is
                // still requested with an empty amount.
                String amountInCentsStr = ""; // 默认空字符串
                String priceStr = mPayBean.getCurrentAmount(); // 当前为字符串格式的元

                if (!TextUtils.isEmpty(priceStr)) {
                    // Example: "19.995" times 100 is 1999.500, which HALF_UP rounds to "2000", and
                    // "35" gives "3500". A string that BigDecimal cannot parse throws
                    // NumberFormatException, which is caught below.
                    try {
                        // 使用 BigDecimal 保证金额精度
                        BigDecimal bigDecimal = new BigDecimal(priceStr);
                        // 统一换算为最小单位(分), 例如 1.0 -> 100.0 -> "100"
                        // setScale(0, RoundingMode.HALF_UP) 将小数部分四舍五入, 结果为整数
                        amountInCentsStr = bigDecimal.multiply(new BigDecimal("100"))
                                .setScale(0, RoundingMode.HALF_UP)
                                .toString();
                    } catch (NumberFormatException e) {
                        // A parse failure only prints the stack trace and leaves amountInCentsStr
                        // empty.
                        e.printStackTrace();
                    } catch (Exception e) {
                        // Any other exception from the conversion is handled the same way, and the
                        // order request below still runs.
                        e.printStackTrace();
                    }
                }

                // 获取支付方式
                String paymentMethodType = mPayMethodBean.getType();
                // 调用 ViewModel 的下单方法
                // 将换算好的金额(字符串)、套餐类型和支付类型传入
                paymentViewModel.generateOrder(packageType, amountInCentsStr, paymentMethodType);
            }
        });

    }

    /**
     * Created with the activity instance and filled once by initPayMethodData in onCreate.
     */
    private List<PayMethodBean> payMethodBeanList = new ArrayList<>();

    /**
     * Builds the fixed two-entry method list with WeChat first and Alipay second. The type strings
     * WECHAT and ALIPAY are what submit sends as the payment type.
     */
    private void initPayMethodData() {
        PayMethodBean bean1 = new PayMethodBean();
        bean1.setName("微信支付");
        bean1.setType("WECHAT");

        payMethodBeanList.add(bean1);

        PayMethodBean bean2 = new PayMethodBean();
        bean2.setName("支付宝支付");
        bean2.setType("ALIPAY");

        payMethodBeanList.add(bean2);
    }

    /**
     * Read once in onCreate from the application and may be null.
     */
    private LoginRequest loginRequest = null;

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PaySucessEvent event) {
    }
}
