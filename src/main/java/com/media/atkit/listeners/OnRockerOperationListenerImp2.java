/*
 * Translates rocker direction events into key presses instead of stick axes. Each of the key's
 * four direction slots is mapped through HmToVirtualKey.priviLioToHmcp2 and sent with a down or up
 * state, so a diagonal presses two keys and releases the other two. Every event restates all
 * mapped keys, so keys held for the previous direction get an up state on the next event without
 * this class keeping any state. Commands go out through cmdToCloud2, and move events are ignored.
 */
package com.media.atkit.listeners;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnRockerOperationListener;
import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.privilio.keyboard.sa.model.Direction;
import com.media.atkit.key.HmToVirtualKey;

/**
 * <pre>
 *     desc   : rocker event
 * </pre>
 */
public class OnRockerOperationListenerImp2 implements OnRockerOperationListener {
    /**
     * Can be null, in which case nothing is sent.
     */
    public final CmdToCloudListener cmdListener;
    public OnRockerOperationListenerImp2(CmdToCloudListener cmdToCloudListener) {
        this.cmdListener = cmdToCloudListener;
    }
    @Override
    public void onRockerDirection(KeyInfo keyInfo, Direction direction) {
        HMInputOpData mHMInputData = new HMInputOpData();//发送操作码
        // getInputOpForDirection returns -1 for a direction slot the key has no mapping for, and
        // every later check relies on that marker.
        int up = keyInfo.getInputOpForDirection("up");
        int down = keyInfo.getInputOpForDirection("down");
        int left = keyInfo.getInputOpForDirection("left");
        int right = keyInfo.getInputOpForDirection("right");

        // A key with no direction mapped sends nothing at all, not even releases.
        if (up == -1 && down == -1 && left == -1 && right == -1){
            return;
        }

        // All four items are created before the switch so it can set every state in one place;
        // only the mapped ones are added to the command afterwards.
        HMInputOpData.HMOneInputOPData upItem = new HMInputOpData.HMOneInputOPData();//发送操作码item
        HMInputOpData.HMOneInputOPData downItem = new HMInputOpData.HMOneInputOPData();
        HMInputOpData.HMOneInputOPData leftItem = new HMInputOpData.HMOneInputOPData();
        HMInputOpData.HMOneInputOPData rightItem = new HMInputOpData.HMOneInputOPData();
        // Each case marks the keys making up the direction as OpStateDown and the rest as
        // OpStateUp. For example, DIRECTION_DOWN_LEFT gives down and left OpStateDown, while up
        // and right get OpStateUp.
        switch (direction) {
            case DIRECTION_UP:
                upItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown;
                downItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                leftItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                rightItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                break;
            case DIRECTION_DOWN:
                upItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                downItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown;
                leftItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                rightItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                break;
            case DIRECTION_LEFT:
                upItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                downItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                leftItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown;
                rightItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                break;
            case DIRECTION_RIGHT:
                upItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                downItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                leftItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                rightItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown;
                break;
            case DIRECTION_UP_LEFT:
                upItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown;
                downItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                leftItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown;
                rightItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                break;
            case DIRECTION_UP_RIGHT:
                upItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown;
                downItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                leftItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                rightItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown;
                break;
            case DIRECTION_DOWN_LEFT:
                upItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                downItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown;
                leftItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown;
                rightItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                break;
            case DIRECTION_DOWN_RIGHT:
                upItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                downItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown;
                leftItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                rightItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown;
                break;
            case DIRECTION_CENTER:
            // Center and any unlisted direction release all four keys, so returning the stick to
            // rest lifts every key that was held.
            default:
                upItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                downItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                leftItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                rightItem.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                break;
        }

        // A direction is sent only if it is mapped and priviLioToHmcp2 knows its code; the raw code
        // is also kept in value. Order is always up, down, left, right.
        if (up!=-1){
            HMInputOpData.HMOneInputOPData_InputOP inputOP = HmToVirtualKey.priviLioToHmcp2(up);
            if (inputOP != null) {
                upItem.inputOp = inputOP;
                upItem.value = up;
                mHMInputData.opListArray.add(upItem);
            }
        }

        if (down!=-1){
            HMInputOpData.HMOneInputOPData_InputOP inputOP = HmToVirtualKey.priviLioToHmcp2(down);
            if (inputOP != null) {
                downItem.inputOp = inputOP;
                downItem.value = down;
                mHMInputData.opListArray.add(downItem);
            }
        }

        if (left!=-1){
            HMInputOpData.HMOneInputOPData_InputOP inputOP = HmToVirtualKey.priviLioToHmcp2(left);
            if (inputOP != null) {
                leftItem.inputOp = inputOP;
                leftItem.value = left;
                mHMInputData.opListArray.add(leftItem);
            }
        }

        if (right!=-1){
            HMInputOpData.HMOneInputOPData_InputOP inputOP = HmToVirtualKey.priviLioToHmcp2(right);
            if (inputOP != null) {
                rightItem.inputOp = inputOP;
                rightItem.value = right;
                mHMInputData.opListArray.add(rightItem);
            }
        }

        // The call is skipped when every mapped code was unknown to priviLioToHmcp2, so an empty
        // command never goes out.
        if (this.cmdListener!=null && !mHMInputData.opListArray.isEmpty()){
            this.cmdListener.cmdToCloud2(mHMInputData);
        }
    }

    /**
     * Analog movement is ignored; this listener reacts only to direction changes.
     */
    @Override
    public void onRockerMove(KeyInfo keyInfo, float f, float f1) {

    }
}
