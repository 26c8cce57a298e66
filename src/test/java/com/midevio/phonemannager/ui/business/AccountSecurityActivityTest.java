package com.midevio.phonemannager.ui.business;

import static com.midevio.phonemannager.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.ui.login.LoginActivity;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.page.mine.MineFragment;
import com.midevio.phonemannager.ui.main.page.mine.MineFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Change password, bind a new number, cancel the account; the input rules. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {
    private static final String PHONE = "13800000046";
    private final Application app = RuntimeEnvironment.getApplication();
    private AccountSecurityActivity security;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.signIn(PHONE, "123456", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = MineFragmentTest.openMine(main);
        MineFragmentTest.tap(mine, R.id.cy_change_password);
        security = MineFragmentTest.follow(main, AccountSecurityActivity.class);
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static int login(String user, String password) {
        return TestSupport.post("api/user/Login", map("UserID", user, "password", password)).get("code").getAsInt();
    }

    /** The app signed out: the stored login is gone and the login screen opens as a new task. */
    private void assertSignedOut() {
        Intent[] started = new Intent[1];
        TestSupport.await(() -> (started[0] = MineFragmentTest.nextScreen(security)) != null);
        Intent next = started[0];
        assertEquals(null, MyApplication.getInstance().getLoginRequest(app));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    private ChangePasswordActivity changePassword(String old, String fresh, String again) {
        security.findViewById(R.id.cy_change_pwd).performClick();
        ChangePasswordActivity activity = MineFragmentTest.follow(security, ChangePasswordActivity.class);
        type(activity, R.id.reg_password, old);
        type(activity, R.id.reg_new_pwd, fresh);
        type(activity, R.id.reg_new_pwd_sure, again);
        activity.findViewById(R.id.ry_submit).performClick();
        return activity;
    }

    @Test
    public void changePasswordSignsOutAndTheNewOneWorks() {
        changePassword("123456", "abcdef", "abcdef");

        assertSignedOut();
        assertEquals(0, login(PHONE, "abcdef"));
        assertTrue(login(PHONE, "123456") != 0);
    }

    @Test
    public void passwordRulesStopTheRequest() {
        changePassword("123456", "12345", "12345");
        assertEquals("新密码必须大于5个字符", ShadowToast.getTextOfLatestToast());
        changePassword("123456", "abcdef", "abcdeg");
        assertEquals("新密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        changePassword("654321", "abcdef", "abcdef");
        TestSupport.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertNotNull(MyApplication.getInstance().getLoginRequest(app)); // still signed in
        assertEquals(0, login(PHONE, "123456"));
    }

    @Test
    public void bindPhoneChecksTheNumberThenMovesTheAccount() {
        security.findViewById(R.id.cy_bind_mobile).performClick();
        BindPhoneActivity bind = MineFragmentTest.follow(security, BindPhoneActivity.class);
        type(bind, R.id.phonenumber, "1391234567");
        bind.findViewById(R.id.ry_submit).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(bind, R.id.phonenumber, " 13912345678 ");
        bind.findViewById(R.id.ry_submit).performClick();

        assertSignedOut();
        assertEquals(0, login("13912345678", "123456"));
    }

    @Test
    public void cancelAccountAfterConfirmDeletesItAndSignsOut() {
        security.findViewById(R.id.cy_cancel_account).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertSignedOut();
        TestSupport.await(() -> login(PHONE, "123456") != 0);
    }
}
