/*
 * Runs an automatic outbound-calling session over the local pool of call tasks, showing the
 * current task and dialing each one through MainActivity.getInstance().dialout. The
 * SmoothCircleProgressView countdown sets the gap between calls: when its listener fires, the
 * activity either dials the next pool entry with startCall or closes once the pool is empty.
 * EventBus messages of type 3 mark call boundaries: "startCallTask" pauses the countdown and
 * writes a MyCallTaskLog, and "endCallTask" stores the hangup time and restarts the countdown
 * through next(). checkTime gates startCall and next on the morning and afternoon hour windows
 * held in MyApplication. The static instance, the EventBus subscription and the call-state
 * receiver live from onCreate to onDestroy.
 */
package com.midevio.phonemannager.ui.main.page.home;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.midevio.phonemannager.CallStateReceiver;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.MyIntentService;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.dao.entity.DataDialoutRecord;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.MyCallTask;
import com.midevio.phonemannager.dao.entity.MyCallTaskLog;
import com.midevio.phonemannager.databinding.ActivityAutomaticTaskLayoutBinding;
import com.midevio.phonemannager.entity.TaskListBean;
import com.midevio.phonemannager.eventbus.MessageEvent;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.util.DateUtils;
import com.midevio.phonemannager.util.DialogUtil;
import com.midevio.phonemannager.util.FollowUpBottomDialog;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.SmoothCircleProgressView;
import com.midevio.phonemannager.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自动外呼任务界面
 */
public class AutomaticTaskActivity extends BaseActivity {

    private ActivityAutomaticTaskLayoutBinding binding;
    private final String TAG = AutomaticTaskActivity.class.getSimpleName();
    private TaskListBean.TaskItemBean taskItemBean;
    /**
     * Set in onCreate and cleared in onDestroy only when it still points at the instance being
     * destroyed, so an older instance's teardown cannot null out a newer one.
     */
    private static AutomaticTaskActivity app;
    /**
     * True while the user has the task running. The start button, checkTime failures, exceptions
     * in startCall, the follow-up dialog and activityIsShow(false) all reset it.
     */
    private boolean isStart;//是否开启任务
    /**
     * One-based ordinal of the call being made, shown as callIndex/totalNum. Only the countdown
     * listener increments it, right before it calls startCall.
     */
    private int callIndex;//当前外呼任务序列号
    /**
     * Read once in onCreate and never refreshed. The countdown listener and handMsg query the live
     * pool count each time instead.
     */
    private long totalNum;//外呼任务总数
    private AppSettingsViewModel appSettingsViewModel;
    /**
     * The pool entry currently shown. startCall replaces it, and handMsg and the blacklist dialog
     * read its id and phone for the log rows they insert.
     */
    private MyCallTask task;

    //运行时权限请求码
    private static final int PERMISSION_REQUEST_READ_PHONE_STATE = 1;

    /**
     * Returns null before any onCreate has run and after the live instance's onDestroy.
     */
    public static AutomaticTaskActivity getInstance() {
        return app;
    }

