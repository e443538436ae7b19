/*
 * Translates on-screen key presses into an HMInputOpData command and hands it to a
 * CmdToCloudListener. onButtonPress chooses the encoding from the key's type string. Gamepad
 * buttons are recorded in the static KeyConstants.stickKeyMaps and sent with the value from
 * calStickValue. Triggers and mouse up/down keys carry a numeric value. Keyboard and mouse button
 * keys carry a down or up state. Because stickKeyMaps is static, each gamepad press or release
 * changes state that every later call reads.
 */
package com.media.atkit.listeners;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnKeyEventListener;
import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.privilio.keyboard.sa.constants.KeyConstants;
import com.media.atkit.utils.HMInputOpDataUtils;

/**
 * <pre>
 *     desc   : key event
 * </pre>
 */
public class OnKeyEventListenerImp implements OnKeyEventListener {
    /**
     * Can be null, in which case the built command is dropped.
     */
    public final CmdToCloudListener cmdListener;
    public OnKeyEventListenerImp(CmdToCloudListener cmdToCloudListener) {
        this.cmdListener = cmdToCloudListener;
    }

    @Override
    public void onButtonPress(KeyInfo keyInfo, Boolean isPressed) {
        // 监听用户的按键点击事件。当用户按下或松开按键时，该方法将被调用。
        // 通过响应该方法，您可以在按键被按下时执行相应的操作
        HMInputOpData mHMInputData = new HMInputOpData();//发送操作码
        HMInputOpData.HMOneInputOPData mHMInputDataItem = new HMInputOpData.HMOneInputOPData();//发送操作码item
        // The key's input op code is used as the stickKeyMaps key for gamepad buttons, and for
        // square keys it is compared with the trigger codes.
        int position = keyInfo.getInputOp();
        // A type that matches no case adds no item, but the empty command is still passed to the
        // listener.
        switch (keyInfo.getType()){
            //手柄
            case "xbox-round-small":
            case "xbox-round-medium":
            case "xbox-elliptic":{
                mHMInputDataItem.inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons;
                // This key's state is stored in the shared map before calStickValue is called to
                // produce the value sent.
                KeyConstants.stickKeyMaps.put(position, isPressed);
                mHMInputDataItem.value = KeyConstants.calStickValue();
                mHMInputData.opListArray.add(mHMInputDataItem);
                break;
            }
            case "kb-mouse-up":
            case "kb-mouse-down":{
                mHMInputDataItem.inputOp = HMInputOpDataUtils.getInputOp(keyInfo.getInputOp());
                // A pressed mouse-up key sends 1, a pressed mouse-down key sends -1, and releasing
                // either sends 0.
                if (isPressed){
                    if (keyInfo.getType().equals("kb-mouse-up")){
                        mHMInputDataItem.value = 1;
                    }else {
                        mHMInputDataItem.value = -1;
                    }
                }else {
                    mHMInputDataItem.value = 0;
                }
                mHMInputData.opListArray.add(mHMInputDataItem);
                break;
            }
            case "xbox-square":{
                // Square keys with a trigger code get their own op and an analog value; all other
                // square keys are sent as gamepad buttons, the same way round keys are.
                if (position == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputRightTrigger.getValue() ||
                position == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputLeftTrigger.getValue()){
                    mHMInputDataItem.inputOp = HMInputOpDataUtils.getInputOp(keyInfo.getInputOp());
                }else {
                    mHMInputDataItem.inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons;
                }
                if (position == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputRightTrigger.getValue() ||
                        position == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputLeftTrigger.getValue()){
                    if (isPressed){
                        // A trigger is either fully on at 0xFF (255) while pressed or 0 on
                        // release, with no levels in between.
                        mHMInputDataItem.value = 0xFF;
                    }else {
                        mHMInputDataItem.value = 0;
                    }
                }else {
                    KeyConstants.stickKeyMaps.put(position, isPressed);
                    mHMInputDataItem.value = KeyConstants.calStickValue();
                }
                mHMInputData.opListArray.add(mHMInputDataItem);
                break;
            }
            //键盘
            case "kb-mouse-lt":
            case "kb-mouse-rt":
            case "kb-mouse-md":
            case "kb-round":{
                // These keys send only a down or up state plus the mapped op; no value is set.
                if (isPressed){
                    mHMInputDataItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown;
                }else {
                    mHMInputDataItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                }
                mHMInputDataItem.inputOp = HMInputOpDataUtils.getInputOp(keyInfo.getInputOp());
                mHMInputData.opListArray.add(mHMInputDataItem);
                break;
            }
        }
        if (cmdListener != null){
            cmdListener.cmdToCloud(mHMInputData);
        }
    }
}
