/*
 * Shows a centered, non-cancelable dialog for editing the stored call prefix. onCreate fills the
 * EditText from the shared preference "prefix", or an empty string if it is unset. The submit
 * handler trims the input and checks it with SPUtils.isValidString. If it passes, the handler
 * saves the prefix, writes an operation log entry through MyIntentService, posts a PrefixEvent and
 * closes. The return view and the cancel button only dismiss, without saving.
 */
package com.midevio.phonemannager.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.MyIntentService;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.ToastUtils;
import com.midevio.phonemannager.util.event.PrefixEvent;

import org.greenrobot.eventbus.EventBus;

public class EditPrefixDialog extends Dialog {
    private Context mContext;//上下文

    private ConstraintLayout cy_return;
    private EditText et_prefix;
    private RelativeLayout ry_summit,ry_cancle;


    public EditPrefixDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.edit_prefix_dialog);


        cy_return = findViewById(R.id.cy_return);
        et_prefix = findViewById(R.id.et_prefix);
        ry_summit = findViewById(R.id.ry_summit);
        ry_cancle = findViewById(R.id.ry_cancle);


        cy_return.setOnClickListener(v -> dismiss());

        String prefix = MyApplication.getSp().getString("prefix","");
        et_prefix.setText(prefix);
        ry_summit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming comes before validation, so input made only of spaces is checked as an
                // empty string.
                String prefix = et_prefix.getText().toString().trim();//去除首尾空格
                // On invalid input a toast is shown and the dialog stays open, so nothing is
                // saved, logged or posted.
                if (!SPUtils.isValidString(prefix)){
                     ToastUtils.show("请输入正确的前缀");
                     return;
                }
                // commit() writes synchronously, so the preference already holds the new prefix
                // when subscribers of the event below read it back.
                MyApplication.getSp().edit().putString("prefix",prefix).commit();

                //修改前缀eventbus通知
                PrefixEvent messageEvent = new PrefixEvent();
                messageEvent.setPrefix(prefix);
                MyIntentService.getInstance().AddOpLogData("系统设置","修改呼叫前缀-"+prefix);
                EventBus.getDefault().post(messageEvent);

                dismiss();
            }
        });

        ry_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The window is configured after setContentView, once the dialog has one; the null check
        // skips sizing if there is no window.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER; // 可根据需要设置不同的位置
            // On a 1080-pixel-wide screen this gives 864; the int cast drops any fraction.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f); // 宽度为屏幕宽度的 80%
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(android.R.color.transparent); // 设置背景透明，避免自带样式影响
        }



        // With both flags off, neither the back key nor a tap outside closes the dialog; only the
        // click handlers above call dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }



    public interface OnConfirmListener {
        void onConfirm(String questionText);
    }

    private OnConfirmListener confirmListener;

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }
}
