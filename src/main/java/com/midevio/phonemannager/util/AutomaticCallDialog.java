/*
 * Full-width dialog that walks through a list of task items, placing one outbound call at a time
 * through MainActivity and counting down between calls. setData must run before the buttons or
 * startCall are used, because they read mList at currentCallIndex. The start button switches
 * between startCall and pauseCall. next arms the shared runnable, which ticks once a second on
 * mHandler and then either moves to the next item and calls it or pauses when none are left.
 * checkTime gates starting, next and every tick against the morning and afternoon hour windows
 * held in MyApplication.
 */
package com.midevio.phonemannager.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.dao.entity.DataDialoutRecord;
import com.midevio.phonemannager.entity.TaskListBean;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;

import java.util.ArrayList;
import java.util.List;

public class AutomaticCallDialog extends Dialog {

    private static final String TAG = "TAG";

    private AppSettingsViewModel appSettingsViewModel;
    private TextView tv_call_status, tv_phone, tv_next, tv_num, tv_start, tv_end, tv_automatic_call_time;

    private List<TaskListBean.TaskItemBean> mList;

    private boolean isStart = false;
    /**
     * Position in mList of the item being called or waited on. The runnable only increments it
     * when another item exists, so it stays within 0 to size minus 1.
     */
    private int currentCallIndex = 0;
    /**
     * Runs the countdown. show replaces it with a new Handler and closeDialog sets it to null,
     * which is why several methods check it for null.
     */
    private Handler mHandler = new Handler();

    private OnListener mListener;

    /**
     * Seconds left before the next call. It is reloaded from the authCallCountdown preference, or
     * set to 10 when that preference is empty.
     */
    private int countdown = 10;

    /**
     * Each run decrements countdown. While the value is 0 or more, it shows the remaining seconds
     * and reposts itself one second later, as long as checkTime passes. Once the value drops below
     * 0, it reloads the countdown and either advances or pauses. For example, with countdown 3
     * after next, the first three runs show 2, 1 and 0, and the fourth run, about three seconds
     * after the first, starts the next call.
     */
    private final Runnable mRunnable = new Runnable() {
        public void run() {

            //判断倒计时次数
            countdown--;
            if (countdown < 0) {
                Log.e(TAG, "倒计时结束");
                //停止倒计时  开始下一次呼叫
                //获取配置的时间
                String authCallCountdown = SPUtils.get(getContext(), "authCallCountdown", "").toString();
                if (TextUtils.isEmpty(authCallCountdown)) {
                    countdown = 10;
                } else {
                    // Integer.parseInt throws NumberFormatException if the stored preference is
                    // not a whole number.
                    countdown = Integer.parseInt(authCallCountdown);
                }

                tv_next.setVisibility(View.GONE);
                // Another item exists only when size exceeds currentCallIndex + 1. For example,
                // with size 5, index 3 advances to 4, while index 4 ends the task.
                if (mList.size() > currentCallIndex + 1) {
                    Log.e(TAG, "任务池还有剩余数据");
                    currentCallIndex++;
                    tv_call_status.setVisibility(View.VISIBLE);
                    mHandler.removeCallbacks(mRunnable);
                    startCall();
                } else {
                    Log.e(TAG, "任务结束");
                    pauseCall();
                }

            } else {
                Log.e(TAG, countdown + "秒后呼叫下一个");
                // When outside calling hours, checkTime has already reset the start button, so the
                // runnable just stops reposting itself.
                if (checkTime()) {
                    tv_next.setText("等待呼叫下一个 " + countdown);
                    mHandler.postDelayed(mRunnable, 1000);
                }
            }
        }
    };

    public AutomaticCallDialog(Context context) {
        super(context, R.style.CustomDialog);

        setContentView(R.layout.dialog_automatic_call_layout);

        tv_call_status = findViewById(R.id.tv_call_status);
        tv_phone = findViewById(R.id.tv_phone);
        tv_next = findViewById(R.id.tv_next);
        tv_num = findViewById(R.id.tv_num);
        tv_start = findViewById(R.id.tv_start);
        TextView tv_follow_up = findViewById(R.id.tv_follow_up);
        tv_end = findViewById(R.id.tv_end);

        tv_automatic_call_time = findViewById(R.id.tv_automatic_call_time);

        //获取配置的时间
        String authCallCountdown = SPUtils.get(getContext(), "authCallCountdown", "").toString();
        if (TextUtils.isEmpty(authCallCountdown)) {
            countdown = 10;
        } else {
            countdown = Integer.parseInt(authCallCountdown);
        }

        // Stretches the dialog to the screen width while keeping its height fitted to its content.
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            win.setAttributes(params);
        }

