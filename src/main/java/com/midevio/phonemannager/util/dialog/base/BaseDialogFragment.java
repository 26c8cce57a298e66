/*
 * Splits the base class's main() into initView() followed by initData(). Window setup keeps the
 * animation, size, gravity and zero padding, but drops the parent's transparent background and
 * setLayout call, so the style's window background stays.
 */
package com.midevio.phonemannager.util.dialog.base;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.midevio.phonemannager.R;

public abstract class BaseDialogFragment extends AbsDialogFragment {
    @Override
    protected void main(@Nullable Bundle savedInstanceState) {
        // initView runs first, so its views exist by the time initData runs.
        initView();
        initData();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(initStyle());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = initWidth();
        lp.height = initHeight();
        lp.gravity = initGravity();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
    }

    /**
     * 初始化控件，绑定监听
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    protected int getDialogStyle() {
        return R.style.dialogFragment;
    }
}
