package com.midevio.phonemannager.ui.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.base.BaseObserver;
import com.midevio.phonemannager.dao.entity.DataDialoutRecord;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.databinding.ActivityMainBinding;
import com.midevio.phonemannager.eventbus.MessageEvent;
import com.midevio.phonemannager.exception.NetworkException;
import com.midevio.phonemannager.mwebsocket.request.LoginRequest;
import com.midevio.phonemannager.mwebsocket.response.DialoutResponse;
import com.midevio.phonemannager.network.NetWorkManager;
import com.midevio.phonemannager.service.PhoneService;
import com.midevio.phonemannager.ui.main.model.MainViewModel;
import com.midevio.phonemannager.ui.main.page.call.CallFragment;
import com.midevio.phonemannager.ui.main.page.contacts.ContactsFragment;
import com.midevio.phonemannager.ui.main.page.home.HomeFragment;
import com.midevio.phonemannager.ui.main.page.mine.MineFragment;
import com.midevio.phonemannager.ui.main.page.recording.RecordingFragment;
import com.midevio.phonemannager.ui.main.page.payment.PaymentActivity;
import com.midevio.phonemannager.util.RxJavaHelper;
import com.midevio.phonemannager.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The main screen: the bottom tab bar over the pages home, call records, contacts, recordings
 * and mine. It also places calls for every screen (dialout / dialoutBlack) and holds the
 * account's expiry gate.
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    private static MainActivity instance;

    private ActivityMainBinding binding;
    private MainViewModel mainViewModel;
    private final List<Fragment> fragments = new ArrayList<>();
    private int wsFlag;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        fragments.add(new HomeFragment());
        fragments.add(new CallFragment());
        fragments.add(new ContactsFragment());
        fragments.add(new RecordingFragment());
        fragments.add(new MineFragment());
        binding.vpHome.setOffscreenPageLimit(fragments.size());
        binding.vpHome.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        binding.homeTab.setOnTabClickListener(position -> {
            if (position < fragments.size()) {
                binding.vpHome.setCurrentItem(position, false);
                binding.homeTab.setSelectedTab(position);
            }
        });
        binding.homeTab.setSelectedTab(0);

        EventBus.getDefault().register(this);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mainViewModel.loginWS();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
    }

    /** Once the websocket is open, the app login goes out on it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 2 && "连接成功".equals(event.message)) {
            mainViewModel.loginWS();
        }
    }

    /**
     * True while the account's paid service runs: its dueTime lies ahead. Every gated screen
     * reads it that way.
     */
    public boolean isOverdue() {
        LoginRequest loginRequest = MyApplication.getInstance().getLoginRequest(this);
        if (loginRequest == null || TextUtils.isEmpty(loginRequest.getDueTime())) {
            return false;
        }
        Date dueTime = parseDate(loginRequest.getDueTime().trim());
        return dueTime != null && dueTime.after(new Date());
    }

    private static Date parseDate(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** The service has expired: offer the renewal screen. */
    public void showPaymentDialog() {
        new AlertDialog.Builder(this)
                .setTitle("服务已到期")
                .setMessage("您的服务已到期，续费后即可继续使用该功能。")
                .setPositiveButton("去续费", (dialog, which) ->
                        startActivity(new Intent(this, PaymentActivity.class)))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Called from the websocket listener's thread when the server has spoken (1 = online). */
    public void updateWsFlagUI(int flag) {
        wsFlag = flag;
        runOnUiThread(() -> mainViewModel.setSocketState());
    }

    /**
     * Dials after the blacklist check: a blacklisted number is dialed only when the user
     * confirms.
     */
    public void dialoutBlack(Context context, DataDialoutRecord record) {
        if (DbController.getInstance(this).BlackExsistTel(record.getTelphone())) {
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage(record.getTelphone() + " 在黑名单中，是否继续拨打？")
                    .setPositiveButton("继续拨打", (dialog, which) -> dialout(record))
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            dialout(record);
        }
    }

    /**
     * Places the call: through the server in API mode, otherwise with the phone on the chosen
     * SIM (or the next one in round robin), with the saved call prefix. The dial record is kept.
     */
    @SuppressLint("MissingPermission")
    public void dialout(DataDialoutRecord record) {
        MyApplication.UUID = UUID.randomUUID().toString();
        DbController.getInstance(this).insert(record);
        String number = dialNumber(MyApplication.getSp().getString("prefix", ""), record.getTelphone());
        if (MyApplication.getInstance().isAPIDialout()) {
            apiDialout(number, record);
            return;
        }
        int slot = simSlot();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.android.phone.extra.slot", slot);
        intent.putExtra("slot", slot);
        TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
        try {
            List<PhoneAccountHandle> accounts = telecomManager.getCallCapablePhoneAccounts();
            if (accounts != null && slot < accounts.size()) {
                intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, accounts.get(slot));
            }
        } catch (SecurityException e) {
            Log.e(TAG, "dialout: " + e.getMessage());
        }
        startActivity(intent);
    }

    /** The number dialed: the call prefix, when one is set, before the number. */
    static String dialNumber(String prefix, String telphone) {
        return TextUtils.isEmpty(prefix) ? telphone : prefix.trim() + telphone;
    }

    /** The SIM slot for this call; in round robin it alternates between card 1 and card 2. */
    private int simSlot() {
        if (MyApplication.getInstance().isSIMPoll()) {
            int last = MyApplication.getSp().getInt("poll_last_slot", 1);
            int next = last == 0 ? 1 : 0;
            MyApplication.getSp().edit().putInt("poll_last_slot", next).commit();
            return next;
        }
        return MyApplication.getInstance().getSIM_NUMBER();
    }

    private void apiDialout(String number, DataDialoutRecord record) {
        LoginRequest loginRequest = MyApplication.getInstance().getLoginRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("userid", loginRequest == null ? "" : loginRequest.getUserid());
        params.put("telphone", number);
        params.put("cusid", record.getCusid());
        params.put("datasource", record.getDatasource());
        params.put("callid", MyApplication.UUID);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        NetWorkManager.getInstance().create(PhoneService.class).APIDialout(body)
                .compose(RxJavaHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        DialoutResponse response = new Gson().fromJson(s, DialoutResponse.class);
                        if (response != null && "0".equals(response.getResult())) {
                            ToastUtils.show("已发起外呼：" + number);
                        } else {
                            ToastUtils.error("外呼失败：" + number);
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        ToastUtils.error(e.getMessage());
                    }
                });
    }
}
