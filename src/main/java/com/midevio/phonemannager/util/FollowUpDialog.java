/*
 * Dialog form for editing a task item's follow-up that takes the item directly in its constructor
 * instead of through arguments. The constructor inflates the layout, builds two horizontal tag
 * lists from MyApplication.followTagList and MyApplication.callTagList, preselects the bean's tag
 * and call result, fills in the text, widens the window and wires up the buttons. The positive
 * button checks both selections, passes them with the text to OnListener and dismisses; a failed
 * check keeps the dialog open.
 */
package com.midevio.phonemannager.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.entity.TaskListBean;
import com.midevio.phonemannager.ui.main.adapter.TaskTagAdapter;

public class FollowUpDialog extends Dialog {
    private OnListener mListener;
    private TaskTagAdapter adapter1;
    private TaskTagAdapter adapter2;
    /**
     * bean must not be null, because its tag name, call result and follow-up text are read
     * unconditionally below.
     */
    public FollowUpDialog(@NonNull Context context,TaskListBean.TaskItemBean bean) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_follow_up_layout);
        // 标签列表RecyclerView
        RecyclerView mFollowTagRecyclerView = findViewById(R.id.mRecyclerView);
        RecyclerView mCallTagRecyclerView = findViewById(R.id.mRecyclerView2);
        // These fields are declared at the bottom of the class; they have no initialisers, so the
        // values set here are not overwritten.
        et_content = findViewById(R.id.et_content);
        negativeButton = findViewById(R.id.negativeButton);
        positiveButton = findViewById(R.id.positiveButton);
        if (MyApplication.followTagList != null && !MyApplication.followTagList.isEmpty()) {
            // A horizontal linear layout gives one sideways-scrolling row, unlike the three-column
            // grid of FollowUpBottomDialog.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mFollowTagRecyclerView.setLayoutManager(layoutManager);
            mFollowTagRecyclerView.setVisibility(View.VISIBLE);
            // 设置适配器并选中当前标签
            adapter1 = new TaskTagAdapter(getContext(), MyApplication.followTagList);
            // Preselects the bean's saved tag name so the current choice is shown.
            adapter1.setSelectTag(bean.getTagName());
            mFollowTagRecyclerView.setAdapter(adapter1);
        } else {
            mFollowTagRecyclerView.setVisibility(View.GONE);
        }

        if (MyApplication.callTagList != null && !MyApplication.callTagList.isEmpty()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mCallTagRecyclerView.setLayoutManager(layoutManager);
            mCallTagRecyclerView.setVisibility(View.VISIBLE);
            // 设置适配器并选中当前呼叫结果
            adapter2 = new TaskTagAdapter(getContext(), MyApplication.callTagList);
            adapter2.setSelectTag(bean.getCallResult());
            mCallTagRecyclerView.setAdapter(adapter2);
        } else {
            mCallTagRecyclerView.setVisibility(View.GONE);
        }

        et_content.setText(bean.getFollowContent());

        // 设置对话框宽度为屏幕宽度
        Window window = getWindow();
        // getWindow() can return null, so the full-width attributes are applied only when a window
        // exists.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        // 设置按钮点击事件
        negativeButton.setOnClickListener(view -> dismiss());
        // A failed check returns before dismiss, so a missing selection keeps the dialog open;
        // with no listener set, the click simply dismisses.
        positiveButton.setOnClickListener(view -> {
            if (mListener!=null){
                if (adapter1==null || TextUtils.isEmpty(adapter1.getSelectTag())){
                    ToastUtils.show("请选择标签");
                    return;
                }
                if (adapter2==null || TextUtils.isEmpty(adapter2.getSelectTag())){
                    ToastUtils.show("请选择呼叫结果");
                    return;
                }
                mListener.onClick(adapter1.getSelectTag(),adapter2.getSelectTag(), et_content.getText().toString());
            }
            dismiss();
        });

    }

    /**
     * Returns this so the call can be chained after construction, e.g. new FollowUpDialog(ctx,
     * bean).setOnListener(l).show().
     */
    public FollowUpDialog setOnListener(OnListener listener){
        this.mListener = listener;
        return this;
    }
    private EditText et_content;
    private TextView negativeButton;
    private TextView positiveButton;

    public interface OnListener{
        /**
         * Receives the selected follow-up tag, the selected call result and the entered text.
         */
        void onClick(String tagName,String callName,String content);
    }

}