        // isStart and the button label are kept in step. Starting removes any pending tick first,
        // so a queued countdown cannot advance the index while a call is being placed.
        tv_start.setOnClickListener(v -> {
            if (isStart) {
                isStart = false;
                tv_start.setText("开启");

                //暂停电话呼叫
                pauseCall();
            } else {
                isStart = true;
                tv_start.setText("暂停");

                //开始电话呼叫
                mHandler.removeCallbacks(mRunnable);
                startCall();
            }
        });

        // Opens a follow-up form for the item at currentCallIndex. appSettingsViewModel must have
        // been set through setAppSettingsViewModel before a submission, because it is called
        // without a null check.
        tv_follow_up.setOnClickListener(v -> {
            //跟进本次呼叫信息
            TaskListBean.TaskItemBean bean = mList.get(currentCallIndex);
            Log.e(TAG, "跟进手机号: " + bean.getTelphone());
            new FollowUpDialog(getContext(), bean).setOnListener(new FollowUpDialog.OnListener() {
                @Override
                public void onClick(String star, String type, String content) {
                    //提交跟进记录
                    appSettingsViewModel.followTask(bean.getId(), bean.getTelphone(), star, type, content);
                }
            }).show();

        });

        tv_end.setOnClickListener(v -> {
            closeDialog();
        });
    }

    /**
     * The empty body stops the back key from dismissing the dialog; closing goes through the end
     * button and closeDialog.
     */
    @Override
    public void onBackPressed() {
        //禁止Dialog 点击返回关闭
    }

    /**
     * Returns true when either time setting is empty or has no dash, so calling is unrestricted
     * unless both windows are configured. Otherwise it compares only the current hour with each
     * window's start and end hours, with the start included and the end excluded. For example,
     * with a morning window of 09:00-12:00, 11:59 passes and 12:05 fails. On failure it also
     * clears isStart, resets the button label and shows a toast.
     */
    private boolean checkTime() {
        if (TextUtils.isEmpty(MyApplication.taskAmTime) || !MyApplication.taskAmTime.contains("-")
                || TextUtils.isEmpty(MyApplication.taskPmTime) || !MyApplication.taskPmTime.contains("-")) {
            return true;
        }

        //当前时间 小时
        String currentTime = DateUtils.getCurrentTime();
        // Expects a date, a space, then a time that starts with the hour; the hour is the text
        // before the first colon of the second part.
        int currentTimeHour = Integer.parseInt(currentTime.split(" ")[1].split(":")[0]);

        //上午自动呼叫时间
        String[] amTime = MyApplication.taskAmTime.split("-");
        int amStartTime = Integer.parseInt(amTime[0].split(":")[0]);
        int amEndTime = Integer.parseInt(amTime[1].split(":")[0]);


        //下午自动呼叫时间
        String[] pmTime = MyApplication.taskPmTime.split("-");
        int pmStartTime = Integer.parseInt(pmTime[0].split(":")[0]);
        int pmEndTime = Integer.parseInt(pmTime[1].split(":")[0]);

        if (currentTimeHour >= amStartTime && currentTimeHour < amEndTime) {
            return true;
        }

        if (currentTimeHour >= pmStartTime && currentTimeHour < pmEndTime) {
            return true;
        }

        isStart = false;
        tv_start.setText("开启");
        ToastUtils.show("当前不在自动外呼时间段内，请在自动外呼时间段内进行此操作");
        return false;
    }

    /**
     * When the dialog is shown, calling resumes only if it was already started. When hidden, it
     * always pauses and clears isStart, so a later show does not resume until start is pressed
     * again.
     */
    public void activityIsShow(boolean isShow) {
        Log.e(TAG, "activityIsShow>>>>>>>" + isShow);
        if (isShow) {
            if (isStart) {
                tv_start.setText("暂停");

                //开始电话呼叫
                mHandler.removeCallbacks(mRunnable);
                startCall();
            }
        } else {
            isStart = false;
            tv_start.setText("开启");

            //暂停电话呼叫
            pauseCall();
        }
    }

    @Override
    public void show() {
        super.show();
        tv_automatic_call_time.setText("自动外呼时间段：上午（" + MyApplication.taskAmTime + "）\n下午（" + MyApplication.taskPmTime + ")");
        // A new Handler is created on every show, because closeDialog sets the previous one to
        // null.
        mHandler = new Handler();
    }

    /**
     * Copies the given items into a new list. The list must not be empty, since the display reads
     * the item at currentCallIndex, which is not reset here.
     */
    public void setData(List<TaskListBean.TaskItemBean> list) {

        mList = new ArrayList<>();
        mList.addAll(list);

        tv_phone.setText(mList.get(currentCallIndex).getTelphone());
        tv_num.setText("任务数量(" + (currentCallIndex + 1) + "/" + mList.size() + ")");
    }

    public void setAppSettingsViewModel(AppSettingsViewModel appSettingsViewModel) {
        this.appSettingsViewModel = appSettingsViewModel;
    }

    /**
     * Switches the panel to its in-call state and cancels any pending tick, so the index cannot
     * advance during the call.
     */
    public void setCallStatus() {
        Log.e(TAG, "setCallStatus");
        tv_call_status.setVisibility(View.VISIBLE);
        tv_call_status.setText("呼叫中");
        tv_next.setVisibility(View.GONE);
        if (mHandler != null && mRunnable != null)
            mHandler.removeCallbacks(mRunnable);

    }

    public TaskListBean.TaskItemBean getCurrentTask() {
        return mList.get(currentCallIndex);
    }

    /**
     * Builds an outbound record from the current item, with its phone number, its numeric id when
     * the id text is not blank, its customer guid, the call type and the source, and passes it to
     * MainActivity's dialout. Nothing is dialled when checkTime fails.
     */
    public void startCall() {

        /**
         * 1、判断当前时间是否在设置的呼叫时间内
         */
        if (!checkTime()) {
            return;
        }

        Log.e(TAG, "startCall");
        currentCallIndex = mList.indexOf(mList.get(currentCallIndex));
        tv_phone.setText(mList.get(currentCallIndex).getTelphone());
        tv_num.setText("任务数量(" + (currentCallIndex + 1) + "/" + mList.size() + ")");
        tv_phone.setVisibility(View.VISIBLE);

        Log.e(TAG, "正在呼叫的号码" + mList.get(currentCallIndex).getTelphone());

        DataDialoutRecord bean = new DataDialoutRecord();
        bean.setTelphone(mList.get(currentCallIndex).getTelphone());
        // The id is text: a null or blank id leaves cusid unset, while non-numeric text makes
        // parseInt throw.
        if (mList.get(currentCallIndex).getId() != null && !mList.get(currentCallIndex).getId().trim().isEmpty()) {
            bean.setCusid(Integer.parseInt(mList.get(currentCallIndex).getId()));
        }
        bean.setCusmemo(mList.get(currentCallIndex).getCustomerguid());
        bean.setCallType("呼出");
        bean.setDatasource("自动任务");
        MainActivity.getInstance().dialout(bean);
    }

    /**
     * Cancels the countdown and shows the paused label. isStart is left as it is, so callers that
     * stop the task reset it themselves.
     */
    public void pauseCall() {
        Log.e(TAG, "pauseCall");

        if (mHandler != null && mRunnable != null)
            mHandler.removeCallbacks(mRunnable);

        tv_call_status.setVisibility(View.GONE);
        tv_next.setVisibility(View.VISIBLE);
        tv_next.setText("任务已暂停");
    }

    /**
     * Starts the wait before the next item. It reloads the countdown, hides the number and posts
     * the runnable at once, so the first tick immediately lowers the value shown here. No
     * countdown starts if checkTime fails.
     */
    public void next() {

        /**
         * 1、判断当前时间是否在设置的呼叫时间内
         */
        if (!checkTime()) {
            return;
        }

        Log.e(TAG, "next");

        //获取配置的时间
        String authCallCountdown = SPUtils.get(getContext(), "authCallCountdown", "").toString();
        if (TextUtils.isEmpty(authCallCountdown)) {
            countdown = 10;
        } else {
            countdown = Integer.parseInt(authCallCountdown);
        }

        tv_call_status.setVisibility(View.GONE);
        tv_phone.setVisibility(View.GONE);
        tv_next.setVisibility(View.VISIBLE);
        tv_next.setText("等待呼叫下一个 " + countdown);
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.post(mRunnable);
        }
    }

    /**
     * Pauses first so no tick is pending, then drops the handler; show creates a new one if the
     * dialog is opened again.
     */
    public void closeDialog() {
        Log.e(TAG, "closeDialog");

        pauseCall();
        mHandler = null;
        dismiss();
    }

    /**
     * Stores the listener and returns this dialog so the call can be chained.
     */
    public AutomaticCallDialog setOnListener(OnListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnListener {

        void onClick(String remark);


    }


}
