/*
 * Four-way pad that maps a touch into one of eight sectors around its center and keeps the
 * matching keys held. A down is accepted only inside the outer radius. Moves reach onTouchMove
 * through the shared touchMove, and up or cancel drops to sector -1. updateIndex turns each sector
 * change into the keys now held. instructionArray diffs those keys against touchBtnA and
 * touchBtnB, so only releases and new presses go out, as one "key_seq" message. buttonList needs
 * exactly four entries, ordered clockwise from the one straight up.
 */
package com.obnodex.keyboard.tcrgamepad.button;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.obnodex.keyboard.model.DpadButtonModel;
import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.utils.EditFactory;
import com.obnodex.keyboard.utils.EditUtil;
import com.obnodex.keyboard.view.DpadButtonView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class DpadButton extends CompoundButton {
    private static String TAG = "DpadButton";

    private final DpadButtonModel mModel;

    public DpadButton(Context context, DpadButtonModel model) {
        super(context);

        mModel = model;

        if (mModel == null) {
            return;
        }


        // 记得设置为 非裁剪模式，否则 区域外部的地方还是视为有效点击
        setClipChildren(false);

        // 左右上下
        mButtonView = new DpadButtonView(context, model);

        List<NormalButtonModel> buttonList = model.buttonList;
        // Without exactly four buttons the pad view is created but never added, and updateIndex
        // sends nothing.
        if(buttonList == null || buttonList.size() != 4){
            return;
        }

        addView(mButtonView);
    }

    // 4向按钮索引 单向情况&两向组合情况（临近点）技巧思想：布局对称
    private static final float[] subAngleList = new float[]{
            0.5235988F,
            1.5707964F,
            2.0943952F,
            3.1415927F,
            3.6651917F,
            4.712389F,
            5.2359877F,
            6.2831855F
    };

    /**
     * Uses the same clockwise-from-up angle as touchMove, and the table holds each sector's upper
     * bound in radians, ending at a full turn. Shifting by half the first bound centres sector 0
     * on straight up, so straight sectors (even) span 30° and diagonal ones (odd) span 60°.
     * Example: straight right is 1.571, shifted to 1.833, and the first bound above it is 2.094,
     * giving sector 2. At 45° up-right, 0.785 + 0.262 = 1.047 gives sector 1.
     */
    private int calcVaildIndex(float dx, float dy) {

        // 误差范围
        double angle = Math.abs(dx) <= 1e-5 ? (dy < 1e-5 ? 0 : (float) Math.PI) :
                (float) (Math.atan(dy / dx) + (dx >= 1e-5 ? (float) (Math.PI / 2) : (float) (Math.PI * 3 / 2)));

        // 偏移半个首扇区，使各方向区间围绕其中心对称
        float mAngle = (float) (angle + subAngleList[0]/2);
        // Angles within half a sector of a full turn wrap back into sector 0, so a touch slightly
        // left of straight up still reads as up.
        if(mAngle >= 6.2831855F)
            mAngle -= 6.2831855F;

        for(int i = 0; i < subAngleList.length; i++){
            if(mAngle < subAngleList[i])
                return i;
        }

        // Reached only when no bound exceeds the value, as with a NaN angle; -1 means no
        // direction.
        return -1;
    }

    /**
     * Last sector accepted by updateIndex, -1 when nothing is held; a repeat of it is ignored.
     */
    private int touchIndex = -1;
    /**
     * Releases come first, for held keys the new pair drops, then presses for new keys not already
     * held. This must run before touchBtnA and touchBtnB are overwritten. Example: moving from
     * sector 1 (keys 0 and 1) to sector 2 (key 1) yields only a release of key 0.
     */
    private JsonArray instructionArray(int index1, int index2){
        JsonArray instructionList = new JsonArray();
        if (touchBtnA >= 0 && touchBtnA != index1 && touchBtnA != index2) {
            NormalButtonModel btnData = mModel.buttonList.get(touchBtnA);

            // 从第一个按钮 抬起
            String btnCmd = EditFactory.getClickInstruction(btnData.key, false);
            if (!TextUtils.isEmpty(btnCmd)) {
                instructionList.add(btnCmd);
            }
        }
        if (touchBtnB >= 0 && touchBtnB != index1 && touchBtnB != index2) {
            NormalButtonModel btnData = mModel.buttonList.get(touchBtnB);
            String btnCmd = EditFactory.getClickInstruction(btnData.key, false);
            if (!TextUtils.isEmpty(btnCmd)) {
                instructionList.add(btnCmd);
            }
        }

        if (index1 >= 0 && index1 != touchBtnA && index1 != touchBtnB) {
            NormalButtonModel btnData = mModel.buttonList.get(index1);
            String btnCmd = EditFactory.getClickInstruction(btnData.key, true);
            if (!TextUtils.isEmpty(btnCmd)) {
                instructionList.add(btnCmd);
            }
        }
        if (index2 >= 0 && index2 != touchBtnA && index2 != touchBtnB) {
            NormalButtonModel btnData = mModel.buttonList.get(index2);
            String btnCmd = EditFactory.getClickInstruction(btnData.key, true);
            if (!TextUtils.isEmpty(btnCmd)) {
                instructionList.add(btnCmd);
            }
        }

        return instructionList;
    }

    /**
     * Held button indices, -1 when unused; B is set only in diagonal sectors.
     */
    private int touchBtnA = -1;
    private int touchBtnB = -1;
    /**
     * newIdx/2 gives the straight key, and odd sectors add the next key clockwise, wrapping 4 to
     * 0. So sector 7 gives keys 3 and 0, and sector 4 gives key 2 alone. With no listener or an
     * unchanged sector, neither state nor output changes.
     */
    private void updateIndex(int newIdx){

        if(mListener != null && touchIndex != newIdx
                && mModel.buttonList != null && mModel.buttonList.size() == 4){
            int idx1 = -1;
            int idx2 = -1;

            if(newIdx >= 0){
                idx1 = newIdx / 2;
                idx2 = newIdx % 2 > 0 ? idx1 + 1 : -1;
                if(idx2 >= 4) idx2 = 0;
            }


            JsonArray instructionList = instructionArray(idx1, idx2);

            touchBtnA = idx1;
            touchBtnB = idx2;

            touchIndex = newIdx;

            // events上报
            if(instructionList.size() > 0){
                JsonObject msg = new JsonObject();
                msg.addProperty("type", "key_seq");
                msg.add("keys", instructionList);
                mListener.onSend(msg.toString());
            }
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only the down decides ownership: a touch outside the outer radius returns false, so the
        // gesture goes to other views.
        switch (ev.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:

                // 拦截
                float x = ev.getX();
                float y = ev.getY();
                float mCenterX = mButtonView.mCenterX;
                float mCenterY = mButtonView.mCenterY;
                int distance = (int) Math.sqrt(Math.pow(x - mCenterX, 2) + Math.pow(y - mCenterY, 2));
                if (distance < mButtonView.mOuterRadius) {
                    // 中心点 到 事件点 距离小于最大距离
                    // 拦截 说明事件在自己内，不分发下级
                    onTouchEvent(ev); // consume
                    return true;
                } else {
                    return false;
                }


            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:

                // Because the down was consumed here rather than by a child, the base dispatch
                // delivers later events to this view's own onTouchEvent.
                return super.dispatchTouchEvent(ev);

        }
    }

    // 按父布局尺寸换算出自身位置和大小
    @Override
    public void layoutView(int x, int y, int width, int height) {
        // x and y are unused. Left and width resolve against the parent width and top against the
        // parent height, but height also uses the width. absBottom holds the top edge.
        int absLeft = (int) EditUtil.absoluteFloatValue(mModel.left, width);
        int absBottom = (int) EditUtil.absoluteFloatValue(mModel.top, height);

        float absWidth = EditUtil.absoluteFloatValue(mModel.width, width);
        float absDHeight = EditUtil.absoluteFloatValue(mModel.height, width);
        layout(absLeft, absBottom, (int) absWidth + absLeft, (int) absDHeight + absBottom);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // 回调逻辑 绘制左右上下
        mButtonView.layoutView(0,0, getWidth(), getHeight());
    }

    // 所有逻辑集中在 DpadButton 这里；如果让 与 NormalButton一样去复用写实现是一模一样的；但是父类是通用的，不好做复用
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                mButtonView.setInnerCenter((int) event.getX(), (int) event.getY());

                // 状态切换
                mButtonView.setPressedStatus(true);


                float x = event.getX(); // [0, ~]
                float y = event.getY();
                // These hold the offset from this view's middle, not a center, and can be
                // negative.
                float mCenterX = (float) (x - getWidth() / 2.0); // w/2,h/2 view中心点，此为原点 [负数, 正数]
                float mCenterY = (float) (y - getHeight() / 2.0);
                float distance = (float) Math.sqrt(Math.pow(mCenterX, 2) + Math.pow(mCenterY, 2));

                // A down inside the dead zone selects no direction until a move leaves it.
                if (distance > mButtonView.mInnerRadius) {
                    // 中心点 到 事件点 距离大于内圆半径
                    updateIndex(calcVaildIndex(mCenterX, mCenterY));
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 弹起状态
                mButtonView.setPressedStatus(false);

                // Sector -1 makes updateIndex release every held key.
                updateIndex(-1);

                break;

            case MotionEvent.ACTION_MOVE:
                touchMove(event);
                break;

        }
        return true;
    }

    /**
     * 由 touchMove 计算出偏移、角度和距离后回调
     */
    @Override
    protected void onTouchMove(float x, float y, float mCenterX, float mCenterY, float dx, float dy, float angle, float distance) {

        // The knob is pulled back onto the outer circle along the same angle. sin gives the
        // horizontal part and minus cos the vertical, since y grows downward.
        if (distance > mButtonView.mOuterRadius) {
            // 坐标点 到 中心点 距离大于最大值 则取 点最大 范围
            x = (float) (mCenterX + Math.sin(angle) * mButtonView.mOuterRadius);
            y = (float) (mCenterY - Math.cos(angle) * mButtonView.mOuterRadius);
        }

        mButtonView.setInnerCenter((int) x, (int) y);

        // 如果小于最小值（mInnerRadius），视为没有选中任何方向
        if (distance < mButtonView.mInnerRadius) {


            updateIndex(-1);
        } else {

            // 确定索引
            updateIndex(calcVaildIndex(dx, dy));
        }
    }

}
