/*
 * Shows the home screen of the phone manager: the logged-in user, the socket connection state, the
 * due time, today's call and recording statistics, a SIM or dial-mode picker and a list of
 * shortcut rows. onCreateView wires every widget, restores the saved SIM choice, attaches the
 * LiveData observer and click listeners, and then fills the device-info dialog and the statistics.
 * The connection text is written from several sources (MainState, WsListener.IS_CONNECT, EventBus
 * messages and the due-time check), and the last writer wins. EventBus delivery is registered in
 * onStart and removed in onStop, so handMsg only runs while the fragment is started.
 */
package com.midevio.phonemannager.ui.main.page.home.old;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseFragment;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.PhoneLog;
import com.midevio.phonemannager.dao.entity.RecordingLog;
import com.midevio.phonemannager.databinding.AddItemAcctisBinding;
import com.midevio.phonemannager.databinding.FragmentHomeBinding;
import com.midevio.phonemannager.eventbus.MessageEvent;
import com.midevio.phonemannager.mwebsocket.WsListener;
import com.midevio.phonemannager.mwebsocket.request.LoginRequest;
import com.midevio.phonemannager.network.CallRecord;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.adapter.MyHomeItemRecyclerViewAdapter;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.ui.main.model.MainState;
import com.midevio.phonemannager.ui.main.model.MainViewModel;
import com.midevio.phonemannager.ui.main.page.call.DialpadDialog;
import com.midevio.phonemannager.ui.main.page.home.FileUploadActivity;
import com.midevio.phonemannager.ui.main.page.home.MyTaskListActivity;
import com.midevio.phonemannager.ui.main.page.home.PermissionActivity;
import com.midevio.phonemannager.ui.main.page.home.PermissionListActivity;
import com.midevio.phonemannager.ui.main.page.home.TaskListActivity;
import com.midevio.phonemannager.ui.main.placeholder.HomePlaceholderContent;
import com.midevio.phonemannager.util.BindCompanyIdDialog;
import com.midevio.phonemannager.util.DateUtils;
import com.midevio.phonemannager.util.PermissionsRequest;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.SystemUtil;
import com.midevio.phonemannager.util.ToastUtils;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields below are filled in onCreateView and read later by initDate, handMsg and getMessage, so
 * those methods assume the view has been created at least once.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Kept as a field so the company-binding callback can redraw a single row after the bind
     * request.
     */
    private MyHomeItemRecyclerViewAdapter adapter;
    private String TAG = "HomeFragment";
    /**
     * Nothing in the class reassigns this, so it stays 1 and the settings list always gets a
     * vertical LinearLayoutManager.
     */
    private int mColumnCount = 1;
    private FragmentHomeBinding binding;
    /**
     * Built lazily by showDialog and reused on later taps; onDestroyView dismisses it and resets
     * it to null.
     */
    private AlertDialog alertDialog;
    /**
     * Device-info layout that getMessage fills in and showDialog uses as the dialog's content
     * view.
     */
    private AddItemAcctisBinding acctisBinding;
    /**
     * Created with the hosting activity; the first settings row uses it to request the
     * foreground-service permission.
     */
    private PermissionsRequest permissionsRequest;
    // UI 控件：用户昵称和登录状态
    private TextView tx_username; // 显示用户昵称
    private TextView tx_loginstate; // 显示登录状态
    private TextView tx_duoTime; // 显示过期时间
    private TextView tv_number_of_calls; // 通话总数
    private TextView tv_talk_total_time; // 通话总时长
    private TextView tv_call_total_num; //外拨数
    private TextView tv_not_accepted_num; // 未接数
    private TextView tv_incoming_call_num; //呼入数
    private TextView tv_sound_recording_num; //录音数

    /**
     * Used only to send the company id chosen in the bind dialog.
     */
    private AppSettingsViewModel appSettingsViewModel;

    // ViewModel 实例：管理主状态和应用设置
    private MainViewModel mainViewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView builds the adapter, so the static item at index 3 already
        // carries the size text when the list is first drawn.
        getIMSize();
        Log.e(TAG,"onCreate + 请求成功");

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration happens after onCreateView, so the TextView fields are already set when
        // events start arriving.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        Log.e(TAG, "首页view出现");
        // 初始化 ViewModel
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);

        // 绑定布局
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        // Inflated without a parent because it is only ever shown inside the AlertDialog.
        acctisBinding = AddItemAcctisBinding.inflate(getLayoutInflater());
        LinearLayout root = binding.getRoot();

        ImageView call = binding.call;
        // 查找 UI 控件
        tx_username = binding.usernameHome;
        tx_loginstate = binding.loginStateHome;
        tx_duoTime = binding.dueTime;
        // 初始化 UI 控件
        tv_number_of_calls = binding.tvNumberOfCalls;  // 通话总数
        tv_talk_total_time = binding.tvTalkTotalTime;  // 通话总时长
        tv_call_total_num = binding.tvCallTotalNum; //外拨数
        tv_not_accepted_num = binding.tvNotAcceptedNum; // 未接数
        tv_incoming_call_num = binding.tvIncomingCallNum;//呼入数
        tv_sound_recording_num = binding.tvSoundRecordingNum;//录音数

        permissionsRequest = new PermissionsRequest(getActivity(), true);

        // 获取存储的SIM选则
        int sim_choice = (int) SPUtils.get(MyApplication.getInstance(), "SIM_NUMBER", 0);
        // 0：SIM1 1：SIM2 2：SIM轮询 3：api呼出
        MyApplication.getInstance().setSIMPoll(sim_choice == 2);
        MyApplication.getInstance().setAPIDialout(sim_choice == 3);

        // 根据sim_choice值设置UI
        if (sim_choice == 0) {
            // 设置Application层的SIM
            MyApplication.getInstance().setSIM_NUMBER(sim_choice);
            // 设置UI层的SIM
            binding.radioGroup.check(binding.radioButton1.getId());
        } else if (sim_choice == 1) {
            // 设置Application层的SIM
            MyApplication.getInstance().setSIM_NUMBER(sim_choice);
            // 设置UI层的SIM
            binding.radioGroup.check(binding.radioButton2.getId());
        } else if (sim_choice == 2) {
            // 设置UI层的SIM
            binding.radioGroup.check(binding.radioButton3.getId());
        } else if (sim_choice == 3) {
            // 设置UI层的SIM
            binding.radioGroup.check(binding.radioButton4.getId());
        }
        binding.radioGroup.setVisibility(View.VISIBLE);
        // This second pass re-checks buttons from the application flags just set above. The change
        // listener is not attached yet, so neither pass writes back to SPUtils or calls initDate.
        if (MyApplication.getInstance().isAPIDialout()) {
            binding.radioGroup.check(binding.radioButton4.getId());
        } else {
            if (MyApplication.getInstance().isSIMPoll()) {
                binding.radioGroup.check(binding.radioButton3.getId());
            } else {
                if (MyApplication.getInstance().getSIM_NUMBER() == 1) {
                    binding.radioGroup.check(binding.radioButton2.getId());
                }
            }
        }

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                // The index depends on the buttons being the group's direct children in order. For
                // example, tapping the third button gives index 2, which turns on polling and
                // turns off API dial-out.
                int index = group.indexOfChild(rb);
                SPUtils.put(MyApplication.getInstance(), "SIM_NUMBER", index);
                if (index == 3) {
                    MyApplication.getInstance().setAPIDialout(true);
                    MyApplication.getInstance().setSIMPoll(false);
                } else if (index == 2) {
                    MyApplication.getInstance().setSIMPoll(true);
                    MyApplication.getInstance().setAPIDialout(false);
                } else {
                    // Only a concrete SIM choice (index 0 or 1) refreshes today's statistics; the
                    // polling and API modes leave them as they are.
                    MyApplication.getInstance().setSIM_NUMBER(index);
                    MyApplication.getInstance().setSIMPoll(false);
                    MyApplication.getInstance().setAPIDialout(false);
                    initDate();
                }
            }
        });


        RecyclerView settinglist = binding.settinglist;
        if (settinglist != null) {
            Context context = settinglist.getContext();
            if (mColumnCount <= 1) {
                // 创建一个垂直方向的布局管理器
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(RecyclerView.VERTICAL);
                settinglist.setLayoutManager(manager);
            } else {
                GridLayoutManager manager = new GridLayoutManager(context, mColumnCount);
                manager.setOrientation(RecyclerView.VERTICAL);
                settinglist.setLayoutManager(manager);
            }

            // Click positions follow the order of HomePlaceholderContent.ITEMS, so reordering that
            // list changes which action each row runs.
            adapter = new MyHomeItemRecyclerViewAdapter(HomePlaceholderContent.ITEMS, (v, position) -> {
                if (position == 0) {
                    Log.e(TAG, "onClick: 允许应用后台运行");
                    permissionsRequest.checkPermission(new String[]{Manifest.permission.FOREGROUND_SERVICE});

                } else if (position == 1) {
                    Log.e(TAG, "onClick: 手动设置权限");
                    startActivity(new Intent(getContext(), PermissionActivity.class));

                } else if (position == 2) {
                    Log.e(TAG, "onClick: 手机存储空间");
                    startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));

                } else if (position == 3) {
                    // The dialog fields are refreshed before showDialog, so the current SIM choice
                    // and URLs are shown each time it opens.
                    getMessage();
                    Log.e(TAG, "onClick: 手机基本信息");
                    showDialog();

                } else if (position == 4) {

                    // 服务端绑定公司编号逻辑
                    LoginRequest loginRequest = MyApplication.getInstance().getLoginRequest(MyApplication.getInstance().getContext());
                    // Binding is offered only when there is no login request, the company id is
                    // empty, or it equals "0"; any other id shows the already-bound toast.
                    if (loginRequest == null || TextUtils.isEmpty(loginRequest.getCompanyID()) || loginRequest.getCompanyID().equals("0")) {
                        BindCompanyIdDialog bindCompanyIdDialog = new BindCompanyIdDialog(getContext());
                        bindCompanyIdDialog.setOnListener(companyId -> {

                            appSettingsViewModel.bindEnterprise(companyId);

//                              刷新适配器
                            new Handler().postDelayed(() -> adapter.notifyItemChanged(position), 1000);
                        }).show();
                    } else {
                        ToastUtils.error("公司信息已绑定，不可更改");
                    }

                } else if (position == 5) {
                    // The task pages open only when isOverdue() returns true; otherwise the
                    // activity's payment dialog is shown instead.
                    if (MainActivity.getInstance().isOverdue()) {
                        Intent intentTask = new Intent(getContext(), TaskListActivity.class);
                        startActivity(intentTask);

                    } else {
                        MainActivity.getInstance().showPaymentDialog();
                    }

                } else if (position == 6) {
                    if (MainActivity.getInstance().isOverdue()) {
                        Intent intentMy = new Intent(getContext(), MyTaskListActivity.class);
                        startActivity(intentMy);
                    } else {
                        MainActivity.getInstance().showPaymentDialog();
                    }

                } else if (position == 7) {
                    Intent intent = new Intent(getContext(), FileUploadActivity.class);
                    startActivity(intent);
                } else if (position == 8) {
                    Intent intent = new Intent(getContext(), PermissionListActivity.class);
                    startActivity(intent);
                }
            });

            settinglist.setAdapter(adapter);
        }


        LoginRequest loginRequest = MyApplication.getInstance().getLoginRequest(getContext());

        // A missing login request leaves the user name blank rather than failing.
        String userid = "";
        if (loginRequest == null) {
            userid = "";
        } else {
            userid = loginRequest.getUserid();
        }

        Log.e(TAG, "onCreateView: api登录用户：" + userid);

        tx_username.setText(userid);

        // The current value is applied at once; the observer registered below will also deliver
        // the latest value when the view becomes active, so this state is rendered twice.
        MainState initialState = mainViewModel.getMainState().getValue();
        if (initialState != null) {
            String socketState = getContext().getString(R.string.now_logining);
            tx_loginstate.setTextColor(Color.RED);
            if (initialState.isSocketOpen()) {
                socketState = getContext().getString(R.string.now_logined);
                tx_loginstate.setTextColor(Color.WHITE);
            }
            Log.e(TAG, "onCreateView: socket状态：" + initialState.getCurrentSocketState() + " " + initialState.isSocketOpen());
            tx_loginstate.setText(socketState);
        } else {
            Log.e(TAG, "onCreateView: mainstate is null");
        }

        // 初始化状态监听器
        mainViewModel.getMainState().observe(getViewLifecycleOwner(), new Observer<MainState>() {
            @Override
            public void onChanged(MainState newState) {

                String socketState = getContext().getString(R.string.now_logining);
                tx_loginstate.setTextColor(Color.RED);
                // The text is red while connecting and white once the socket is open; the same
                // rule is used in the initial render above.
                if (newState.isSocketOpen()) {
                    socketState = getContext().getString(R.string.now_logined);
                    tx_loginstate.setTextColor(Color.WHITE);
                }

                Log.e(TAG, "onChanged: socket状态：" + newState.getCurrentSocketState() + " " + newState.isSocketOpen());

                tx_loginstate.setText(socketState);

            }
        });


        call.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialpadDialog();
            }


            private void showDialpadDialog() {
                DialpadDialog dialog = new DialpadDialog(requireContext());
                dialog.show();

                // 设置弹窗样式和位置
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.BOTTOM);
                }
            }
        });

        //设置点击事件：重新连接
        tx_loginstate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap starts a WebSocket login only when the static flag reports no connection,
                // so repeated taps while connected do nothing.
                if (!WsListener.IS_CONNECT) {
                    mainViewModel.loginWS();
                }
            }
        });


        //如果Ws已经登录 设置UI
        if (MyApplication.getInstance().getLoginRequest(getContext()) != null && !TextUtils.isEmpty(MyApplication.getInstance().getLoginRequest(getContext()).getUserid())) {
            if (WsListener.IS_CONNECT) {
                Log.i(TAG, "onCreateView websocket已连接 跳过登录");
                String string = getContext().getString(R.string.now_logined);
                tx_loginstate.setText(string);
                // 正常颜色
                tx_loginstate.setTextColor(Color.WHITE);
            } else {
                Log.i(TAG, "onCreateView websocket未连接 请登录");
                String string = getContext().getString(R.string.now_logining);
                tx_loginstate.setText(string);
                // 红色
                tx_loginstate.setTextColor(Color.RED);
            }
        }

        if (loginRequest != null && !TextUtils.isEmpty(loginRequest.getDueTime())) {
            tx_duoTime.setText("到期时间：" + loginRequest.getDueTime());
        }
        // When isOverdue() returns false, the due time is marked expired and the status line is
        // replaced in red, overwriting every earlier status text.
        if (!MainActivity.getInstance().isOverdue()) {
            tx_duoTime.setText("到期时间：" + loginRequest.getDueTime() + "(已到期)");
            tx_duoTime.setTextColor(Color.RED);

            tx_loginstate.setText("通讯状态:服务已到期 ");
            tx_loginstate.setTextColor(Color.RED);

        } else {

            // Otherwise the colour is set again from the current text: white for the logged-in
            // string or the literal "通讯状态：在线", red for anything else.
            if (getContext().getString(R.string.now_logined).equals(tx_loginstate.getText())) {
                tx_loginstate.setTextColor(Color.WHITE);
            } else {
                if (TextUtils.equals(tx_loginstate.getText(), "通讯状态：在线")) {
                    tx_loginstate.setTextColor(Color.WHITE);
                } else {
                    tx_loginstate.setTextColor(Color.RED);
                }
            }

        }

        // The stored audio path is only logged here; getMessage reads the same key again for the
        // dialog.
        String path = SPUtils.get(getContext(), "音频路径", "").toString();
        Log.e(TAG, "onCreateView: path " + path);

        getMessage();

        // Filled last, after the status texts, so the statistics reflect the SIM choice restored
        // above.
        initDate();

        return root;

    }

    /**
     * Counts today's calls between DateUtils' start and end of the current day, but only when
     * isOverdue() returns true. Example: three logs with call types 呼入 (duration "30"), 呼出 ("45")
     * and any other type (empty duration) give inbound 1, outbound 1, missed 1, and 75 seconds
     * passed to formatSecondsWithTimeUnit. The total count shows 3.
     */
    private void initDate() {
        if (MainActivity.getInstance().isOverdue()) {
            // 获取DbController单例实例
            DbController dbController = DbController.getInstance(getContext());
            //开始时间戳
            long startTime = DateUtils.getCurrentDayStartTime();
            //结束时间戳
            long endTime = DateUtils.getCurrentDayEndTime();
            // 查询所有记录
            List<PhoneLog> allRecords = dbController.searchAllByDate(startTime, endTime);
            // 输出查询结果
            if (!(allRecords == null || allRecords.isEmpty())) {
                // The total includes logs with empty JSON, which are not counted under any call
                // type, so the three type counts can add up to less than this.
                tv_number_of_calls.setText(String.valueOf(allRecords.size()));
                int totalCalls = 0;
                int outboundCalls = 0;
                int totalMissCalls = 0;
                int inboundCalls = 0;

                // 遍历所有PhoneLog，解析并累积通话时间
                for (PhoneLog log : allRecords) {
                    String jsonContent = log.getJsonContent();

                    if (!TextUtils.isEmpty(jsonContent)) {
                        Gson gson = new Gson();
                        CallRecord callRecord = gson.fromJson(jsonContent, CallRecord.class);

                        // Any call type other than these two exact strings, including an
                        // unexpected value, is counted as missed.
                        if (callRecord.getCallType().equals("呼入")){
                            inboundCalls++;
                        }else if(callRecord.getCallType().equals("呼出")) {
                            outboundCalls++;
                        }else {
                            totalMissCalls++;
                        }

                        if (!TextUtils.isEmpty(callRecord.getCallDuration())) {
                            // Durations are whole seconds stored as strings; a non-numeric value
                            // makes parseInt throw.
                            int duration = Integer.parseInt(callRecord.getCallDuration());
                            totalCalls += duration;
                        }
                    }
                }
                String timeString = DateUtils.formatSecondsWithTimeUnit(totalCalls);
                tv_talk_total_time.setText(timeString);
                tv_call_total_num.setText(String.valueOf(outboundCalls));
                tv_not_accepted_num.setText(String.valueOf(totalMissCalls));
                tv_incoming_call_num.setText(String.valueOf(inboundCalls));
            }
            // 查询当天的录音记录
            List<RecordingLog> recordingAll = dbController.getRecordingAllByDate(startTime,endTime);
            // The recording count is refreshed even when there were no call logs today.
            tv_sound_recording_num.setText(String.valueOf(recordingAll.size()));
        }
    }


    /**
     * Runs on the main thread because the subscription uses ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handMsg(MessageEvent msg) {

        // With no network every message is dropped, including the RefreshData request.
        if (!MainActivity.getInstance().isNetworkAvailable()){
            return;
        }

        // 更新ui统计数据
        if (!TextUtils.isEmpty(msg.message) && msg.message.equals("RefreshData")) {
            Log.e("TAG", "首页统计数据刷新");
            initDate();
            return;
        }

        // 如果当前页面已经退出 退出更新ui
        if (tx_username == null) {
            return;
        }
        if (MyApplication.getInstance().getLoginRequest(getContext()) == null){
            return;
        }
        // The user name is filled in only if it is still empty, so an earlier value is never
        // replaced.
        if (TextUtils.isEmpty(tx_username.getText()) && !TextUtils.isEmpty(MyApplication.getInstance().getLoginRequest(getContext()).getUserid())) {
            tx_username.setText(MyApplication.getInstance().getLoginRequest(getContext()).getUserid());
        }

        String string = getContext().getString(R.string.now_logining);
        if (WsListener.IS_CONNECT) {
            string = getContext().getString(R.string.now_logined);
            tx_loginstate.setTextColor(Color.WHITE);
        } else {
            // While disconnected, the event's own message text is shown as the status, in red.
            string = msg.message;
            tx_loginstate.setTextColor(Color.RED);
        }
        tx_loginstate.setText(string);
        // Called after the UI update, whatever the connection result.
        mainViewModel.setSocketState();
        Log.e("msg", msg.message);
    }


    /**
     * The dialog is created once and reused; both buttons only dismiss it, so it is purely
     * informational.
     */
    private void showDialog() {
        if (alertDialog == null) {
            alertDialog = new AlertDialog
                    .Builder(getContext())
                    .setView(acctisBinding.getRoot())
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
        alertDialog.show();
    }

    @SuppressLint("MissingPermission")
    private void getMessage() {
        acctisBinding.itemType.setText(SystemUtil.getDeviceBrand().toUpperCase());
        TextView itemImeid = acctisBinding.itemImeid;
        // A SIM number other than 0 or 1, or an empty IMSI, leaves the previous IMSI text in
        // place.
        if (MyApplication.getInstance().getSIM_NUMBER() == 0) {
            if (!TextUtils.isEmpty(SystemUtil.getSim1IMSI(getContext()))) {
                itemImeid.setText(SystemUtil.getSim1IMSI(getContext()));
            }
        } else if (MyApplication.getInstance().getSIM_NUMBER() == 1) {
            if (!TextUtils.isEmpty(SystemUtil.getSim2IMSI(getContext()))) {
                itemImeid.setText(SystemUtil.getSim2IMSI(getContext()));
            }
        }
        acctisBinding.itemOpenid.setText(SystemUtil.getIMEI(getContext()));
        // 得到控件
        TextView itemCallid = acctisBinding.itemCallid;
        TextView itemRecordid = acctisBinding.itemRecordid;
        TextView itemRecordlog = acctisBinding.itemRecordlog;
        TextView itemSocket = acctisBinding.itemSocket;
        TextView itemInstalltime = acctisBinding.itemInstalltime;
        TextView recordPath = acctisBinding.recordPath;

        String path = SPUtils.get(getContext(), "音频路径", "").toString();
        // Applies the same empty-string rule as the URL fields below.
        recordPath.setText(TextUtils.isEmpty(path) ? "" : path);

        // url接口
        if (MyApplication.getInstance().getLoginRequest(getContext()) != null) {
            // 拿到接口
            String callUrl = MyApplication.getInstance().getLoginRequest(getContext()).getCallLogPostUrl();
            itemCallid.setText(TextUtils.isEmpty(callUrl) ? "" : callUrl);
            String recUrl = MyApplication.getInstance().getLoginRequest(getContext()).getRecordPostUrl();
            itemRecordid.setText(TextUtils.isEmpty(recUrl) ? "" : recUrl);
            String recLogUrl = MyApplication.getInstance().getLoginRequest(getContext()).getRecordLogPostUrl();
            itemRecordlog.setText(TextUtils.isEmpty(recLogUrl) ? "" : recLogUrl);
            String wsUrl = MyApplication.getInstance().getLoginRequest(getContext()).getWsUrl();
            itemSocket.setText(TextUtils.isEmpty(wsUrl) ? "" : wsUrl);
            // The default of -1 ms is one millisecond before the epoch, so with no stored value
            // the field shows 1969-12-31 23:59:59 in UTC, shifted to the device's time zone.
            long first = (long) SPUtils.get(MyApplication.getInstance(), "first_installation", (long) -1);
            String format = LocalDateTime.ofInstant(Instant.ofEpochMilli(first), ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            itemInstalltime.setText(format);
        }
    }

    /**
     * Mutates the shared static ITEMS list, so the change remains for every later adapter built
     * from it. Index 3 is the row that opens the device-info dialog.
     */
    private void getIMSize() {
        // 直接 set 进去
        HomePlaceholderContent.ITEMS.get(3).setRingText(SystemUtil.getIMSize());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding reference and the device-info dialog are cleared here; the TextView fields
        // and acctisBinding still point to the old views.
        binding = null;
        // Because the field is reset to null, the next showDialog builds a new dialog.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onStart; once this runs, handMsg no longer receives
        // events until the fragment starts again.
        EventBus.getDefault().unregister(this);

    }
}
