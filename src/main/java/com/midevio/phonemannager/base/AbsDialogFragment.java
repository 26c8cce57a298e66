package com.midevio.phonemannager.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.eventbus.MessageEvent;
import com.midevio.phonemannager.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;

/**
 * androidx counterpart of util.dialog.base.AbsDialogFragment, for dialogs shown with an
 * activity's getSupportFragmentManager(). It inflates getLayoutId() into a Dialog styled by
 * getDialogStyle(), applies setWindowAttributes(), and stays registered on EventBus from
 * onActivityCreated until onDestroyView.
 */
public abstract class AbsDialogFragment extends DialogFragment {
    private static final String TAG = "AbsDialogFragment";
    protected View mRootView;
    protected Context mContext;

    @Override
    public void onStart() {
        super.onStart();
        // 设置导航栏颜色
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setNavigationBarColor(ContextCompat.getColor(requireContext(), R.color.color_FFFFFF));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        WeakReference<Activity> mContextWeak = new WeakReference<>(getActivity());
        mContext = mContextWeak.get();
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        // The same flag goes to the fragment and to the dialog, and also controls outside-touch
        // cancel.
        boolean cancel = canCancel();
        setCancelable(cancel);
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            setWindowAttributes(dialogWindow);
            // 布局延伸到状态栏下方
            dialogWindow.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        return dialog;
    }

    /**
     * Default window setup: bottom sheet of full width and content height, no frame, sliding in
     * with initStyle(). Subclasses may replace it.
     */
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(initStyle());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = initWidth();
        lp.height = initHeight();
        lp.gravity = initGravity();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // A transparent background removes the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(initWidth(), initHeight());
        window.setAttributes(lp);
    }

    /**
     * Looks inside the inflated root and returns null before onCreateDialog has run.
     */
    public <T extends View> T findViewById(int id) {
        if (mRootView != null) {
            return mRootView.findViewById(id);
        }
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so each register call has a matching
        // unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs after registration, so events posted during initialisation are received.
        main(savedInstanceState);
    }

    /**
     * 初始化代码. Empty by default; subclasses that set up their views in onActivityCreated need
     * not override it.
     */
    protected void main(@Nullable Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    /**
     * 是否可以触碰取消
     */
    protected boolean canCancel() {
        return true;
    }

    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    protected int initStyle() {
        return R.style.BottomAnimStyle;
    }

    protected int initWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int initHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Exceptions from show, such as one after state is saved, are only logged. The dialog is
        // then not shown and the caller carries on.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            Log.i(TAG, e.getMessage() + "!");
        }
    }

    protected boolean isNavigationBarEnable() {
        return false;
    }

    protected boolean isLightStatusBar() {
        return true;
    }

    protected int getDialogStyle() {
        return R.style.dialogFragment;
    }

    public void initDefaultStatusBar() {
        StatusBarUtil.initStatusBar(getActivity(), isLightStatusBar(), isNavigationBarEnable());
    }
}
