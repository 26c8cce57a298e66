/*
 * Builds a HappyBubble bubble dialog with a transparent background, fixed offsets and the
 * bubble_dialog layout, whose delete button is the only view given a click handler. A click on it
 * is passed on to the single OnClickCustomButtonListener set through setClickListener.
 */
package com.midevio.phonemannager.ui.main.page.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.midevio.phonemannager.R;
import com.xujiaji.happybubble.BubbleDialog;

public class CustomOperateDialogView extends BubbleDialog implements View.OnClickListener {

    private OnClickCustomButtonListener mListener;
    private ViewHolder mViewHolder;

    public CustomOperateDialogView(Context context) {
        super(context);
        calBar(true);
        // 该方法能让我们自定义的气泡整体背景颜色透明，在自定义时比较方便
        setTransParentBackground();
        // 设置气泡的偏移量
        setOffsetX(100);
        setOffsetY(10);

        // 配置好参数后，就该引入我们自己的布局文件了
        View contentView = LayoutInflater.from(context).inflate(R.layout.bubble_dialog, null);
        mViewHolder = new ViewHolder(contentView);
        addContentView(contentView);
        // The dialog itself handles the click, and onClick ignores it while no listener is set.
        mViewHolder.buttonDelete.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (null != mListener) {
            mListener.onClick();
        }
    }

    public void setClickListener(OnClickCustomButtonListener listener) {
        // Replaces any earlier listener, and passing null turns the forwarding off.
        mListener = listener;
    }

    private static class ViewHolder {
        Button buttonDelete;

        public ViewHolder(View view) {
            buttonDelete = view.findViewById(R.id.buttonDelete);
        }
    }

    public interface OnClickCustomButtonListener {
        void onClick();
    }
}
