/*
 * Base for views whose touch moves an inner point around a circle drawn by mButtonView, which a
 * subclass must create before any touch arrives. touchMove turns a MotionEvent into three things:
 * the offset from that circle's center, an angle measured clockwise from straight up, and the
 * distance. It then hands them all to the subclass's onTouchMove. Subclasses send their
 * instructions through the listener stored here.
 */
package com.obnodex.keyboard.tcrgamepad.button;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.obnodex.keyboard.view.CompoundButtonView;

/**
 * 专门用于派生摇杆和十字键这种包含两种点击状态的按钮
 */

public abstract class CompoundButton extends ViewGroup implements IBaseButton{

    public IBaseButton.OnInstructionListener mListener;

    public CompoundButtonView mButtonView; // 子类必须初始化这个

    public CompoundButton(Context context) {
        super(context);
    }

    @Override
    public void setOnInstructionListener(IBaseButton.OnInstructionListener listener) {
        mListener = listener;
    }

    // 抽象方法

    public abstract void layoutView(int x, int y, int width, int height);

    public abstract void onLayout(boolean changed, int left, int top, int right, int bottom);

    protected abstract void onTouchMove(float x, float y, float mCenterX, float mCenterY, float dx, float dy, float angle,
                                        float distance);

    // 计算触摸点相对中心的偏移、角度和距离，交给子类处理
    protected void touchMove(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();
        float mCenterX = mButtonView.mCenterX;
        float mCenterY = mButtonView.mCenterY;

        // 圆心到坐标点的x、y长度
        float dx = x - mCenterX;
        float dy = y - mCenterY;

        // 如果 斜率 小于误差范围 出现暴毙的情况 因为 dx 近似0 会使得 dy / dx 的结果 非常大（正无穷/负无穷）
        float angle = 0.0f;

        // Angles run clockwise from straight up in screen coordinates, within [0, 2π). Here a
        // point above gives 0, and a point below or exactly on the center gives π.
        if (Math.abs(dx) <= 1e-5) {
            angle = (y < mCenterY) ? 0 : (float) Math.PI;
        } else {
            // Example: straight right gives 0 + π/2 = π/2 and straight left gives 0 + 3π/2. A
            // point below-left with dx = -1, dy = 1 gives -π/4 + 3π/2 = 5π/4.
            angle = (float) Math.atan(dy / dx);
            // 角度组合
            angle += (x >= mCenterX) ? (float) (Math.PI / 2) : (float) (Math.PI * 3 / 2);
        }



        float distance = (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));

        onTouchMove(x, y, mCenterX, mCenterY, dx, dy, angle, distance);
    }


}
