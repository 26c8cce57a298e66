/*
 * Shows a filter dialog with two tag lists, one built from MyApplication.followTagList and one
 * from MyApplication.callTagList, which share a single RecyclerView. Tapping tv_tag or tv_call_tag
 * swaps which TaskTagAdapter is attached and highlights the chosen header. Each adapter keeps its
 * own selection, so switching lists does not lose a choice. The confirm button reports both
 * selections to the OnListener, the clear button reports two empty strings, and every button
 * closes the dialog.
 */
package com.midevio.phonemannager.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.ui.main.adapter.TaskTagAdapter;

public class TaskFilterDialog extends Dialog {

    private OnListener mListener;
    private RecyclerView mRecyclerView;
    private TextView tv_tag, tv_call_tag, tv_clear, negativeButton, positiveButton;
    private TaskTagAdapter adapter1;
    private TaskTagAdapter adapter2;

    public TaskFilterDialog(Context context, String tag, String call_tag) {
        super(context, R.style.CustomDialog);


        setContentView(R.layout.dialog_task_filter_layout);
        // A null or empty tag is replaced by "全部" so the adapter always has a non-empty value to
        // preselect. call_tag gets the same treatment below.
        if (TextUtils.isEmpty(tag) || tag.equals("全部")) {
            tag = "全部";
        }
        if (TextUtils.isEmpty(call_tag) || call_tag.equals("全部")) {
            call_tag = "全部";
        }
        tv_tag = findViewById(R.id.tv_tag);
        tv_call_tag = findViewById(R.id.tv_call_tag);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tv_clear = findViewById(R.id.tv_clear);
        negativeButton = findViewById(R.id.negativeButton);
        positiveButton = findViewById(R.id.positiveButton);

        // adapter1 is attached here, so the follow-tag list is the one visible when the dialog
        // opens. adapter2 is only built now and is attached when tv_call_tag is tapped.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter1 = new TaskTagAdapter(getContext(), MyApplication.followTagList);
        adapter1.setSelectTag(tag);
        mRecyclerView.setAdapter(adapter1);
        adapter2 = new TaskTagAdapter(getContext(), MyApplication.callTagList);
        adapter2.setSelectTag(call_tag);
        Window window = getWindow();
        if (window != null) {
            // A width of MATCH_PARENT stretches the dialog across the screen, while its height
            // follows the content.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        tv_tag.setOnClickListener(v -> {
            tv_tag.setTextColor(getContext().getResources().getColor(R.color.common_blue));
            tv_call_tag.setTextColor(getContext().getResources().getColor(R.color.black));
            mRecyclerView.setAdapter(adapter1);
        });
        tv_call_tag.setOnClickListener(v -> {
            tv_tag.setTextColor(getContext().getResources().getColor(R.color.black));
            tv_call_tag.setTextColor(getContext().getResources().getColor(R.color.common_blue));
            mRecyclerView.setAdapter(adapter2);
        });
        tv_clear.setOnClickListener(v -> {
            if (mListener != null) {

                // A listener receives empty strings, not "全部", when the filter is cleared.
                mListener.onClick("", "");
            }
            dismiss();
        });
        negativeButton.setOnClickListener(v -> dismiss());
        positiveButton.setOnClickListener(v -> {
            if (mListener != null) {
                // Both adapters are read whether or not the call-tag list was ever displayed.
                mListener.onClick(adapter1.getSelectTag(), adapter2.getSelectTag());
            }
            dismiss();
        });
    }

    /**
     * mListener is read only at click time, so it may be set after construction. Returning this
     * lets the call be chained onto the constructor.
     */
    public TaskFilterDialog setOnListener(OnListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnListener {

        /**
         * 点击回调
         */
        void onClick(String tag, String call_tag);

    }
}
