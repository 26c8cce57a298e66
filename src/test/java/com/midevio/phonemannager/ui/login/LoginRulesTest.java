package com.midevio.phonemannager.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.mwebsocket.request.LoginRequest;
import com.midevio.phonemannager.network.NetWorkManager;
import com.midevio.phonemannager.service.UserService;
import com.midevio.phonemannager.ui.login.model.LoginResult;
import com.midevio.phonemannager.ui.login.model.LoginViewModel;
import com.midevio.phonemannager.ui.login.model.LoginViewModelFactory;
import com.midevio.phonemannager.util.SystemUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The rules sign-in rests on: form checks, version order, reading the login data, silent login offline. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void formsFlagBadInputAndKeepTheButtonOff() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.password);
        ((EditText) login.findViewById(R.id.username)).setText("13800000102");
        password.setText("12345");
        assertEquals(login.getString(R.string.invalid_password), password.getError().toString());
        assertFalse(login.findViewById(R.id.ry_login).isEnabled());
        password.setText("123456");
        assertTrue(login.findViewById(R.id.ry_login).isEnabled());

        // Register: a code other than the one sent keeps the button off.
        login.findViewById(R.id.register).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.phonenumber)).setText("13800000102");
        login.findViewById(R.id.getcode).performClick();
        ((EditText) login.findViewById(R.id.reg_password)).setText("123456");
        EditText code = login.findViewById(R.id.verificationcode);
        code.setText("000000x");
        assertEquals(login.getString(R.string.invalid_verificationcode), code.getError().toString());
        assertFalse(login.findViewById(R.id.register).isEnabled());
    }

    @Test
    public void versionsCompareByNumberPerPart() {
        assertTrue(SystemUtil.compareVersion("1.10.0", "1.9.9") > 0);
        assertEquals(0, SystemUtil.compareVersion("1.0", "1.0.0"));
        assertTrue(SystemUtil.compareVersion("1.0.1-beta", "1.0.2") < 0);
    }

    @Test
    public void loginDataNeedsAUserAndDefaultsTheRecordingRule() {
        JsonObject data = new JsonObject();
        data.addProperty("PhoneNumber", "13800000103");
        assertFalse(LoginViewModel.parseLoginResponse(data));

        data.addProperty("UserID", " u1 ");
        data.addProperty("comID", "9");
        data.addProperty("dueTime", "2030-01-01 00:00:00");
        data.addProperty("wsUrl", "ws://localhost:8687/");
        assertTrue(LoginViewModel.parseLoginResponse(data));
        LoginRequest request = MyApplication.getInstance().getLoginRequest(RuntimeEnvironment.getApplication());
        assertEquals("u1", request.getUserid());
        assertEquals("9", request.getCompanyID());
        assertEquals("2030-01-01 00:00:00", request.getDueTime());
        assertEquals(3, MyApplication.getInstance().getCallGetType());
    }

    @Test
    public void silentLoginGoesOnWhenTheServerCannotBeReached() {
        TestSupport.signIn("13800000104", "123456", true);
        LoginViewModel viewModel = new LoginViewModelFactory().create(LoginViewModel.class);
        viewModel.userService = NetWorkManager.getInstance().create("http://localhost:1/", UserService.class);
        viewModel.silentlogin("13800000104");
        TestSupport.await(() -> viewModel.getLoginResult().getValue() != null);
        LoginResult result = viewModel.getLoginResult().getValue();
        assertEquals("13800000104", result.getSuccess().getDisplayName());
    }
}
