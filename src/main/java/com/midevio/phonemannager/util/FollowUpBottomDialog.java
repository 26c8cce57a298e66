/*
 * Bottom dialog for editing the follow-up on one task item. It shows the item's contact, time and
 * call count, offers two tag grids and a text field, and sends the choices back through
 * OnListener. The item comes in as a Serializable argument under the key bean and is read in
 * onActivityCreated, which builds both grids from the shared lists MyApplication.followTagList and
 * MyApplication.callTagList. Confirm needs a selection in both grids. If the bean is missing or a
 * list is empty, that adapter stays null and confirm only shows a prompt. Confirm does not dismiss
 * the dialog; dismiss events are forwarded to OnDismissListener.
 */
package com.midevio.phonemannager.util;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.AbsDialogFragment;
import com.midevio.phonemannager.entity.TaskListBean;
import com.midevio.phonemannager.ui.main.adapter.TaskTagAdapter;

public class FollowUpBottomDialog extends AbsDialogFragment implements View.OnClickListener{

    private OnListener mOnListener;
    private EditText et_content;
    private OnDismissListener mOnDismissListener;
    /**
     * adapter1 holds follow-up tags and adapter2 holds call results; each stays null unless its
     * shared list had entries when the view was set up.
     */
    private TaskTagAdapter adapter1;
    private TaskTagAdapter adapter2;

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_follow_up_bottom_layout;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度为全屏
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;//高度自适应
        layoutParams.gravity = Gravity.BOTTOM;//底部弹窗
        window.setAttributes(layoutParams);
    }

    public void setOnListener(OnListener listener){
        this.mOnListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener){
        this.mOnDismissListener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView tv_phone = findViewById(R.id.tv_phone);
        TextView tv_time = findViewById(R.id.tv_time);
        TextView tv_call_num = findViewById(R.id.tv_call_num);
        RecyclerView mFollowTagRecyclerView = findViewById(R.id.mRecyclerView);
        RecyclerView mCallTagRecyclerView = findViewById(R.id.mRecyclerView2);
        et_content = findViewById(R.id.et_content);
        findViewById(R.id.img_close).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        // With no arguments or no bean, the views keep their layout defaults and both adapters
        // stay null, so confirm can only show the selection prompt.
        Bundle args = getArguments();
        if (args!=null) {
            TaskListBean.TaskItemBean bean = (TaskListBean.TaskItemBean) args.getSerializable("bean");
            if (bean!=null) {
                // The phone number passes through SPUtils.encryptPhoneMiddleFour before display;
                // with a non-empty name the label is the name, a slash, then that result.
                String tel = SPUtils.encryptPhoneMiddleFour(bean.getTelphone());
                if (TextUtils.isEmpty(bean.getName())) {
                    tv_phone.setText(tel);
                } else {
                    tv_phone.setText(bean.getName() + "/" + tel);
                }
                tv_time.setText(bean.getAddTime());
                tv_call_num.setText("累计拨打次数："+bean.getCallCount()+"次");
                et_content.setText(bean.getFollowContent());

                if (MyApplication.followTagList != null && !MyApplication.followTagList.isEmpty()) {
                    // 三列网格布局
                    mFollowTagRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    // Both grids use three columns, with spacing set to the dp_8 dimension
                    // converted to whole pixels.
                    int spanSpace = getResources().getDimensionPixelSize(R.dimen.dp_8);
                    mFollowTagRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spanSpace, true));
                    // 禁用RecyclerView的嵌套滚动
                    mFollowTagRecyclerView.setNestedScrollingEnabled(false);
                    mFollowTagRecyclerView.setHasFixedSize(true);
                    mFollowTagRecyclerView.setVisibility(View.VISIBLE);
                    // 设置适配器并选中当前标签
                    adapter1 = new TaskTagAdapter(mContext, MyApplication.followTagList);
                    // Preselects the bean's saved tag name, so reopening shows the current choice.
                    adapter1.setSelectTag(bean.getTagName());
                    mFollowTagRecyclerView.setAdapter(adapter1);
                } else {
                    mFollowTagRecyclerView.setVisibility(View.GONE);
                }

                if (MyApplication.callTagList != null && !MyApplication.callTagList.isEmpty()) {
                    // 三列网格布局
                    mCallTagRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    int spanSpace = getResources().getDimensionPixelSize(R.dimen.dp_8);
                    mCallTagRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spanSpace, true));
                    // 禁用RecyclerView的嵌套滚动
                    mCallTagRecyclerView.setNestedScrollingEnabled(false);
                    mCallTagRecyclerView.setHasFixedSize(true);
                    mCallTagRecyclerView.setVisibility(View.VISIBLE);
                    // 设置适配器并选中当前呼叫结果
                    adapter2 = new TaskTagAdapter(mContext, MyApplication.callTagList);
                    // Preselects the bean's saved call result in the second grid in the same way.
                    adapter2.setSelectTag(bean.getCallResult());
                    mCallTagRecyclerView.setAdapter(adapter2);
                } else {
                    mCallTagRecyclerView.setVisibility(View.GONE);
                }
            }
        }


    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is notified after the base class has handled the dismissal.
        if (mOnDismissListener!=null){
            mOnDismissListener.onDismiss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (mOnListener!=null){
                // Checks run in order, follow-up tag first and then call result. The first failure
                // shows a toast and returns without calling the listener, so the dialog stays
                // open.
                if (adapter1==null || TextUtils.isEmpty(adapter1.getSelectTag())){
                    ToastUtils.show("请选择标签");
                    return;
                }
                if (adapter2==null || TextUtils.isEmpty(adapter2.getSelectTag())){
                    ToastUtils.show("请选择呼叫结果");
                    return;
                }
                // Passes both selected names and the current text; nothing here dismisses the
                // dialog.
                mOnListener.onSelectClick(adapter1.getSelectTag(),adapter2.getSelectTag(),et_content.getText().toString());
            }
        }
    }

    public interface OnListener{
        /**
         * Receives the selected follow-up tag, the selected call result and the entered text.
         */
        void onSelectClick(String tagName,String callName,String content);
    }

    public interface OnDismissListener{
        /**
         * Called each time the dialog is dismissed, whether by the close icon or by other means.
         */
        void onDismiss();
    }
}