    /**
     * callIndex starts at 1, so the first task shows as "1/N".
     */
    public AutomaticTaskActivity() {
        isStart = false;
        callIndex = 1;
        totalNum = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAutomaticTaskLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getInstance returns this instance from here until onDestroy, and null when no instance is live.
        app = AutomaticTaskActivity.this;
        EventBus.getDefault().register(this);
        //注册通话状态广播
        registerCallReceiver();

        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        appSettingsViewModel.getSetting();
        appSettingsViewModel.getSettingResult().observe(this, appSetting -> {
            if (appSetting != null) {
                // Each list is replaced by a fresh copy only when the setting supplies one, so a
                // null field keeps whatever list MyApplication already held.
                if (appSetting.getFollowTags()!=null){
                    MyApplication.followTagList = new ArrayList<>();
                    MyApplication.followTagList.addAll(appSetting.getFollowTags());
                }

                if (appSetting.getCallResult()!=null){
                    MyApplication.callTagList = new ArrayList<>();
                    MyApplication.callTagList.addAll(appSetting.getCallResult());
                }

                // Empty strings leave the previous window in place. checkTime treats an empty
                // window, or one without "-", as no time restriction.
                if (!TextUtils.isEmpty(appSetting.getTaskamTime())) {
                    MyApplication.taskAmTime = appSetting.getTaskamTime();
                }
                if (!TextUtils.isEmpty(appSetting.getTaskpmTime())) {
                    MyApplication.taskPmTime = appSetting.getTaskpmTime();
                }
            }
        });

        // getFirstCallTask is expected to return a task here, because its fields are read with no
        // null check. A null cid becomes a null id on taskItemBean.
        task = DbController.getInstance(AutomaticTaskActivity.this).getFirstCallTask();
        taskItemBean = new TaskListBean.TaskItemBean();
        taskItemBean.setId(task.getCid() != null ? task.getCid().toString() : null);
        taskItemBean.setTelphone(task.getTelphone());
        taskItemBean.setName(task.getName());

        //设置总数
        totalNum = DbController.getInstance(this).getMyCallTaskCountAll();

        //外呼间隔倒计时
        String task_time = SPUtils.get(this, "authCallCountdown", "").toString();
        // Falls back to a 10-second gap when the authCallCountdown preference is empty. For
        // example, a stored "15" makes both setMaxSeconds and the listener test use 15.
        final int countdown = TextUtils.isEmpty(task_time) ? 10 : Integer.parseInt(task_time);
        binding.mCircleProgressView.setMaxSeconds(countdown);
        binding.mCircleProgressView.setProgressListener(new SmoothCircleProgressView.ProgressListener() {
            @Override
            public void onProgressUpdate(float seconds, float max) {
                // Only updates whose max equals countdown act. The pool count is read fresh each
                // time, so an emptied pool pauses the view and closes the activity instead of
                // dialing.
                if (max == countdown) {
                    Log.e("TAG", "任务池剩余数据 >>>>> " + DbController.getInstance(getBaseContext()).getMyCallTaskCountAll());
                    if (DbController.getInstance(getBaseContext()).getMyCallTaskCountAll() > 0) {
                        binding.tvCallStatus.setVisibility(View.VISIBLE);
                        // Incremented before startCall so the label moves, for example, from 1/5
                        // to 2/5 for the call about to be placed.
                        callIndex++;
                        startCall();
                    } else {
                        Log.e("TAG", "任务结束");
                        binding.mCircleProgressView.pause();
                        finish();
                    }
                }
            }

            @Override
            public void onFinished() {
            }
        });

        // Built once from whatever MyApplication holds at this moment. The settings observer does
        // not refresh this text.
        binding.tvAutomaticCallTime.setText("自动外呼时间段：\n 上午（" + MyApplication.taskAmTime + "）\n下午（" + MyApplication.taskPmTime + ")");

        binding.tvName.setText(task.getName());
        binding.tvDescription.setText(task.getDescription());
        // Only the value returned by SPUtils.encryptPhoneMiddleFour is displayed. taskItemBean
        // keeps the raw number, which is what gets dialed and blacklisted.
        String takkPhone = SPUtils.encryptPhoneMiddleFour(task.getTelphone());
        binding.tvPhone.setText(takkPhone);
        binding.tvNum.setText(callIndex + "/" + totalNum);
        binding.imgBack.setOnClickListener(
                (v) -> finish()
        );
        // Pausing only stops the countdown. Starting first needs READ_PHONE_STATE: without it the
        // permission is requested and isStart stays false.
        binding.tvStart.setOnClickListener(
                (v) -> {
                    if (isStart) {
                        isStart = false;
                        binding.tvStart.setText("开启");
                        pauseCall();
                    } else {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_READ_PHONE_STATE);
                        } else {
                            isStart = true;
                            binding.tvStart.setText("暂停");

                            // A resumeTime of 0 dials the pool head at once. Any other value
                            // resumes the countdown instead.
                            if (binding.mCircleProgressView.resumeTime == 0) {
                                startCall();
                            } else {
                                binding.mCircleProgressView.resume();
                            }
                        }
                    }
                }
        );
        binding.tvBlackUp.setOnClickListener(
                (v) -> {
                    // Adds the current raw number to the blacklist without pausing, skipping or
                    // removing the task.
                    MyIntentService.getInstance().AddBlackData(taskItemBean.getTelphone());
                }
        );
        binding.tvFollowUp.setOnClickListener(
                (v) -> {
                    // Captured before pausing so the dismiss listener knows whether this click
                    // stopped a running task.
                    final boolean wasStarted = isStart;
                    if (isStart) {
                        isStart = false;
                        binding.tvStart.setText("开启");
                        pauseCall();
                    }

                    FollowUpBottomDialog followUpBottomDialog = new FollowUpBottomDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", taskItemBean);
                    followUpBottomDialog.setArguments(bundle);
                    followUpBottomDialog.setOnListener(
                            (followTag, followResult, followNote) -> {
                                followUpBottomDialog.dismiss();
                                // Sends the chosen tag, result and note for the current task's id
                                // and phone. dismiss() also triggers the dismiss listener below.
                                appSettingsViewModel.followTask(taskItemBean.getId(), taskItemBean.getTelphone(), followTag, followResult, followNote);
                            }
                    );
                    followUpBottomDialog.setOnDismissListener(
                            () -> {
                                // On dismiss, the task resumes only when it was running before the
                                // dialog opened and the countdown holds a nonzero resumeTime, the
                                // same test the start button uses.
                                if (wasStarted && binding.mCircleProgressView.resumeTime != 0) {
                                    isStart = true;
                                    binding.tvStart.setText("暂停");
                                    binding.mCircleProgressView.resume();
                                }
                            }
                    );
                    followUpBottomDialog.show(getSupportFragmentManager(), "followUpBottomDialog");
                }
        );
        binding.tvRedial.setOnClickListener(
                (v) -> {
                    // An id of "0", or no id, skips updating the call times but still dials.
                    if (taskItemBean.getId() != null && !taskItemBean.getId().equals("0")) {
                        //设置该号码通话时间
                        appSettingsViewModel.updateCallTimes(taskItemBean);
                    }

                    DataDialoutRecord data = new DataDialoutRecord();
                    data.setTelphone(taskItemBean.getTelphone());
                    if (taskItemBean.getId() != null && !taskItemBean.getId().trim().isEmpty()) {
                        data.setCusid(Integer.parseInt(taskItemBean.getId()));
                    }
                    data.setCusmemo(taskItemBean.getCustomerguid());
                    data.setCallType("呼出");
                    data.setDatasource("自动任务-重拨");
                    // Redial dials the current number directly, whatever isStart and the countdown
                    // are doing. The "自动任务-重拨" datasource separates these calls from the automatic
                    // ones.
                    MainActivity.getInstance().dialout(data);
                }
        );
        // Clearing the pool happens only after confirmation; the negative choice does nothing.
        binding.tvEnd.setOnClickListener(
                (v) -> {

                    new DialogUtil(this, "提示",
                            "结束任务将清空所有数据，请确定？",
                            "取消", "确定")
                            .setOnListener(new DialogUtil.OnListener() {
                                @Override
                                public void onNegative() {
                                }

                                @Override
                                public void onPositive() {
                                    //结束任务，清空任务池里的所有数据
                                    DbController.getInstance(getBaseContext()).overTask();
                                    finish();
                                }
                            })
                            .show();
                });

    }

    /**
     * 界面是否显示
     */
    public void activityIsShow(boolean isShow) {
        // When the page is shown while running, the countdown is paused and the current head is
        // dialed at once rather than after the gap. Hiding the page always stops the task.
        Log.e("TAG", "activityIsShow>>>>>>>" + isShow);
        if (isShow) {//显示
            if (isStart) {
                binding.tvStart.setText("暂停");
                binding.mCircleProgressView.pause();
                startCall();
            }
        } else {
            isStart = false;
            binding.tvStart.setText("开启");
            pauseCall();
        }
    }

    /**
     * 设置呼叫中状态
     */
    public void setCallStatus() {
        // Pausing the countdown here keeps the progress listener from moving to the next task
        // while a call is in progress.
        Log.e("TAG", "setCallStatus");
        binding.tvCallStatus.setVisibility(View.VISIBLE);
        binding.tvCallStatus.setText("呼叫中");
        binding.mCircleProgressView.pause();
    }


    /**
     * 开始呼叫
     */
    public void startCall() {
        // Any exception here, including a non-numeric id, is logged and stops the task. The
        // countdown is not restarted.
        try {
            // When checkTime returns false, it has already cleared isStart, reset the button and
            // shown a toast.
            if (!checkTime()) {
                return;
            }
            // Keeps the label from exceeding the total. For example, callIndex 6 with totalNum 5
            // shows 5/5.
            if (callIndex < totalNum) {
                binding.tvNum.setText(callIndex + "/" + totalNum);
            } else {
                binding.tvNum.setText(totalNum + "/" + totalNum);
            }

            // The pool head is reloaded and taskItemBean rebuilt on every call, so the follow-up,
            // redial and blacklist buttons act on the number now being dialed.
            task = DbController.getInstance(AutomaticTaskActivity.this).getFirstCallTask();
            taskItemBean = new TaskListBean.TaskItemBean();
            taskItemBean.setId(task.getCid() != null ? task.getCid().toString() : null);
            taskItemBean.setTelphone(task.getTelphone());
            taskItemBean.setName(task.getName());

            binding.tvName.setText(task.getName());
            binding.tvDescription.setText(task.getDescription());
            String takkPhone = SPUtils.encryptPhoneMiddleFour(task.getTelphone());
            binding.tvPhone.setText(takkPhone);
            Log.e("TAG", "正在呼叫的号码" + task.getTelphone());
            DataDialoutRecord data = new DataDialoutRecord();
            data.setTelphone(taskItemBean.getTelphone());
            if (taskItemBean.getId() != null && !taskItemBean.getId().trim().isEmpty()) {
                data.setCusid(Integer.parseInt(taskItemBean.getId()));
            }
            data.setCusmemo(taskItemBean.getCustomerguid());
            data.setCallType("呼出");
            data.setDatasource("自动任务");

            //外呼前检查是否为黑名单
            boolean isBlackRecord = DbController.getInstance(MyApplication.getInstance().getContext()).BlackExsistTel(task.getTelphone());
            if (isBlackRecord) {
                new DialogUtil(this, "提示",
                        "当前号码为黑名单电话，是否确认拨打？",
                        "取消", "确定")
                        .setOnListener(new DialogUtil.OnListener() {
                            @Override
                            public void onNegative() {
                                //设置该号码通话时间
                                DbController.getInstance(AutomaticTaskActivity.this).updateCallTime(taskItemBean.getTelphone());

                                //直接取消外呼，则入库本地数据，内容默认：取消外呼
                                MyCallTaskLog myCallTaskLog = new MyCallTaskLog();
                                myCallTaskLog.setTaskId(task.getId());
                                myCallTaskLog.setTelphone(task.getTelphone());
                                myCallTaskLog.setNotes("电话黑名单，取消外呼:" + callIndex + "/" + totalNum);
                                DbController.getInstance(AutomaticTaskActivity.this).insert(myCallTaskLog);
                                //是否小于1
                                if (DbController.getInstance(AutomaticTaskActivity.this).getMyCallTaskCountAll() < 1L) {
                                    //将任务详情cache清空，自动任务结束
                                    SPUtils.put(AutomaticTaskActivity.this, "my_task", "");

                                    String desc = "自动任务已完成，当前页面将在倒计时结束后自动关闭";
                                    ToastUtils.show(desc);
                                    Toast.makeText(AutomaticTaskActivity.this, desc, Toast.LENGTH_SHORT).show();
                                    binding.tvCallStatus.setText("已完成");
                                    // Restarting the countdown is what closes the page: when the
                                    // listener fires, it finds the pool empty, pauses the view and
                                    // finishes.
                                    binding.mCircleProgressView.start();

                                    return;
                                }
                                next();
                            }

                            @Override
                            public void onPositive() {
                                // An id of "0" skips updateCallTimes but still dials.
                                if (!taskItemBean.getId().equals("0")) {
                                    //设置该号码通话时间
                                    appSettingsViewModel.updateCallTimes(taskItemBean);
                                }
                                MainActivity.getInstance().dialout(data);
                            }
                        })
                        .show();

            } else {
                //设置该号码通话时间
                if (!taskItemBean.getId().equals("0")) {
                    appSettingsViewModel.updateCallTimes(taskItemBean);
                }
                MainActivity.getInstance().dialout(data);

            }
        } catch (Exception e) {
            // Any failure leaves the task stopped, with the button reset and the countdown paused.
            Log.e("TAG", "自动外呼异常：" + (task != null ? task.getTelphone() : null) + "," + e.getMessage());
            isStart = false;
            binding.tvStart.setText("开启");
            pauseCall();
        }
    }

    /**
     * 暂停呼叫
     */
    public void pauseCall() {
        Log.e("TAG", "pauseCall");
        // Only pauses the view and hides the status label. Callers reset isStart and the button
        // text themselves.
        binding.mCircleProgressView.pause();
        binding.tvCallStatus.setVisibility(View.GONE);
    }

    /**
     * 拨打下一个
     */
    public void next() {
        // Outside the allowed hours, the countdown is not restarted, so no further dial is
        // scheduled.
        if (!checkTime()) {
            return;
        }
        Log.e("TAG", "next");
        binding.tvCallStatus.setVisibility(View.GONE);
        // Restarts the gap countdown. Its listener then increments callIndex and calls startCall
        // for the next pool entry.
        binding.mCircleProgressView.start();
    }


    /**
     * 是否在设定时间内
     */
    private boolean checkTime() {
        // If either window is empty or lacks "-", dialing is allowed at any hour.
        if (
                TextUtils.isEmpty(MyApplication.taskAmTime)
                        || !MyApplication.taskAmTime.contains("-")
                        || TextUtils.isEmpty(MyApplication.taskPmTime)
                        || !MyApplication.taskPmTime.contains("-")
        ) {
            return true;
        }
        //当前时间
        String time = DateUtils.getCurrentTime().split(" ")[1];
        int currentH = Integer.parseInt(time.split(":")[0]);

        // Only hours are compared; minutes are ignored and end hours are exclusive. For example,
        // with "08:30-12:00", 08:10 passes but 12:10 does not, because 12 < 12 is false.
        String taskAmTimes[] = MyApplication.taskAmTime.split("-");
        int amStartH = Integer.parseInt(taskAmTimes[0].split(":")[0]);
        int amEndH = Integer.parseInt(taskAmTimes[1].split(":")[0]);


        String taskPmTimes[] = MyApplication.taskPmTime.split("-");
        int pmStartH = Integer.parseInt(taskPmTimes[0].split(":")[0]);
        int pmEndH = Integer.parseInt(taskPmTimes[1].split(":")[0]);

        if (currentH >= amStartH && currentH < amEndH) {
            return true;
        }


        if (currentH >= pmStartH && currentH < pmEndH) {
            return true;
        }

        // Failing both windows also stops the task, so a later tap on the start button has to pass
        // this check again.
        isStart = false;
        binding.tvStart.setText("开启");
        ToastUtils.show("当前不在自动外呼时间段内，请在自动外呼时间段内进行此操作");
        return false;
    }


    /**
     * 监听
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handMsg(MessageEvent event) {
        // Type 3 with "startCallTask" means the dialed call has started. The countdown is paused,
        // and the call time and a progress log row are stored against the current task.
        if (event.type == 3 && event.message.equals("startCallTask")) {
            setCallStatus();

            //设置该号码通话时间
            DbController.getInstance(AutomaticTaskActivity.this).updateCallTime(taskItemBean.getTelphone());

            //自动任务-开始通话，生成任务进行
            MyCallTaskLog myCallTaskLog = new MyCallTaskLog();
            myCallTaskLog.setTaskId(task.getId());
            myCallTaskLog.setTelphone(task.getTelphone());
            myCallTaskLog.setNotes("自动外呼:" + callIndex + "/" + totalNum);

            DbController.getInstance(AutomaticTaskActivity.this).insert(myCallTaskLog);

        } else if (event.type == 3 && event.message.equals("endCallTask")) {
            Log.e("TAG", "通话结束 >>>>> ");

            //1.通话结束，修改任务记录
            //1.1:更新任务记录的挂断时间
            DbController.getInstance(AutomaticTaskActivity.this).updateHangupTime(taskItemBean.getTelphone());


            //2.任务池是否完成
            //是否小于1
            if (DbController.getInstance(this).getMyCallTaskCountAll() < 1L) {
                //将任务详情cache清空，自动任务结束

                SPUtils.put(this, "my_task", "");

                String desc = "自动任务已完成，当前页面将在倒计时结束后自动关闭";
                ToastUtils.show(desc);
                Toast.makeText(this, desc, Toast.LENGTH_SHORT).show();
                binding.tvCallStatus.setText("已完成");
                binding.mCircleProgressView.start();

                return;
            }

            //3、跳入下一个电话号码，外呼
            next();

        }
    }


    /**
     * Kept so that unregisterCallReceiver removes the same instance. Setting it to null afterward
     * makes a second unregister call do nothing.
     */
    CallStateReceiver callStateReceiver;

    private void registerCallReceiver() {
        callStateReceiver = new CallStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The receiver gets phone-state changes plus screen-off and user-present broadcasts.
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(callStateReceiver, intentFilter);
    }

    private void unregisterCallReceiver() {
        if (callStateReceiver != null) {
            unregisterReceiver(callStateReceiver);
            callStateReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses the countdown first, then drops the EventBus subscription and the receiver. The
        // static instance is cleared only if it is still this activity.
        pauseCall();
        EventBus.getDefault().unregister(this);

        //取消通话广播注册
        unregisterCallReceiver();
        if (app == this) {
            app = null;
        }
    }
}
