/*
 * Shows a payment QR code with its amount, order number and payment method. onCreate wires the two
 * buttons, then reads three serialized objects from the intent extras. These are a PayBean for the
 * amount, a PayMethodBean for the method, and a PayMountQRCodeResult for the order number and QR
 * content, which QRCodeGenerator draws into the image view. Each object is optional; when one is
 * absent, its part of the screen keeps the layout's defaults.
 */
package com.midevio.phonemannager.ui.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityPayCodeBinding;
import com.midevio.phonemannager.ui.main.model.PayBean;
import com.midevio.phonemannager.ui.main.model.PayMethodBean;
import com.midevio.phonemannager.ui.main.page.payment.PayMountQRCodeResult;
import com.midevio.phonemannager.ui.main.page.payment.QRCodeGenerator;

public class PayCodeActivity extends BaseActivity {

    private final String TAG = PayCodeActivity.class.getSimpleName();

    //左侧返回
    private RelativeLayout ry_return;
    private TextView tv_oder_number;
    private ImageView iv_ewm;
    private ImageView iv_icon_pay;
    private TextView tv_text_pay;
    private TextView tv_amount;
    private RelativeLayout ry_payment_completed;

    private ActivityPayCodeBinding binding;
    private PayBean mPayBean = null;
    private PayMethodBean mPayMethodBean = null;
    private PayMountQRCodeResult mPayMountQRCodeResult = null;
    /**
     * Method type from PayMethodBean. Only "WECHAT" and "ALIPAY" change the icon and caption.
     */
    private String payType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化ViewBinding
        binding = ActivityPayCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ry_return = binding.ryReturn;
        tv_oder_number = binding.tvOderNumber;
        iv_ewm = binding.ivEwm;
        iv_icon_pay = binding.ivIconPay;
        tv_text_pay = binding.tvTextPay;
        tv_amount = binding.tvAmount;
        ry_payment_completed = binding.ryPaymentCompleted;

        //listener
        listener();

        // Listeners are set before the extras are read. Both listeners only finish the screen, so
        // neither depends on the data below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPayBean = (PayBean) bundle.getSerializable("pay_bean");
            mPayMethodBean = (PayMethodBean) bundle.getSerializable("pay_method_bean");
            mPayMountQRCodeResult = (PayMountQRCodeResult) bundle.getSerializable("pay_oder_bean");

            if (mPayBean != null) {
                String currentAmount = mPayBean.getCurrentAmount();
                if (!TextUtils.isEmpty(currentAmount)) {
                    // Example: a current amount of "12.50" is shown as "¥ 12.50元". A null or empty
                    // amount leaves the label unchanged.
                    tv_amount.setText("¥ " + currentAmount + "元");
                }
            }

            if (mPayMethodBean != null) {
                payType = mPayMethodBean.getType();
                // Types are compared case-sensitively; any other value leaves the default icon and
                // caption.
                if (payType.equals("WECHAT")) {
                    // The icon is applied as the view's background, not as its image source.
                    iv_icon_pay.setBackgroundDrawable(getDrawable(R.mipmap.icon_wx_pay));
                    tv_text_pay.setText("微信扫一扫支付");
                } else if (payType.equals("ALIPAY")) {
                    iv_icon_pay.setBackgroundDrawable(getDrawable(R.mipmap.icon_zf_pay));
                    tv_text_pay.setText("支付宝扫一扫支付");
                }
            }

            if (mPayMountQRCodeResult != null) {
                String mchnt_order_no = mPayMountQRCodeResult.getMchnt_order_no();
                if (!TextUtils.isEmpty(mchnt_order_no)) {
                    // Shown with a fixed prefix, so "A1" becomes "订单号: A1". The QR code below is
                    // generated even when the order number is empty.
                    tv_oder_number.setText("订单号: " + mchnt_order_no);
                }
                //生成二维码
                QRCodeGenerator.generateQRCode(mPayMountQRCodeResult.getQr_code(), iv_ewm);
            }
        }

    }

    private void listener() {
        //关闭
        ry_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //支付完成
        ry_payment_completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment completed only closes the screen; no payment status is checked here.
                finish();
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
