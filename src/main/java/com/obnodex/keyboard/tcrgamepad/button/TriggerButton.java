/*
 * Trigger key whose press and release ramp a value instead of sending single commands. Each call
 * restarts a 50 ms Timer, and its ticks are posted to the UI thread. Each tick moves mDamperValue
 * toward the maximum or toward 0 and sends {"type", "x", "down"}. The value persists, so a release
 * starts from wherever the press ramp reached.
 */
package com.obnodex.keyboard.tcrgamepad.button;

import android.content.Context;

import com.obnodex.keyboard.model.TriggerButtonModel;
import com.google.gson.JsonObject;

import java.util.Timer;
import java.util.TimerTask;

/**
 * LT和RT按键（二级逻辑复用）
 * 现象 点击后有阻尼机制 达到最大值时候自动停止
 */
public class TriggerButton extends NormalButton {
    private static final String TAG = "TriggerButton";


    private Timer mTimer; // 阻尼定时器

    private long mLastTriggerTime = 0; // 上次计算阻尼值的时间戳

    private final int mMaxValue;
    private int mDamperValue;
    private final float mDamperStep;

    public TriggerButton(Context context, TriggerButtonModel model) {
        super(context, model);
        // Malformed model strings throw NumberFormatException; the step is in value units per
        // millisecond.
        mMaxValue = Integer.parseInt(model.maxValue);
        mDamperStep = Float.parseFloat(model.damperStep);
    }

    private void sendTriggerInstruction(boolean down) {
        if (mListener != null) {
            JsonObject instruction = new JsonObject();

            if (mButtonModel.key.equals("trigger_lt_max")) {
                instruction.addProperty("type", "lt");
            }
            if (mButtonModel.key.equals("trigger_rt_max")) {
                instruction.addProperty("type", "rt");
            }
            instruction.addProperty("x", mDamperValue);
            instruction.addProperty("down", down);

            mListener.onSend(instruction.toString());
        }
    }

    // 改为阻尼发送：按下后数值逐步增至最大值，抬起后逐步降回0
    @Override
    public void sendClickInstruction(boolean isDown) {

        // 取消上一个
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        mTimer = new Timer();
        // Resetting the timestamp makes the first tick, run at once, resend the value almost
        // unchanged.
        mLastTriggerTime = System.currentTimeMillis();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                post(() -> {
                    long now = System.currentTimeMillis();


                    // Example: with step 0.5 and 50 ms between ticks, each tick adds 25, and the
                    // cast drops any fraction.
                    mDamperValue = (int) (mDamperValue + (now - mLastTriggerTime) * mDamperStep * (isDown ? 1 : -1));
                    mLastTriggerTime = now; // 记录上次执行的时间戳
                    mDamperValue = Math.max(Math.min(mDamperValue, mMaxValue), 0);

                    // down stays true until a release reaches 0, so only that last message says
                    // false.
                    boolean isUpFinish = !isDown & mDamperValue == 0;
                    sendTriggerInstruction(!isUpFinish);


                    // 阻尼结束 清除定时器
                    if ((isDown && mDamperValue == mMaxValue) || isUpFinish) {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                    }

                });

            }
        }, 0, 50);
    }


}
