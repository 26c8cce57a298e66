package com.midevio.phonemannager.ui.main.page.payment;

import static com.midevio.phonemannager.TestSupport.await;
import static com.midevio.phonemannager.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.ui.main.page.mine.MineFragmentTest;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.ui.business.AccountRenewalActivity;
import com.midevio.phonemannager.ui.business.PayCodeActivity;
import com.midevio.phonemannager.ui.login.model.LoginViewModel;
import com.midevio.phonemannager.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Renewal by the home tile (PaymentActivity) and by the Mine tab (AccountRenewalActivity). */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private static final String PHONE = "13800000021";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private String userid;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.signIn(PHONE, "123456", false);
        userid = MyApplication.getInstance().getLoginRequest(app).getUserid();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String dueTime() {
        return MyApplication.getInstance().getLoginRequest(app).getDueTime();
    }

    private JsonArray orders() {
        return TestSupport.post("test/orders", map("userid", userid)).getAsJsonArray("data");
    }

    /** The text the QR image encodes. */
    private static String decode(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private PaymentActivity openPayment() {
        main.findViewById(R.id.cy_subscription_renewal).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    /** Taps pay and waits for the QR popup. */
    private View pay(PaymentActivity activity, int orders) {
        activity.findViewById(R.id.pay_amount).performClick();
        await(() -> orders().size() == orders && shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    @Test
    public void homeTileOrdersByQrCodeAndOnlyAPaidOrderRenewsAfterTheSilentLogin() throws Exception {
        PaymentActivity activity = openPayment();
        TextView amount = activity.findViewById(R.id.amount);
        await(() -> "35.00".contentEquals(amount.getText()));
        activity.findViewById(R.id.quarter).performClick();
        await(() -> "90.00".contentEquals(amount.getText()));
        activity.findViewById(R.id.wx_stats).performClick();

        View popup = pay(activity, 1);
        JsonObject order = orders().get(0).getAsJsonObject();
        String orderNo = order.get("mchnt_order_no").getAsString();
        assertEquals("quarter", order.get("pay_type").getAsString());
        assertEquals("WECHAT", order.get("order_type").getAsString());
        assertEquals("9000", order.get("requested_amt").getAsString());
        assertEquals(orderNo, ((TextView) popup.findViewById(R.id.pay_number)).getText().toString());
        assertEquals("weixin://wxpay/bizpayurl?pr=" + orderNo, decode(popup.findViewById(R.id.qr_code)));

        // closed unpaid: the silent login brings the same, past dueTime back
        String expired = dueTime();
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        LoginViewModel login = new ViewModelProvider(fragment).get(LoginViewModel.class);
        popup.findViewById(R.id.nofee).performClick();
        await(() -> login.getLoginResult().getValue() != null);
        assertEquals(expired, dueTime());
        assertFalse(main.isOverdue());
        assertEquals("unpaid", orders().get(0).getAsJsonObject().get("status").getAsString());

        // the test's own payment notice, then "paid": the silent login brings the new dueTime
        String paidUntil = TestSupport.post("test/markPaid", map("orderNo", orderNo))
                .getAsJsonObject("data").get("dueTime").getAsString();
        pay(activity, 2).findViewById(R.id.fee).performClick();
        await(() -> paidUntil.equals(dueTime()));
        assertTrue(main.isOverdue());
    }

    @Test
    public void renewalScreenOrdersTheChosenPackageAndShowsItsPayCode() throws Exception {
        main.findViewById(R.id.cy_account_renewal).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        AccountRenewalActivity renewal = Robolectric.buildActivity(AccountRenewalActivity.class, intent).setup().get();
        assertEquals("到期时间：" + dueTime(), ((TextView) renewal.findViewById(R.id.tv_stop_time)).getText().toString());
        RecyclerView combos = renewal.findViewById(R.id.rv_combo);
        RecyclerView methods = renewal.findViewById(R.id.rv_method);
        // the packages are built from the server's amounts
        await(() -> combos.getAdapter() != null && combos.getAdapter().getItemCount() == 3);
        for (RecyclerView list : new RecyclerView[]{combos, methods}) {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2000);
        }
        combos.findViewHolderForAdapterPosition(2).itemView.performClick();
        methods.findViewHolderForAdapterPosition(1).itemView.performClick();
        renewal.findViewById(R.id.ry_submit).performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = MineFragmentTest.nextScreen(renewal)) != null);

        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("year", order.get("pay_type").getAsString());
        assertEquals("ALIPAY", order.get("order_type").getAsString());
        assertEquals("30000", order.get("requested_amt").getAsString());
        Intent next = started[0];
        assertEquals(PayCodeActivity.class.getName(), next.getComponent().getClassName());
        PayCodeActivity code = Robolectric.buildActivity(PayCodeActivity.class, next).setup().get();
        String orderNo = order.get("mchnt_order_no").getAsString();
        assertEquals("订单号: " + orderNo, ((TextView) code.findViewById(R.id.tv_oder_number)).getText().toString());
        assertEquals("https://qr.alipay.com/" + orderNo, decode(code.findViewById(R.id.iv_ewm)));

        // "payment completed" only closes the screen: the order stays unpaid, the gate holds
        code.findViewById(R.id.ry_payment_completed).performClick();
        assertTrue(code.isFinishing());
        assertEquals("unpaid", orders().get(0).getAsJsonObject().get("status").getAsString());
        assertFalse(main.isOverdue());
    }

    @Test
    public void aRefusedOrderShowsNoCodeAndLeavesPayUsable() {
        PaymentActivity activity = openPayment();
        await(() -> "35.00".contentEquals(((TextView) activity.findViewById(R.id.amount)).getText()));
        // the account is gone at the server: preCreate is refused
        TestSupport.post("test/reset", map());
        View button = activity.findViewById(R.id.pay_amount);
        button.performClick();
        assertFalse(button.isEnabled());
        await(() -> button.isEnabled());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup == null || !popup.isShowing());
    }
}
