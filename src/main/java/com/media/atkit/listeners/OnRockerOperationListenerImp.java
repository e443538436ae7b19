/*
 * Turns rocker events into HMInputOpData commands for a CmdToCloudListener. Direction events are
 * delegated to HMInputOpDataUtils, with one helper per Direction value. Move events are scaled
 * into a left or right thumbstick X/Y pair, chosen by the key's type string. An event that builds
 * no command sends nothing.
 */
package com.media.atkit.listeners;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnRockerOperationListener;
import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.privilio.keyboard.sa.model.Direction;
import com.media.atkit.utils.HMInputOpDataUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.Objects;

/**
 * <pre>
 *     desc   : rocker event
 * </pre>
 */
public class OnRockerOperationListenerImp implements OnRockerOperationListener {
    /**
     * Both handlers call this listener without a null check whenever a command was built, so it
     * must be non-null.
     */
    public final CmdToCloudListener cmdListener;
    public OnRockerOperationListenerImp(CmdToCloudListener cmdToCloudListener) {
        this.cmdListener = cmdToCloudListener;
    }
    @Override
    public void onRockerDirection(KeyInfo keyInfo, Direction direction) {
        LogUtils.d( "onRockerDirection direction: "+direction);
        // Stays null if no case matches, and then nothing is sent.
        HMInputOpData mHMInputData = null;//发送操作码
        switch (direction) {
            case DIRECTION_LEFT:
                mHMInputData = HMInputOpDataUtils.directionLeft(keyInfo);
                break;
            case DIRECTION_UP:
                mHMInputData = HMInputOpDataUtils.directionUp(keyInfo);
                break;
            case DIRECTION_RIGHT:
                mHMInputData = HMInputOpDataUtils.directionRight(keyInfo);
                break;
            case DIRECTION_DOWN:
                mHMInputData = HMInputOpDataUtils.directionDown(keyInfo);
                break;
            case DIRECTION_UP_LEFT:
                mHMInputData = HMInputOpDataUtils.directionUpLeft(keyInfo);
                break;
            case DIRECTION_UP_RIGHT:
                mHMInputData = HMInputOpDataUtils.directionUpRight(keyInfo);
                break;
            case DIRECTION_DOWN_LEFT:
                mHMInputData = HMInputOpDataUtils.directionDownLeft(keyInfo);
                break;
            case DIRECTION_DOWN_RIGHT:
                mHMInputData = HMInputOpDataUtils.directionDownRight(keyInfo);
                break;
            case DIRECTION_CENTER:
                mHMInputData = HMInputOpDataUtils.directionDownCenter(keyInfo);
                break;
        }
        if (mHMInputData != null){
            this.cmdListener.cmdToCloud(mHMInputData);
        }
    }

    @Override
    public void onRockerMove(KeyInfo keyInfo, float f, float f1) {
        HMInputOpData mHMInputData = null;//发送操作码
        // Scales the offset to the signed 16-bit stick range, assuming the input lies between -1
        // and 1. For example, 0.5 gives (int)16383.5 = 16383 and -1 gives -32767. The cast
        // truncates toward zero.
        int xPos = (int)(f * 32767);
        int yPos = (int)(f1 * 32767);
        String type = keyInfo.getType();
        // Objects.equals tolerates a null type, which then matches neither branch, so nothing is
        // sent.
        if (Objects.equals(type, "xbox-rock-lt")){
            mHMInputData = new HMInputOpData();
            {
                // X and Y travel as two items in one command, X first, so the receiver gets both
                // axes of a move together.
                HMInputOpData.HMOneInputOPData  mHMInputDataItem = new HMInputOpData.HMOneInputOPData();//发送操作码item
                mHMInputDataItem.inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbLx;
                mHMInputDataItem.value = xPos;
                mHMInputData.opListArray.add(mHMInputDataItem);
            }
            {
                HMInputOpData.HMOneInputOPData  mHMInputDataItem = new HMInputOpData.HMOneInputOPData();//发送操作码item
                mHMInputDataItem.inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbLy;
                mHMInputDataItem.value = yPos;
                mHMInputData.opListArray.add(mHMInputDataItem);
            }
        } else if (Objects.equals(type, "xbox-rock-rt")){
            mHMInputData = new HMInputOpData();
            {
                HMInputOpData.HMOneInputOPData  mHMInputDataItem = new HMInputOpData.HMOneInputOPData();//发送操作码item
                mHMInputDataItem.inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbRx;
                mHMInputDataItem.value = xPos;
                mHMInputData.opListArray.add(mHMInputDataItem);
            }
            {
                HMInputOpData.HMOneInputOPData  mHMInputDataItem = new HMInputOpData.HMOneInputOPData();//发送操作码item
                mHMInputDataItem.inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbRy;
                mHMInputDataItem.value = yPos;
                mHMInputData.opListArray.add(mHMInputDataItem);
            }
        }
        // Any other type, such as a rocker without a thumbstick type, leaves the command null and
        // sends nothing.
        if (mHMInputData != null){
            this.cmdListener.cmdToCloud(mHMInputData);
        }
    }
}
