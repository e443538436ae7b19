/*
 * Single key whose touches become press and release instructions for the listener. Its look
 * switches between the model's normal and pressed view models. The click mode picks the pattern:
 * NORMAL presses on down and releases on up or cancel, INSTANT sends both on down, and HOLD
 * toggles on each down. sendClickInstruction fetches the command text for the model's key and, for
 * keys starting with "keyboard", reparses it to add a "name" field.
 */
package com.obnodex.keyboard.tcrgamepad.button;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.model.NormalButtonViewModel;
import com.obnodex.keyboard.utils.EditFactory;
import com.obnodex.keyboard.utils.EditUtil;
import com.obnodex.keyboard.view.NormalButtonView;

import org.json.JSONException;
import org.json.JSONObject;

public class NormalButton extends ViewGroup implements IBaseButton {

    private static final String TAG = "NormalButton";
    public NormalButtonModel mButtonModel;

    private NormalButtonView mButtonView;

    protected OnInstructionListener mListener;

    private ButtonStatus mStatus = ButtonStatus.NORMAL;

    private ClickMode mClickMode;

    public NormalButton(Context context, NormalButtonModel model) {
        super(context);

        mButtonModel = model;

        // 0 正常模式（默认模式） 1 自动触发型 2 持续触发型
        mClickMode = ClickMode.values()[Integer.parseInt(model.clickMode)];

        mButtonView = new NormalButtonView(context, mButtonModel.normalViewModel, mButtonModel.description);

        addView(mButtonView);

    }

    /**
     * 更新UI表现
     */
    private void updateViewForNewStatus() {

        // If the view model for the new status is null, the previous look stays.
        if (mStatus == ButtonStatus.NORMAL && mButtonModel.normalViewModel != null) {
            mButtonView.updateWithModel(mButtonModel.normalViewModel);

            mButtonView.invalidate();

        } else if (mStatus == ButtonStatus.PRESSED && mButtonModel.pressedViewModel != null) {
            mButtonView.updateWithModel(mButtonModel.pressedViewModel);

            mButtonView.invalidate();

        }
    }

    @Override
    public void layoutView(int x, int y, int width, int height) {

        int absLeft = (int) EditUtil.absoluteFloatValue(mButtonModel.left, width);
        int absBottom = (int) EditUtil.absoluteFloatValue(mButtonModel.top, height);

        float absWidth = EditUtil.absoluteFloatValue(mButtonModel.width, width);
        // Height resolves against the parent width, not its height; x and y are unused.
        float absDHeight = EditUtil.absoluteFloatValue(mButtonModel.height, width);

        layout(absLeft, absBottom, (int) absWidth + absLeft, (int) absDHeight + absBottom);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        mButtonView.layoutView(0,0, getWidth(), getHeight());

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();

        // Starting from the current status is what lets HOLD flip it on each down.
        ButtonStatus newStatus = mStatus;
        switch (action) {

            case MotionEvent.ACTION_DOWN:

                if (mClickMode == ClickMode.NORMAL) {

                    newStatus = ButtonStatus.PRESSED;

                    sendClickInstruction(true);
                } else if (mClickMode == ClickMode.INSTANT) {
                    newStatus = ButtonStatus.NORMAL;

                    sendClickInstruction(true);
                    sendClickInstruction(false);

                } else if (mClickMode == ClickMode.HOLD) {

                    // 按下和抬起只取一次

                    if (newStatus == ButtonStatus.NORMAL) {
                        newStatus = ButtonStatus.PRESSED;

                        sendClickInstruction(true);
                    } else if (newStatus == ButtonStatus.PRESSED) {
                        sendClickInstruction(false);
                        newStatus = ButtonStatus.NORMAL;
                    }

                }

                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:


                // Up and cancel act only in NORMAL mode, since INSTANT has already released and
                // HOLD waits for the next down.
                if (mClickMode == ClickMode.NORMAL) {
                    newStatus = ButtonStatus.NORMAL;

                    sendClickInstruction(false);
                }


                break;
        }

        // Redraws only when the status actually changed.
        if (newStatus != mStatus) {
            mStatus = newStatus;

            // 状态改变更新UI
            updateViewForNewStatus();
        }

        // The base handling's result is ignored, and returning true keeps the gesture here.
        super.onTouchEvent(ev);

        return true;
    }

    public void sendClickInstruction(boolean down) {
        String instruction = EditFactory.getClickInstruction(mButtonModel.key, down);

        JSONObject instructionJo = null;
        // Only keyboard keys are wrapped; other commands, even empty ones, go to the listener
        // exactly as returned.
        if (!TextUtils.isEmpty(instruction) && mButtonModel.key.startsWith("keyboard")) {
            try {
                instructionJo = new JSONObject(instruction);
                try {
                    instructionJo.put("name", mButtonModel.key);
                } catch (JSONException e) {

                }

            } catch (JSONException e) {
                // A command that is not a JSON object fails the touch with a RuntimeException,
                // while a failing put just leaves out "name".
                throw new RuntimeException(e);
            }
        }

        if (mListener != null) {

            if (instructionJo != null) {
                mListener.onSend(instructionJo.toString());
            } else {
                mListener.onSend(instruction);
            }

        }

    }


    @Override
    public void setOnInstructionListener(OnInstructionListener listener) {
        mListener = listener;
    }
}
