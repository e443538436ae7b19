/*
 * Turns one layout key press or release into a single HMInputOpData batch and hands it to
 * cmdToCloud2 of the listener given at construction. The key's inputOp number is looked up with
 * HMInputOpDataUtils.getInputOp. Its mapping type and key codes then choose between a gamepad
 * item, a wheel item, or down and up key items. Gamepad buttons go through
 * KeyConstants.stickKeyMaps, a static map shared by every instance. So each press sends a button
 * word built from every entry recorded there, not just this key.
 */
package com.media.atkit.listeners;

import com.media.atkit.utils.HMInputOpDataUtils;
import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnKeyEventListener;
import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.privilio.keyboard.sa.constants.KeyConstants;
import com.privilio.keyboard.sa.utils.JsonConvert;

import java.util.List;

/**
 * Key events of the controlSets layouts (keys parsed by JsonConvert: "button", "mouse_click" and
 * the keys of containers and radial menus). Sent through cmdToCloud2.
 */
public class OnKeyEventListenerImp2 implements OnKeyEventListener {
    /**
     * May be null; onButtonPress then builds the batch but sends nothing.
     */
    public final CmdToCloudListener cmdListener;

    public OnKeyEventListenerImp2(CmdToCloudListener cmdToCloudListener) {
        this.cmdListener = cmdToCloudListener;
    }

    /**
     * Gamepad keys join the shared button word (triggers send 255 or 0); the mouse wheel sends a
     * step of 1 ("up") or -1 while pressed and 0 on release; other keys, including every code of a
     * combination, send down or up states. Codes with no op are left out.
     */
    @Override
    public void onButtonPress(KeyInfo keyInfo, Boolean isPressed) {
        HMInputOpData data = new HMInputOpData();
        HMInputOpData.HMOneInputOPData_InputOP op = HMInputOpDataUtils.getInputOp(keyInfo.getInputOp());
        // The mapping type is checked before the op, so a gamepad-mapped key never reaches the
        // wheel or key branches, whatever its op.
        if ("gamepad".equals(keyInfo.getMappingType())) {
            HMInputOpData.HMOneInputOPData item = new HMInputOpData.HMOneInputOPData();
            if (op == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputLeftTrigger
                    || op == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputRightTrigger) {
                item.inputOp = op;
                // Triggers take an analog value rather than down and up states, so a press is sent
                // as a full pull of 255 and a release as 0.
                item.value = isPressed ? 0xFF : 0;
            } else {
                item.inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons;
                // This key's entry must be updated before calStickValue builds the button word
                // from the shared map, or the word would miss this change.
                KeyConstants.stickKeyMaps.put(keyInfo.getInputOp(), isPressed);
                item.value = KeyConstants.calStickValue();
            }
            data.opListArray.add(item);
        } else if (op == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpMouseWheel) {
            HMInputOpData.HMOneInputOPData item = new HMInputOpData.HMOneInputOPData();
            item.inputOp = op;
            // Example: a press whose mouse button is "up" sends 1, a press with any other button
            // sends -1, and a release always sends 0.
            item.value = isPressed ? ("up".equals(keyInfo.getMouseButton()) ? 1 : -1) : 0;
            data.opListArray.add(item);
        } else {
            List<String> codes = keyInfo.getKeyCodes();
            // A key with codes sends one item per code, all in the same state, so a combination
            // presses or releases together; the key's own inputOp is then not sent.
            if (codes != null && !codes.isEmpty()) {
                for (String code : codes) {
                    // Each code string goes through JsonConvert to a number and then to an op; a
                    // code with no op is skipped in addKey.
                    addKey(data, HMInputOpDataUtils.getInputOp(JsonConvert.convertKeyCodeToInputOp(code)), isPressed);
                }
            } else {
                addKey(data, op, isPressed);
            }
        }
        // A batch is never sent empty, for example when the op and every code failed to resolve.
        if (cmdListener != null && !data.opListArray.isEmpty()) {
            cmdListener.cmdToCloud2(data);
        }
    }

    /**
     * A null op means no input op matched, so nothing is added and the batch may end up empty.
     */
    private static void addKey(HMInputOpData data, HMInputOpData.HMOneInputOPData_InputOP op, boolean isPressed) {
        if (op == null) {
            return;
        }
        HMInputOpData.HMOneInputOPData item = new HMInputOpData.HMOneInputOPData();
        item.inputOp = op;
        item.inputState = isPressed ? HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                : HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
        data.opListArray.add(item);
    }
}
