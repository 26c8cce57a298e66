package com.midevio.phonemannager;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.mwebsocket.WsListener;
import com.midevio.phonemannager.ui.login.model.LoginViewModel;
import com.midevio.phonemannager.ui.login.model.LoginViewModelFactory;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Shared by the tests: the backend replacement (started once per JVM, reset per test), the app's
 * process-wide singletons, signing in through the app's own LoginViewModel, and waiting on the
 * main looper for answers that arrive from the network.
 */
public final class TestSupport {
    public static final String SERVER = "http://localhost:8686/";

    private TestSupport() {
    }

    /** Starts the backend replacement if needed, clears its data and the app's singletons. */
    public static void reset() {
        Backend.ensureStarted();
        post("test/reset", new HashMap<>());
        // The sign-in reads the storage state, which needs an external storage dir.
        ShadowEnvironment.addExternalDir("sdcard");
        WsListener.IS_CONNECT = false;
        WsListener.currentState = "";
        try {
            // A fresh database helper on this test's app: left null, a late answer to an earlier
            // test's screen would make it on that test's context, whose files are gone.
            Field field = DbController.class.getDeclaredField("mDbController");
            field.setAccessible(true);
            field.set(null, new DbController(RuntimeEnvironment.getApplication()));
            // A fresh EventBus: the shared one keeps earlier tests' screens and a main-thread
            // poster whose queued message died with the earlier test's looper.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // FileProvider keeps each authority's roots, which lie in the earlier test's temp dirs.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts a JSON body to the backend replacement and returns its answer envelope. */
    public static JsonObject post(String path, Map<String, ?> body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Registers an account at the backend replacement. */
    public static void register(String phone, String password) {
        JsonObject answer = post("api/user/userRegister", map("UserID", phone, "password", password));
        if (answer.get("code").getAsInt() != 0) {
            throw new AssertionError(answer.toString());
        }
    }

    /** A test's own call: the account is paid for the given number of days from now. */
    public static void setPaid(String phone, int days) {
        post("test/setPaidUntil", map("phone", phone, "days", days));
    }

    /** Registers and signs in through the app's LoginViewModel, as the login screen does. */
    public static void signIn(String phone, String password, boolean paid) {
        register(phone, password);
        if (paid) {
            setPaid(phone, 30);
        }
        LoginViewModel viewModel = new LoginViewModelFactory().create(LoginViewModel.class);
        viewModel.login(phone, password, true, "手机APP");
        await(() -> viewModel.getLoginResult().getValue() != null);
        if (viewModel.getLoginResult().getValue().getSuccess() == null) {
            throw new AssertionError("sign-in failed");
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        RuntimeException last = null;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                last = e; // a screen not laid out yet: look again
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting", last);
    }
}
