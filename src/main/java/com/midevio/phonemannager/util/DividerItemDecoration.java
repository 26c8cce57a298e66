package com.midevio.phonemannager.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义分割线装饰类。
 * <p>
 * 继承自 {@link RecyclerView.ItemDecoration}，用于在 RecyclerView 列表项之间绘制指定高度和颜色的分割线。
 * 通过设置画笔颜色和分割线高度，可灵活地在列表中间绘制分割线效果。
 */

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 用于绘制分割线的画笔对象
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 分割线的高度（像素单位）
     */
    private final int mDividerHeight;

    /**
     * 构造函数。
     *
     * @param color         分割线颜色
     * @param dividerHeight 分割线高度（像素单位）
     */
    public DividerItemDecoration(int color, int dividerHeight) {
        // 设置画笔颜色
        mPaint.setColor(color);
        // 设置画笔为填充模式，用于绘制实心分割线
        mPaint.setStyle(Paint.Style.FILL);
        // 记录分割线高度
        mDividerHeight = dividerHeight;
    }

    /**
     * 设置每个列表项的偏移量，为分割线预留绘制空间。
     *
     * @param outRect 输出矩形，用于设置偏移量
     * @param view    列表项视图
     * @param parent  RecyclerView 实例
     * @param state   RecyclerView 状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge is set here; the other edges keep what the default offsets gave.
        super.getItemOffsets(outRect, view, parent, state);
        // 对非最后一项设置底部偏移量，为分割线预留空间
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.bottom = mDividerHeight;
        }
    }

    /**
     * 自定义绘制逻辑，在列表项底部绘制分割线。
     *
     * @param canvas 用于绘制的画布对象
     * @param parent RecyclerView 实例
     * @param state  RecyclerView 状态
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // Only attached children are visited, so off-screen items draw nothing.
        int childCount = parent.getChildCount();
        // 遍历每个子项，绘制分割线
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // 设置矩形区域
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            // Example: child bottom 200, bottomMargin 4 and height 2 give a strip from 204 to 206,
            // spanning the parent's width minus its left and right padding.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDividerHeight;
            // 绘制分割线
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
