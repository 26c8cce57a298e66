/*
 * Draws a vertical index of 27 labels, A to Z then "#", in equal rows and reports the label under
 * the finger to a single LetterTouchListener. A touch's y position is scaled to a row index, which
 * onTouchEvent turns into a letter on press and while moving inside the bar.
 */
package com.midevio.phonemannager.ui.main.page.contacts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.midevio.phonemannager.R;

public class SideBarView extends View {

    //字母数据源
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private Paint mPaint;
    //字体大小
    private int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50,
            getResources().getDisplayMetrics());
    //控件的宽度
    private int mWidth;
    //控件的高度
    private int mHeight;

    //记录控件每一次按下触摸的位置
    private int index;
    private LetterTouchListener mTouchListener;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Log.d("cus", ">>>>>>>>>");
        mPaint = new Paint();
        mPaint.setTextSize(textSize);//字体大小
        mPaint.setColor(getResources().getColor(R.color.dark_gray));// 设置字体颜色
        mPaint.setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mWidth = getWidth();
        mHeight = getHeight();

        //绘制字符
        float itemHeight = mHeight / letters.length;
        for (int i = 0; i < letters.length; i++) {
            //绘制字符使其水平居中排列
            float x = mWidth / 2 - mPaint.measureText(letters[i]) / 2;
            mPaint.setColor(getResources().getColor(R.color.dark_gray));
            canvas.drawText(letters[i], x, itemHeight * i + itemHeight, mPaint);
        }
        //重绘页面
        invalidate();
    }


    public boolean onTouchEvent(MotionEvent event) {
        // Scales y to a row, e.g. y = 500 in a 1000 px bar gives 500 / 1000 * 27 = 13.5, cast to
        // 13, which is "N". The cast truncates toward zero, so a point just above the top still
        // gives 0.
        index = (int) (event.getY() / mHeight * letters.length);
        //尚未设置监听时不分发
        if (mTouchListener == null) {
            // Returning true even without a listener claims the gesture, so the view keeps
            // receiving its move events.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchListener.setLetter(letters[index]);
                break;
            case MotionEvent.ACTION_MOVE:
                //如果滑到字母之外的区域，直接跳出
                if (index > -1 && index < letters.length) {
                    mTouchListener.setLetter(letters[index]);
                }
                break;
        }
        return true;
    }

    //创建一个接口
    public interface LetterTouchListener {
        void setLetter(String str);
    }

    //对外暴露设置监听的方法
    public void setLetterTouchListener(LetterTouchListener mListener) {
        this.mTouchListener = mListener;
    }
}
