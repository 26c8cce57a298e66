/*
 * Builds the home screen: it shows the logged-in user id, the connection state, the due time,
 * storage usage, today's and yesterday's call counts read from the local database, and the current
 * card type, and it turns each tile into a launcher for another screen or dialog. onCreate stores
 * the storage text in the shared HomePlaceholderContent item 3, which onCreateView then copies
 * into the view. onCreateView turns the saved "SIM_NUMBER" preference into the application's SIM
 * flags and into "switch_position", and that value later indexes the card type list. Statistics
 * are redrawn on resume, on unhide, on a visible hint and on EventBus messages, which are received
 * only between onStart and onStop.
 */
package com.midevio.phonemannager.ui.main.page.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseFragment;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.PhoneLog;
import com.midevio.phonemannager.databinding.AddItemAcctisBinding;
import com.midevio.phonemannager.databinding.HomeFragmentBinding;
import com.midevio.phonemannager.eventbus.MessageEvent;
import com.midevio.phonemannager.mwebsocket.WsListener;
import com.midevio.phonemannager.mwebsocket.request.LoginRequest;
import com.midevio.phonemannager.network.CallRecord;
import com.midevio.phonemannager.ui.BrowseActivity;
import com.midevio.phonemannager.ui.business.CustomCallJlActivity;
import com.midevio.phonemannager.ui.business.CustomerActivity;
import com.midevio.phonemannager.ui.business.DataCenterActivity;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.adapter.MyHomeItemRecyclerViewAdapter;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.ui.main.model.CardTypeBean;
import com.midevio.phonemannager.ui.main.model.MainState;
import com.midevio.phonemannager.ui.main.model.MainViewModel;
import com.midevio.phonemannager.ui.main.page.payment.PaymentActivity;
import com.midevio.phonemannager.ui.main.placeholder.HomePlaceholderContent;
import com.midevio.phonemannager.util.BindCompanyIdDialog;
import com.midevio.phonemannager.util.DateUtils;
import com.midevio.phonemannager.util.PermissionsRequest;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.SystemUtil;
import com.midevio.phonemannager.util.ToastUtils;
import com.midevio.phonemannager.util.dialog.SwitchDialog;
import com.midevio.phonemannager.util.event.PaySucessEvent;
import com.midevio.phonemannager.util.event.SwitchEvent;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {


    private String TAG = "HomeFragment";
    private MainViewModel mainViewModel;
    private AppSettingsViewModel appSettingsViewModel;
    private ConstraintLayout cy_customer_list,cy_my_task,cy_business_information,cy_permission_check;
    private ConstraintLayout cy_upload_speed,cy_app_background,cy_smartphone_information,cy_subscription_renewal;
    private ConstraintLayout cy_company_information,cy_data_center,cy_progress_bar;
    /**
     * tx_loginstate is written by several paths in order: the first MainState painting, the
     * MainState observer, the WsListener.IS_CONNECT check, the isOverdue block at the end of
     * onCreateView and handMsg. Whichever runs last decides its text and colour.
     */
    private TextView tx_username,tx_loginstate,tx_duoTime, tv_card_type;
    private RelativeLayout ry_switch;
    /**
     * Built lazily by showDialog and cleared in onDestroyView, so the next view builds a new
     * dialog around its own freshly inflated acctisBinding.
     */
    private AlertDialog alertDialog;
    /**
     * Inflated in onCreateView without a parent and used only as the content of the device
     * information dialog; getMessage fills its views.
     */
    private AddItemAcctisBinding acctisBinding;
    private PermissionsRequest permissionsRequest;
    private TextView tv_number_of_calls;
    private TextView tv_storage_free, tv_storage_space_percent;
    /**
     * Read only by the company binding callback, which checks it for null before notifying item 0.
     */
    private  MyHomeItemRecyclerViewAdapter adapter;

    private ProgressBar progressBar;
    private HomeFragmentBinding binding;

    //通话记录
    private TextView tv_talk_total_time, tv_call_total_num, tv_callout_ansered_num, tv_callout_noansered_num, tv_incoming_call_num;
    /**
     * The "cl_" tiles open the call list screen with different titles, and the "tv_old_" views
     * hold yesterday's figures, filled by initYesterdayDayDate.
     */
    private ConstraintLayout cl_total_calls, cl_call_history, cl_call_recording, cl_outgoing_calls, cl_incoming_calls;
    private TextView tv_old_number_of_calls, tv_old_duration, tv_old_callout_ansered, tv_old_callout_noansered,tv_old_outgoing,tv_old_incoming_calls;
    private ImageView iv_state_user;
    private TextView tv_cur_date;

    private int mColumnCount = 1;


    //fragment被创建时调用
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // getIMSize runs here, before onCreateView, so placeholder item 3 already holds the
        // storage text when onCreateView copies it into tv_storage_free.
        super.onCreate(savedInstanceState);
        //获取手机存储空间
        getIMSize();
        Log.e(TAG, "onCreate + 请求成功");
    }

    /**
     * Wires every view reference from the binding, paints the stored state once, attaches all
     * click handlers and observers, and then fills the statistics. The steps that recolour
     * tx_loginstate depend on this order, because each one overwrites the previous.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.e(TAG, "首页view出现");
        // Both view models are scoped to this fragment, so they outlive a view recreation but not
        // the fragment itself.
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        binding = HomeFragmentBinding.inflate(inflater, container, false);
        acctisBinding = AddItemAcctisBinding.inflate(getLayoutInflater());

        ConstraintLayout view = binding.getRoot();
        //用户名和通讯状态
        tx_username = binding.usernameHome;
        tx_loginstate = binding.loginStateHome;
        tx_duoTime = binding.dueTime;

        //拨号统计
        tv_number_of_calls = binding.tvNumberOfCalls;
        tv_talk_total_time = binding.tvTalkTotalTime;
        tv_call_total_num = binding.tvCallTotalNum;
        tv_callout_ansered_num = binding.tvCalloutAnseredNum;
        tv_incoming_call_num = binding.tvIncomingCallNum;
        tv_callout_noansered_num = binding.tvCalloutNoanseredNum;

        cy_customer_list = binding.cyCustomerList;
        cy_my_task = binding.cyMyTask;
        cy_business_information = binding.cyBusinessInformation;
        cy_permission_check = binding.cyPermissionCheck;
        cy_upload_speed = binding.cyUploadSpeed;
        cy_app_background = binding.cyAppBackground;
        cy_smartphone_information = binding.cySmartphoneInformation;
        cy_subscription_renewal = binding.cySubscriptionRenewal;
        cy_company_information = binding.cyCompanyInformation;
        cy_data_center= binding.cyDataCenter;

        cy_progress_bar = binding.cyProgressBar;

        tv_storage_free = binding.tvStorageFree;
        tv_storage_space_percent = binding.tvStorageSpacePercent;

        progressBar = binding.progressBar;
        ry_switch = binding.rySwitch;
        tv_card_type = binding.tvCardType;
        iv_state_user = binding.ivStateUser;


        tv_old_number_of_calls = binding.tvOldNumberOfCalls;
        tv_old_duration = binding.tvOldDuration;
        tv_old_callout_ansered = binding.tvOldCalloutAnsered;
        tv_old_outgoing = binding.tvOldOutgoing;
        tv_old_incoming_calls = binding.tvOldIncomingCalls;
        tv_old_callout_noansered = binding.tvOldCalloutNoansered;



        //第二部分
        cl_total_calls = binding.clTotalCalls;
        cl_call_history = binding.clCallHistory;
        cl_call_recording = binding.clCallRecording;
        cl_outgoing_calls = binding.clOutgoingCalls;
        cl_incoming_calls = binding.clIncomingCalls;

        tv_cur_date = binding.tvCurDate;

        // The saved date is shown only when it is not empty; otherwise tv_cur_date keeps the
        // layout's text.
        String dateText = SPUtils.getCurrentDate();
        if (!TextUtils.isEmpty(dateText)){
            tv_cur_date.setText(dateText);
        }


        //切换类型选择
        ry_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getContext();
                // The dialog is shown without a result callback. This fragment changes the card
                // label only here in onCreateView and in onSwitchEvent.
                SwitchDialog dialog = new SwitchDialog(context);
                dialog.show();
            }
        });

        Activity activity = getActivity();

        // Kept in a field so the background tile's click handler can call checkPermission on it
        // later.
        permissionsRequest = new PermissionsRequest(activity, true);

        // Example: a stored 2 makes SIMPoll true and APIDialout false and writes switch_position
        // 2. A stored 3 does the reverse and writes 3. A missing value defaults to 0, which sets
        // SIM_NUMBER 0.
        int position = (int) SPUtils.get(MyApplication.getInstance(), "SIM_NUMBER", 0);

        MyApplication.getInstance().setSIMPoll(position == 2 ? true : false);
        MyApplication.getInstance().setAPIDialout(position == 3 ? true : false);

        // Only positions 0 and 1 copy the value into the application's SIM_NUMBER; positions 2 and
        // 3 leave SIM_NUMBER unchanged. A value outside 0..3 writes nothing here, so
        // switch_position keeps whatever was saved before.
        if (position == 0) {
            MyApplication.getInstance().setSIM_NUMBER(position);
            MyApplication.getSp().edit().putInt("switch_position",position).commit();

        } else if (position == 1) {
            MyApplication.getInstance().setSIM_NUMBER(position);
            MyApplication.getSp().edit().putInt("switch_position",position).commit();

        } else if (position == 2) {
            MyApplication.getSp().edit().putInt("switch_position",position).commit();

        } else if (position == 3) {
            MyApplication.getSp().edit().putInt("switch_position",position).commit();

        }

        //默认获取当前用户选择的卡类型进行展示
        if (MyApplication.getInstance().isAPIDialout()) {
            // Applies the flags just set from position: API dial-out takes priority over SIM
            // polling, and otherwise switch_position becomes 1 only when SIM_NUMBER is 1. With
            // SIM_NUMBER 0 the value written above stays unchanged.
            MyApplication.getSp().edit().putInt("switch_position",3).commit();
        } else if (MyApplication.getInstance().isSIMPoll()) {
            MyApplication.getSp().edit().putInt("switch_position",2).commit();
        }else {
            int mSimNumber = MyApplication.getInstance().getSIM_NUMBER();
            if (mSimNumber==1){
                MyApplication.getSp().edit().putInt("switch_position",1).commit();
            }
        }



        //手机存储空间文本
        List<HomePlaceholderContent.PlaceholderItem> items = HomePlaceholderContent.ITEMS;
        // Index 3 is the storage entry that getIMSize filled in onCreate; the size check skips the
        // copy when the list has fewer than four items.
        if (items!= null && items.size()>3){
            HomePlaceholderContent.PlaceholderItem placeholderItem = items.get(3);
            String ringText = placeholderItem.getRingText();
            tv_storage_free.setText(ringText);
        }

        //手机存储空间
        int spacePercent = getSpacePecent();
        // The same percentage drives both the label and the progress bar, whose default maximum is
        // 100. See getSpacePecent for how it is rounded.
        tv_storage_space_percent.setText(spacePercent +"%");
        progressBar.setProgress(spacePercent);



        //登录用户
        LoginRequest loginRequest = MyApplication.getInstance().getLoginRequest(getContext());
        String userName = "";
        // Without a saved login request the user name shows as empty text.
        if(loginRequest == null){
            userName = "";
        }else{
            userName = loginRequest.getUserid();
        }

        Log.e(TAG, "onCreateView: api登录用户："+userName);
        tx_username.setText(userName);  //获取userName

        //更新状态
        MainState mainState = mainViewModel.getMainState().getValue();
        // Paints the state once from the current LiveData value. The observer below repaints on
        // every change and uses this view's lifecycle as its owner, so it is removed when the
        // view is destroyed.
        if (mainState !=null){
            String now_logining = getContext().getString(R.string.now_logining);
            tx_loginstate.setTextColor(Color.RED);
            // An open socket paints the online text in white with the online icon; anything else
            // keeps the red "logging in" text and the offline icon.
            if(mainState.isSocketOpen() == true){
                now_logining = getContext().getString(R.string.now_logined);
                tx_loginstate.setTextColor(Color.WHITE);
                iv_state_user.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_online));
            }else {
                iv_state_user.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_offline));
            }
            Log.e(TAG, "onCreateView: socket状态：" + mainState.getCurrentSocketState() + " " + mainState.isSocketOpen());

            tx_loginstate.setText(now_logining);
        }else{
            Log.e(TAG, "onCreateView: mainstate is null");
        }

        //联网状态
        mainViewModel.getMainState().observe(getViewLifecycleOwner(), new Observer<MainState>() {
            @Override
            public void onChanged(MainState mainState) {
                // Repeats the first painting for every new MainState; because the owner is the
                // view lifecycle, no callback arrives after the view is destroyed.
                String nowLogining = getContext().getString(R.string.now_logining);
                tx_loginstate.setTextColor(Color.RED);
                if(mainState.isSocketOpen() == true){
                    nowLogining = getContext().getString(R.string.now_logined);
                    tx_loginstate.setTextColor(Color.WHITE);
                    iv_state_user.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_online));
                }else{
                    iv_state_user.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_offline));
                }
                Log.e(TAG, "onChanged: socket状态：" + mainState.getCurrentSocketState() + " " + mainState.isSocketOpen());
                tx_loginstate.setText(nowLogining);
            }
        });

        //客户列表
        cy_customer_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The customer list opens only while MainActivity.isOverdue() returns true; when
                // it is false the payment dialog is shown instead. The task tile, both statistics
                // loaders and the due time block below use the same check.
                if (MainActivity.getInstance().isOverdue()){
                    Intent intent = new Intent(getContext(), CustomerActivity.class);
                    startActivity(intent);
                }else {
                    MainActivity.getInstance().showPaymentDialog();
                }

            }
        });

        //我的任务
        cy_my_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.getInstance().isOverdue()){
                    Intent intent = new Intent(getContext(), MyTaskListActivity.class);
                    startActivity(intent);
                }else {
                    MainActivity.getInstance().showPaymentDialog();
                }
            }
        });
        //自动登录网页
        cy_business_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL arrives asynchronously through getLeadUrlResult, observed just below;
                // this click does not open anything itself.
                mainViewModel.leadLogin();
            }
        });
        //观察者模式-回调
        mainViewModel.getLeadUrlResult().observe(getActivity(), new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (!TextUtils.isEmpty(url)){
                    //自动登录客源通
                    MyApplication.getInstance().setUserH5Url(url,getActivity());
                    //加载webview
                    BrowseActivity.start(getActivity(), "客源通", "");
                }
            }
        });

        //权限检测
        cy_permission_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PermissionListActivity.class);
                startActivity(intent);
            }
        });

        //上传网速
        cy_upload_speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FileUploadActivity.class);
                startActivity(intent);
            }
        });

        // 申请应用后台运行权限
        cy_app_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: 允许应用后台运行");
                // Goes through the PermissionsRequest built earlier with this fragment's activity.
                permissionsRequest.checkPermission(new String[]{Manifest.permission.FOREGROUND_SERVICE});
            }
        });

        //查看手机基本信息
        cy_smartphone_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMessage must run before showDialog so that the reused dialog shows current
                // values.
                getMessage();
                Log.e(TAG, "onClick: 手机基本信息");
                showDialog();
            }
        });

        //续费管理
        cy_subscription_renewal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PaymentActivity.class);
                startActivity(intent);
            }
        });

        //绑定公司信息
        cy_company_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginRequest request = MyApplication.getInstance().getLoginRequest(MyApplication.getInstance().getContext());
                if (request == null) return;
                // A company ID that is empty or "0" counts as unbound, and only then can it be
                // bound. Without a login request the tap does nothing.
                if (TextUtils.isEmpty(request.getCompanyID())|| request.getCompanyID().equals("0")){
                    BindCompanyIdDialog dialog = new BindCompanyIdDialog(getContext());
                    // After the bind request is sent, the redraw of adapter item 0 is posted 1000
                    // ms later on a Handler tied to the current (main) thread's looper. It does
                    // not wait for the request's result.
                    dialog.setOnListener(companyId->{
                        //修改服务器数据
                        appSettingsViewModel.bindEnterprise(companyId);
                        //修改条目
                        new Handler().postDelayed(()->{
                            int index = 0;
                            if (adapter != null) {
                                adapter.notifyItemChanged(index);
                            }
                        },1000);
                    });
                    dialog.show();
                }else {
                    ToastUtils.error("公司信息已绑定，不可更改");
                }

            }
        });
        //数据中心
        cy_data_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DataCenterActivity.class);
                startActivity(intent);
            }
        });

        //手机存储空间
        cy_progress_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: 手机存储空间");
                // Opens the system internal storage settings screen.
                Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                startActivity(intent);
            }
        });

        //通讯状态重连,仅在未连接时
        tx_loginstate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reconnects only while the static WsListener.IS_CONNECT flag is false, so taps
                // while connected do nothing.
                if (!WsListener.IS_CONNECT){
                    mainViewModel.loginWS();
                }
            }
        });


        //所有的拨打电话
        cl_total_calls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the five call tiles starts the same screen and differs only in the
                // "title" extra placed in the bundle.
                Intent intent = new Intent(getActivity(), CustomCallJlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title","通话列表");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //接通 电话
        cl_call_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomCallJlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title","呼出接通");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //未接通 通话
        cl_call_recording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomCallJlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title","呼出未接");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        cl_outgoing_calls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomCallJlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title","呼出列表");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        cl_incoming_calls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomCallJlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title","呼入列表");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        //根据websocket连接状态更新通讯状态
        if (MyApplication.getInstance().getLoginRequest(getContext())!=null ){
           // Runs after the MainState painting and overrides its text and colour from the static
           // IS_CONNECT flag, but only when a login request with a non-empty user id exists. The
           // icon is left as the MainState painting set it.
           if(MyApplication.getInstance().getLoginRequest(getContext()).getUserid()!=null && !TextUtils.isEmpty(MyApplication.getInstance().getLoginRequest(getContext()).getUserid())){
               //如果已经连接了setText通讯状态;更新状态
               if (WsListener.IS_CONNECT){
                   Log.i(TAG, "onCreateView websocket已连接 跳过登录");
                   tx_loginstate.setText(getContext().getString(R.string.now_logined));
                   tx_loginstate.setTextColor(Color.WHITE);
               }else {
                   Log.i(TAG, "onCreateView websocket未连接 请登录");
                   tx_loginstate.setText(getContext().getString(R.string.now_logining));
                   tx_loginstate.setTextColor(Color.RED);
               }
           }
        }

        //到期时间获取
        if (loginRequest!=null){
            // The due time is shown only when the login request carries a non-empty value;
            // otherwise the layout's text stays.
            if (!TextUtils.isEmpty(loginRequest.getDueTime())){
                tx_duoTime.setText("到期时间："+loginRequest.getDueTime());
            }
        }

        // Final recolouring. While isOverdue() is true, the text is compared with the online
        // string resource and with a literal online string, which gives white on a match and red
        // otherwise. When it is false and a due time exists, both labels are replaced by expiry
        // notices in red; with no due time nothing changes.
        if (MainActivity.getInstance().isOverdue()){
            String stringLoginStateOnline= getContext().getString(R.string.now_logined);
            if (stringLoginStateOnline.equals(tx_loginstate.getText())){
                tx_loginstate.setTextColor(Color.WHITE);
            }else if ("通讯状态：在线".contentEquals(tx_loginstate.getText())){
                tx_loginstate.setTextColor(Color.WHITE);
            }else {
                tx_loginstate.setTextColor(Color.RED);
            }
        }else {
            //到期时间获取
            if (loginRequest!=null){
                if (!TextUtils.isEmpty(loginRequest.getDueTime())){
                    tx_duoTime.setText("到期时间："+loginRequest.getDueTime()+"(已到期)");
                    tx_duoTime.setTextColor(Color.RED);
                    tx_loginstate.setText("通讯状态:服务已到期 ");
                    tx_loginstate.setTextColor(Color.RED);
                }
            }
        }

        //获得路径
        String path = SPUtils.get(getContext(), "音频路径", "").toString();
        // The stored recording path is only logged here; getMessage reads the same key for the
        // dialog.
        Log.e(TAG, "onCreateView: path "+path );

        // Fills the dialog fields and both statistics blocks once; onResume runs the statistics
        // again through refreshHomeData.
        getMessage();
        initDate();//拨打通话记录
        initYesterdayDayDate();//昨日拨打通话统计

        // switch_position is used directly as a list index, so it must be smaller than the list
        // size; the check below only guards against a null or empty list.
        int cardPosition = MyApplication.getSp().getInt("switch_position",0);
        //设置默认卡类型
        List<CardTypeBean> cardTypeBeanList = MyApplication.getInstance().getCardTypeBeanList();
        if (cardTypeBeanList!=null && cardTypeBeanList.size()>0){
            CardTypeBean cardTypeBean = cardTypeBeanList.get(cardPosition);
            if (cardTypeBean!=null){
                String cardTypeName = cardTypeBean.getName();
                if (!TextUtils.isEmpty(cardTypeName)){
                    tv_card_type.setText(cardTypeName);
                }
            }
        }

        return view;
    }

    /** * fragment可见时刷新首页统计数据 */
    @Override
    public void onResume() {
        // refreshHomeData returns early when the view is gone or the fragment is not attached, so
        // this is harmless before the first view exists.
        super.onResume();
        refreshHomeData();
    }

    /**
     * Show and hide transactions do not resume the fragment, so the statistics are redrawn here
     * when it becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshHomeData();
        }
    }

    /**
     * Covers pager-style hosts that only toggle the visible hint. The refresh runs only when the
     * fragment is already resumed; otherwise onResume does it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            refreshHomeData();
        }
    }

    private void refreshHomeData() {
        // Every view written by initDate and initYesterdayDayDate belongs to the current binding,
        // so the refresh runs only while a view exists and the fragment is added and not detached.
        if (getView() == null || !isAdded() || isDetached()) return;
        initDate();
        initYesterdayDayDate();
    }

    /**
     * 加载今日通话统计
     *
     */
    private void initDate() {

        // Counts today's records only while isOverdue() is true; otherwise nothing is written and
        // the previous figures stay. Example: an incoming call of 30 s, an outgoing call with
        // duration 0 and an outgoing call of 45 s give 3 calls, 75 s total, 2 outgoing, 1
        // answered, 1 unanswered and 1 incoming.
        if (MainActivity.getInstance().isOverdue()){
            //获取当天电话记录
            Context context = getContext();
            DbController controller = DbController.getInstance(context);
            long dayStartTime = DateUtils.getCurrentDayStartTime();
            long dayEndTime = DateUtils.getCurrentDayEndTime();
            //通话记录
            List<PhoneLog> phoneLogs = controller.searchAllByDate(dayStartTime, dayEndTime);
            // A day without records shows zero for every count.
            if (phoneLogs==null) phoneLogs = new ArrayList<>();
            // The total counts every record, including records with empty JSON, which add nothing
            // to the breakdown below.
            tv_number_of_calls.setText(String.valueOf(phoneLogs.size()));

            int talkTime = 0,outgoingCall = 0, calloutAnswerCall = 0, calloutNoAnswerCall = 0, incomingCall = 0;
            for (PhoneLog phoneLog : phoneLogs) {
                if (!TextUtils.isEmpty(phoneLog.getJsonContent())){
                    // Each record's JSON is parsed into a CallRecord. Only the call types "呼入" and
                    // "呼出" are counted by direction; other types still add their duration.
                    CallRecord callRecord = new Gson().fromJson(phoneLog.getJsonContent(), CallRecord.class);
                    if (callRecord.getCallType().equals("呼入")){
                        incomingCall += 1;
                    }else if (callRecord.getCallType().equals("呼出")){
                        outgoingCall += 1;
                        // Answered versus unanswered is judged from the PhoneLog's numeric
                        // duration, while the talk time below sums the CallRecord's string
                        // duration, so the two sources can disagree.
                        if (phoneLog.getCallDuration()>0) calloutAnswerCall+=1;
                        else calloutNoAnswerCall +=1;
                    }

                    if (!TextUtils.isEmpty(callRecord.getCallDuration())){
                        // A duration that is not a plain integer makes parseInt throw
                        // NumberFormatException, and that aborts the whole refresh.
                        talkTime += Integer.parseInt(callRecord.getCallDuration());
                    }
                }
            }

            // The total is in seconds; DateUtils.formatSecondsWithTimeUnit turns it into the
            // displayed text.
            String talkTimeStr = DateUtils.formatSecondsWithTimeUnit(talkTime);
            tv_talk_total_time.setText(talkTimeStr);
            tv_call_total_num.setText(String.valueOf(outgoingCall));
            tv_callout_ansered_num.setText(String.valueOf(calloutAnswerCall));
            tv_callout_noansered_num.setText(String.valueOf(calloutNoAnswerCall));
            tv_incoming_call_num.setText(String.valueOf(incomingCall));
        }

    }


    /**
     * 加载昨日通话统计
     */
    private void initYesterdayDayDate() {


        if (MainActivity.getInstance().isOverdue()){
            //获取昨日电话记录
            Context context = getContext();
            DbController controller = DbController.getInstance(context);
            long dayStartTime = DateUtils.getYesterdayDayStartTime();
            long dayEndTime = DateUtils.getYesterdayDayEndTime();
            //通话记录
            List<PhoneLog> phoneLogs = controller.searchAllByDate(dayStartTime, dayEndTime);
            // Unlike the today block, an empty day returns before any view is written, so
            // yesterday's views keep their previous values or the layout's text instead of showing
            // zeros.
            if (phoneLogs==null || phoneLogs.isEmpty()) return;
            tv_old_number_of_calls.setText(String.valueOf(phoneLogs.size()));

            int talkTime = 0,outgoingCall = 0, calloutAnswerCall = 0, calloutNoAnswerCall = 0, incomingCall = 0;
            for (PhoneLog phoneLog : phoneLogs) {
                if (!TextUtils.isEmpty(phoneLog.getJsonContent())){
                    // Uses the same counting rules as initDate: direction comes from the JSON call
                    // type, answered comes from the PhoneLog's numeric duration, and talk time
                    // comes from the JSON duration string.
                    CallRecord callRecord = new Gson().fromJson(phoneLog.getJsonContent(), CallRecord.class);
                    if (callRecord.getCallType().equals("呼入")){
                        incomingCall += 1;
                    }else if (callRecord.getCallType().equals("呼出")){
                        outgoingCall += 1;
                        if (phoneLog.getCallDuration()>0) calloutAnswerCall+=1;
                        else calloutNoAnswerCall +=1;
                    }
                    if (!TextUtils.isEmpty(callRecord.getCallDuration())){
                        talkTime += Integer.parseInt(callRecord.getCallDuration());
                    }
                }
            }

            String talkTimeStr = DateUtils.formatSecondsWithTimeUnit(talkTime);
            tv_old_duration.setText(talkTimeStr);
            tv_old_outgoing.setText(String.valueOf(outgoingCall));
            tv_old_callout_ansered.setText(String.valueOf(calloutAnswerCall));
            tv_old_callout_noansered.setText(String.valueOf(calloutNoAnswerCall));
            tv_old_incoming_calls.setText(String.valueOf(incomingCall));
        }

    }



    /**
     * event 通知状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handMsg(MessageEvent event) {


        // All messages are dropped while MainActivity reports no network, including the refresh
        // request.
        if (!MainActivity.getInstance().isNetworkAvailable()){
            return;
        }


        //利用事件总线将登录的消息主动通知到这里
        if (!TextUtils.isEmpty(event.message))if (event.message.equals("RefreshData")){
            Log.e("TAG", "首页统计数据刷新");
            initDate();
            initYesterdayDayDate();
            return;
        }
        // A null tx_username means onCreateView has not yet wired the views, so there is nothing
        // to update.
        if (tx_username == null){
            return;
        }
        if(MyApplication.getInstance().getLoginRequest(getContext()) ==null){
            return;
        }
        // Fills the user name only if it is still empty, for a login that completed after the view
        // was built.
        if(TextUtils.isEmpty(tx_username.getText()) && !TextUtils.isEmpty(MyApplication.getInstance().getLoginRequest(getContext()).getUserid())){

            tx_username.setText(MyApplication.getInstance().getLoginRequest(getContext()).getUserid());
        }
        String nowLoginstate = getContext().getString(R.string.now_logining);
        if(WsListener.IS_CONNECT == true){
            nowLoginstate = getContext().getString(R.string.now_logined);
            //改变样式
            tx_loginstate.setTextColor(Color.WHITE);

        }else {
            // While disconnected, the event's own message text becomes the state label. For
            // example, a message "abc" shows "abc" in red, and a null message leaves the label
            // empty.
            nowLoginstate = event.message;
            tx_loginstate.setTextColor(Color.RED);
        }
        tx_loginstate.setText(nowLoginstate);
        mainViewModel.setSocketState();

        Log.e("msg", event.message);
    }

    /**
     * 创建dialog框（自定义）
     **/
    private void showDialog() {
        // Use the Builder class for convenient dialog construction
        if(alertDialog == null){
            // The dialog is built once per view and reuses its acctisBinding root. getMessage() fills
            // those views before show(), so each show displays the current values.
            alertDialog = new AlertDialog.Builder(getContext())
                    .setView(acctisBinding.getRoot())
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        // Both buttons only dismiss; the dialog is informational and keeps no
                        // result.
                        public void onClick(DialogInterface dialog, int id) {
                            // User cancelled the dialog
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //确定
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
        //显示dialog框
        alertDialog.show();

    }

    /**
     * @function 实现dialog框相关的信息输出
     *
     **/
    private void getMessage() {

        // Brand and model are shown in upper case.
        acctisBinding.itemType.setText(SystemUtil.getDeviceBrand().toUpperCase());
        acctisBinding.itemModel.setText(SystemUtil.getSystemModel().toUpperCase());
        TextView itemImeid = acctisBinding.itemImeid;
        // SIM_NUMBER 0 shows single card and 1 shows dual card; any other value leaves the
        // previous text in place.
        if (MyApplication.getInstance().getSIM_NUMBER() == 0) {
            itemImeid.setText("单卡");
        } else if (MyApplication.getInstance().getSIM_NUMBER() == 1) {
            itemImeid.setText("双卡");
        }
        acctisBinding.itemOpenid.setText(SystemUtil.getIMEI(getContext()));
        TextView itemCallid = acctisBinding.itemCallid;
        TextView itemRecordid = acctisBinding.itemRecordid;
        TextView itemRecordlog = acctisBinding.itemRecordlog;
        TextView itemSocket = acctisBinding.itemSocket;
        TextView itemInstalltime = acctisBinding.itemInstalltime;
        TextView itemVersionInfo = acctisBinding.itemVersionInfo;
        TextView itemCompanyInfo = acctisBinding.itemCompanyInfo;
        TextView recordPath = acctisBinding.recordPath;
        TextView itemApiLineInfo = acctisBinding.itemApiLineInfo;
        TextView itemCallgetType = acctisBinding.itemCallgetType;

        // A missing path shows as empty text.
        String path = SPUtils.get(getContext(), "音频路径", "").toString();
        recordPath.setText(TextUtils.isEmpty(path) ? "" : path);
        // All rows below depend on a saved login request; without one they keep whatever text they
        // had before, including install time, version and company.
        if (MyApplication.getInstance().getLoginRequest(getContext()) != null) {
            String log = MyApplication.getInstance().getLoginRequest(getContext()).getCallLogPostUrl();
            itemCallid.setText(TextUtils.isEmpty(log) ? "" : log);
            String record = MyApplication.getInstance().getLoginRequest(getContext()).getRecordPostUrl();
            itemRecordid.setText(TextUtils.isEmpty(record) ? "" : record);
            String recordlog = MyApplication.getInstance().getLoginRequest(getContext()).getRecordLogPostUrl();
            itemRecordlog.setText(TextUtils.isEmpty(recordlog) ? "" : recordlog);
            String socket = MyApplication.getInstance().getLoginRequest(getContext()).getWsUrl();
            itemSocket.setText(TextUtils.isEmpty(socket) ? "" : socket);
            // The value is read as a Long with -1 as the default, so a missing install time
            // formats as the moment one millisecond before the epoch in the device's zone.
            long installationAt = (long) SPUtils.get(MyApplication.getInstance(),
                    "first_installation", -1L);
            itemInstalltime.setText(LocalDateTime.ofInstant(Instant.ofEpochMilli(installationAt),
                    ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            itemVersionInfo.setText(SystemUtil.getAppVersionName(getContext()));//获取版本信息

            String companyID = MyApplication.getInstance().getLoginRequest(getContext()).getCompanyID();
            // As in the binding tile, null, empty or "0" means unbound.
            companyID = TextUtils.isEmpty(companyID) ? "未绑定" : (companyID.equals("0") ? "未绑定" :  companyID);
            itemCompanyInfo.setText(companyID);

            //当前线路
            int proxy = MyApplication.getInstance().getApiLineWay();
            // 1 shows 线路二, 2 shows 线路三, and every other value shows 线路一.
            String text = proxy == 1 ? "线路二":
                    (proxy == 2 ? "线路三":"线路一");
            itemApiLineInfo.setText(text);
            //通话记录类型
            int callType = MyApplication.getInstance().getCallGetType();
            // 0 shows card 1 only, 1 shows card 2 only, 2 shows in-app calls only, and any other
            // value shows all calls.
            String callText = callType == 0 ? "仅卡1通话" :
                    (callType == 1 ? "仅卡2通话":
                            (callType == 2 ? "仅APP内通话":"全部通话"));
            itemCallgetType.setText(callText);
        }
    }


    private void getIMSize() {
        // Writes into the shared static ITEMS list, so the text persists across fragment
        // instances. Index 3 must exist here, because unlike onCreateView this access has no size
        // check.
        HomePlaceholderContent.PlaceholderItem placeholderItem = HomePlaceholderContent.ITEMS.get(3);
        placeholderItem.setRingText(SystemUtil.getIMSize());
    }


    /*
    获取手机存储空间比例
     */
    private int getSpacePecent() {
        // Starts at 1, which is returned unchanged when the total size is 0 or negative. Example:
        // total 128 units and available 32 give used 96, so 96 * 100.0 / 128 = 75.0, which rounds
        // to 75.
        int numb = 1;
        double doubValue = 0.0;
        String s = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Both sizes come from SystemUtil for the external storage directory path.
        long totalSpace = SystemUtil.getTotalSpace(s);
        long availableSpace = SystemUtil.getAvailableSpace(s);
        long usedSpace = totalSpace - availableSpace;
        // 注意：使用 double 类型，避免整数除以整数导致的舍入
        if (totalSpace > 0){
            doubValue = (double) usedSpace * 100.0/totalSpace;
            // Math.round on a double returns a long; the cast to int is within range because the
            // value is a percentage.
            numb = (int) Math.round(doubValue);
        }
        return numb;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping alertDialog forces showDialog to build a new dialog around the acctisBinding of
        // the next view instead of reusing a root from a destroyed one.
        binding = null;
        alertDialog = null;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so the subscriber methods run only while the
        // fragment is started. EventBus throws if the same object registers twice, so the two
        // calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchEvent(SwitchEvent event) {
        // Positions 0 and 1 redraw today's statistics; any position that carries a named card type
        // updates the card label. Positions 2 and 3 change only the label.
        if (event != null) {
            CardTypeBean cardTypeBean = event.getCardTypeBean();
            if (event.getPosition() == 0) {
                initDate();
            } else if (event.getPosition() == 1) {
                initDate();
            }
            if (cardTypeBean != null) {
                String cardTypeName = cardTypeBean.getName();
                if (!TextUtils.isEmpty(cardTypeName)){
                    tv_card_type.setText(cardTypeName);
                }
                Log.d("info", "dev_cardTypeName1===========" + cardTypeName);


            }
        }
    }

    /**
     * 支付成功事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PaySucessEvent event) {


    }
}
