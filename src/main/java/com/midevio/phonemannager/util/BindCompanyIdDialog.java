/*
 * Shows a full-width dialog where the user types a company ID, and on confirm passes it to the
 * listener set through setOnListener. The cancel button only closes the dialog and does not tell
 * the listener.
 */
package com.midevio.phonemannager.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.midevio.phonemannager.R;

/**
 * 绑定公司ID弹窗
 */
public class BindCompanyIdDialog extends Dialog {

    private TextView positiveButton, negativeButton;
    private EditText et_company_id;
    private OnListener mListener;

    public BindCompanyIdDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_bind_company_layout);

        et_company_id = findViewById(R.id.et_company_id);
        negativeButton = findViewById(R.id.negativeButton);
        positiveButton = findViewById(R.id.positiveButton);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        negativeButton.setOnClickListener(v -> {
            dismiss();
        });

        // With a listener set, an empty field shows a toast and keeps the dialog open. Whitespace
        // counts as input and is passed on untrimmed. With no listener, the dialog closes without
        // checking the field.
        positiveButton.setOnClickListener(v -> {
            if (mListener != null) {
                String companyID = et_company_id.getText().toString();
                if (TextUtils.isEmpty(companyID)) {
                    ToastUtils.show("请输入公司ID");
                    return;
                }
                mListener.onClick(companyID);
            }
            dismiss();
        });
    }

    /**
     * Returns this so the call can be chained between the constructor and show.
     */
    public BindCompanyIdDialog setOnListener(OnListener onListener) {
        this.mListener = onListener;
        return this;
    }

    public interface OnListener {
        void onClick(String companyId);
    }
}
