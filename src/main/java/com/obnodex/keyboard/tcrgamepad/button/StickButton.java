/*
 * Analog stick that turns the finger's offset from center into two axis values, sent as JSON typed
 * "axisleft" or "axisright" by key. Each down and move reaches onTouchMove through touchMove.
 * There the knob is clamped to the outer circle and the offset is scaled to ±32766 and stored in
 * mLastX and mLastY. On up or cancel, damperToZero reads those values and sends a descending
 * series ending at zero.
 */
package com.obnodex.keyboard.tcrgamepad.button;

import android.content.Context;
import android.view.MotionEvent;

import com.obnodex.keyboard.model.StickButtonModel;
import com.obnodex.keyboard.utils.EditUtil;
import com.obnodex.keyboard.view.StickButtonView;
import com.google.gson.JsonObject;

public class StickButton extends CompoundButton {
    private static final String TAG = "TCRStickButton";

    private final StickButtonModel mModel;

    private int mLastX; // 上一次的x值
    private int mLastY; // 上一次的y值

    public StickButton(Context context, StickButtonModel model) {
        super(context);

        mModel = model;

        if (mModel == null) {
            return;
        }


        // 记得设置为 非裁剪模式，否则 区域外部的地方还是视为有效点击
        setClipChildren(false);

        mButtonView = new StickButtonView(context, model);
        addView(mButtonView);
    }

    /**
     * 手指松开后 摇杆缓慢回到原点
     */
    private void damperToZero() {

        // Each axis falls by a third of its start per step, or reaches zero in one step when that
        // third is at most 1000. Example: mLastX = 30000 sends 20000, 10000 and then 0, while
        // mLastY = -2400 has a third of 800 and goes to 0 at once. All messages go out back to
        // back in this call, and at least one is sent even when both values are already zero.
        int beginX = Math.abs(mLastX);
        int beginY = Math.abs(mLastY);

        int dX = (int) Math.floor(beginX / 3.0f);
        int dY = (int) Math.floor(beginY / 3.0f);
        // Signs are kept apart so the magnitudes can be floored at zero.
        int directX = mLastX >= 0 ? 1 : -1;
        int directY = mLastY >= 0 ? 1 : -1;

        if (dX <= 1000) dX = beginX;
        if (dY <= 1000) dY = beginY;
        do {
            beginX = Math.max(beginX - dX, 0);
            beginY = Math.max(beginY - dY, 0);
            sendInstruction(beginX * directX, beginY * directY);
        } while (beginX != 0 || beginY != 0);

    }

    private void sendInstruction(int xScale, int yScale) {

        if (mListener != null) {
            JsonObject instruction = new JsonObject();

            // Keys other than these two produce a message with no "type".
            if (mModel.key.equals("stick_left")) {
                instruction.addProperty("type", "axisleft");
            }
            if (mModel.key.equals("stick_right")) {
                instruction.addProperty("type", "axisright");
            }

            instruction.addProperty("x", xScale);
            instruction.addProperty("y", yScale);

            mListener.onSend(instruction.toString());
        }
    }

    // 按父布局尺寸换算出自身位置和大小
    @Override
    public void layoutView(int x, int y, int width, int height) {
        int absLeft = (int) EditUtil.absoluteFloatValue(mModel.left, width);
        int absBottom = (int) EditUtil.absoluteFloatValue(mModel.top, height);

        float absWidth = EditUtil.absoluteFloatValue(mModel.width, width);
        float absDHeight = EditUtil.absoluteFloatValue(mModel.height, width);
        layout(absLeft, absBottom, (int) absWidth + absLeft, (int) absDHeight + absBottom);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        // 摇杆视图铺满自身
        mButtonView.layoutView(0,0, getWidth(), getHeight());
    }

    /**
     * Touch事件  需要手动处理fall的下级 ACTION_MOVE 和 ACTION_UP事件
     *
     * @param event 当前手势事件
     * @return 当前view是否消费这些事件，false 代表没有消费，会将事件传递到上一层
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventType = event.getActionMasked();

        switch (eventType) {

            case MotionEvent.ACTION_DOWN:
                mButtonView.setInnerCenter((int) event.getX(), (int) event.getY());

                // 状态切换
                mButtonView.setPressedStatus(true);

                touchMove(event);

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // 弹起状态
                mButtonView.setPressedStatus(false);


                damperToZero();


                break;

            case MotionEvent.ACTION_MOVE:
                touchMove(event);
                break;
        }
        // Always consuming keeps moves and the final up coming here.
        return true;
    }

    @Override
    protected void onTouchMove(float x, float y, float mCenterX, float mCenterY, float dx, float dy, float angle, float distance) {
        // With the angle clockwise from up, sin is the rightward part and cos the upward part.
        double sin = Math.sin(angle);
        double cos = Math.cos(angle);


        // 允许移动的最大距离
        int radius = mButtonView.mOuterRadius;
        if (distance > radius) {
            // 坐标点 到 中心点 距离大于最大值 则取 点最大 范围
            x = (float) (mCenterX + radius * sin);
            y = (float) (mCenterY - radius * cos);
            // Clamping the distance caps the output at full scale.
            distance = radius; // 最大值
        }


        mButtonView.setInnerCenter((int) x, (int) y);

        // 对应点的坐标值
        double value = (distance * 32766f / mButtonView.mOuterRadius);

        // 将 有负有正的对应点 坐标值 转换到 -32766 ~ +32766 范围
        // 正方向（正值代表）   right（+32766） up(+32766)
        // 负方向（负值代表）   left(-32766)    down(-32766)
        mLastX = (int) (sin * value);
        mLastY = (int) (cos * value);
        sendInstruction(mLastX, mLastY);

    }

}
