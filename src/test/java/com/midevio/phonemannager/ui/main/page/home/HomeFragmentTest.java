package com.midevio.phonemannager.ui.main.page.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.TextView;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.PhoneLog;
import com.midevio.phonemannager.ui.business.CustomerActivity;
import com.midevio.phonemannager.ui.login.model.LoginViewModel;
import com.midevio.phonemannager.ui.login.model.LoginViewModelFactory;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.page.payment.PaymentActivity;
import com.midevio.phonemannager.util.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home dashboard and the rules it rests on: the expiry gate and the call counts by day. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private static final String PHONE = "13800000011";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void log(long dateMill, String type, int duration) {
        PhoneLog log = new PhoneLog();
        log.setUuid(dateMill + type);
        log.setDateMill(dateMill);
        log.setCallDuration(duration);
        log.setJsonContent("{\"CallType\":\"" + type + "\",\"callDuration\":\"" + duration + "\"}");
        DbController.getInstance(app).insert(log);
    }

    @Test
    public void dashboardShowsUserDueDateAndTodaysAndYesterdaysCalls() {
        TestSupport.signIn(PHONE, "123456", true);
        long today = DateUtils.getCurrentDayStartTime() + 1000;
        long yesterday = DateUtils.getYesterdayDayStartTime() + 1000;
        log(today, "呼出", 30);
        log(today + 1, "呼出", 0);
        log(today + 2, "呼入", 45);
        log(yesterday, "呼出", 20);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(text(main, R.id.username_home).length() > 0);
        assertTrue(text(main, R.id.due_time).startsWith("到期时间："));
        assertFalse(text(main, R.id.due_time).contains("已到期"));
        assertTrue(text(main, R.id.tv_storage_space_percent).endsWith("%"));
        // today: three calls, two out (one answered), one in, 75 s in all
        assertEquals("3", text(main, R.id.tv_number_of_calls));
        assertEquals("2", text(main, R.id.tv_call_total_num));
        assertEquals("1", text(main, R.id.tv_callout_ansered_num));
        assertEquals("1", text(main, R.id.tv_callout_noansered_num));
        assertEquals("1", text(main, R.id.tv_incoming_call_num));
        // yesterday's call is counted apart
        assertEquals("1", text(main, R.id.tv_old_number_of_calls));
        assertEquals("1", text(main, R.id.tv_old_callout_ansered));
    }

    @Test
    public void expiryGateOffersPaymentUntilTheAccountIsPaid() {
        TestSupport.signIn(PHONE, "123456", false);
        log(DateUtils.getCurrentDayStartTime() + 1000, "呼出", 30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(text(main, R.id.due_time).endsWith("(已到期)"));
        assertNotEquals("1", text(main, R.id.tv_number_of_calls));
        main.findViewById(R.id.cy_customer_list).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(PaymentActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // paid now: signed in again, the same tile opens the customer list
        TestSupport.setPaid(PHONE, 30);
        LoginViewModel login = new LoginViewModelFactory().create(LoginViewModel.class);
        login.login(PHONE, "123456", true, "手机APP");
        TestSupport.await(() -> login.getLoginResult().getValue() != null);
        MainActivity paid = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("1", text(paid, R.id.tv_number_of_calls));
        paid.findViewById(R.id.cy_customer_list).performClick();
        assertEquals(CustomerActivity.class.getName(),
                shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
    }
}
