/*
 * Builds KeyInfo records for keys the editor adds, with one factory method per kind of control the
 * picker offers. Every method starts from base, which fixes a square size and the shared defaults,
 * then sets the mapping type and the input fields that kind needs. Input ops come from
 * JsonConvert.convertKeyCodeToInputOp. The methods hold no state and may be called in any order;
 * each returns a new object for the caller to place and store.
 */
package com.privilio.keyboard.sa.edit;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.utils.JsonConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * New keys for the pad editor, placed near the middle of the 667 x 375 reference space. Codes are
 * those of KeyPickerPanel.
 */
public class KeyInfoFactory {

    /**
     * Width and height, raw and scaled, all get the same size, so every new key is square. At size
     * 40 the key spans 313..353 and 167..207, so it is centred at 333, 187, beside the reference
     * centre of 333.5, 187.5.
     */
    private static KeyInfo base(String type, String text, int size) {
        KeyInfo keyInfo = new KeyInfo();
        keyInfo.setType(type);
        keyInfo.setText(text);
        keyInfo.setWidth(size);
        keyInfo.setHeight(size);
        keyInfo.setRawWidth(size);
        keyInfo.setRawHeight(size);
        keyInfo.setLeft(313);
        keyInfo.setTop(167);
        keyInfo.setOpacity(85);
        keyInfo.setScale(1.0f);
        keyInfo.setExpandRadius(1.8f);
        keyInfo.setLongPressDelay(300);
        return keyInfo;
    }

    /** keyCode is a JsonConvert key name such as "KeyA". */
    public static KeyInfo createKeyButton(String keyCode, String keyName) {
        // keyName is only the label shown; keyCode alone decides the input op.
        KeyInfo keyInfo = base("button", keyName, 40);
        keyInfo.setMappingType("keyboard");
        keyInfo.setKeyCode(keyCode);
        keyInfo.setInputOp(JsonConvert.convertKeyCodeToInputOp(keyCode));
        return keyInfo;
    }

    /** mouse_left, mouse_right, mouse_middle, mouse_wheel_up, mouse_wheel_down. */
    public static KeyInfo createMouseButton(String mouseCode) {
        // Keeps the text after the last underscore, so "mouse_left" gives "left" and
        // "mouse_wheel_up" gives "up". A code with no underscore is kept whole, because
        // lastIndexOf returns -1.
        String button = mouseCode.substring(mouseCode.lastIndexOf('_') + 1);
        KeyInfo keyInfo = base("mouse_click", button, 40);
        keyInfo.setMappingType("mouse");
        keyInfo.setMouseButton(button);
        switch (button) {
            case "left":
                keyInfo.setInputOp(JsonConvert.convertKeyCodeToInputOp("MouseLeft"));
                break;
            case "right":
                keyInfo.setInputOp(JsonConvert.convertKeyCodeToInputOp("MouseRight"));
                break;
            case "middle":
                keyInfo.setInputOp(JsonConvert.convertKeyCodeToInputOp("MouseMiddle"));
                break;
            // "up" and "down" both land here, so both wheel directions get the same MouseWheel op
            // and differ only in text and mouseButton.
            default:
                keyInfo.setInputOp(JsonConvert.convertKeyCodeToInputOp("MouseWheel"));
                break;
        }
        return keyInfo;
    }

    /** joystick_wasd or joystick_arrow: a stick that holds direction keys. */
    public static KeyInfo createJoystick(String joystickCode) {
        KeyInfo keyInfo = base("joystick", "", 80);
        keyInfo.setMappingType("keyboard");
        // Any code that doesn't end in "arrow" gets the WASD keys.
        boolean arrows = joystickCode.endsWith("arrow");
        HashMap<String, Integer> directions = new HashMap<>();
        directions.put("up", JsonConvert.convertKeyCodeToInputOp(arrows ? "ArrowUp" : "KeyW"));
        directions.put("down", JsonConvert.convertKeyCodeToInputOp(arrows ? "ArrowDown" : "KeyS"));
        directions.put("left", JsonConvert.convertKeyCodeToInputOp(arrows ? "ArrowLeft" : "KeyA"));
        directions.put("right", JsonConvert.convertKeyCodeToInputOp(arrows ? "ArrowRight" : "KeyD"));
        keyInfo.setDirectionMappings(directions);
        return keyInfo;
    }

    /** gamepad_a ... gamepad_rs, gamepad_start, gamepad_dpad, gamepad_ls_stick, gamepad_rs_stick. */
    public static KeyInfo createGamepadKey(String gamepadCode) {
        // Strips the prefix by its length without checking it, so "gamepad_ls_stick" gives
        // "ls_stick". A code shorter than the prefix makes substring throw.
        String code = gamepadCode.substring("gamepad_".length());
        KeyInfo keyInfo;
        if ("ls_stick".equals(code) || "rs_stick".equals(code)) {
            // The first letter picks the side: "ls_stick" gives xbox-rock-lt and "rs_stick" gives
            // xbox-rock-rt.
            keyInfo = base(code.startsWith("l") ? "xbox-rock-lt" : "xbox-rock-rt", "", 80);
        } else if ("dpad".equals(code)) {
            keyInfo = base("gamepad_dpad", "", 80);
        } else {
            // Buttons show the code in capitals ("a" shows "A") and take their op from the
            // stripped code; sticks and the dpad get no input op here.
            keyInfo = base("button", code.toUpperCase(), 40);
            keyInfo.setInputOp(JsonConvert.convertKeyCodeToInputOp(code));
        }
        keyInfo.setMappingType("gamepad");
        // For every gamepad kind, keyCode holds the stripped code rather than the picker's full
        // code.
        keyInfo.setKeyCode(code);
        return keyInfo;
    }

    /** A key that presses every code at once. */
    public static KeyInfo createCombineKeyButton(List<String> keyCodes, String label) {
        KeyInfo keyInfo = base("button", label, 40);
        keyInfo.setMappingType("keyboard");
        // The list is copied, so later changes to the caller's list don't reach the key. Only the
        // first code feeds inputOp, and an empty list leaves it unset.
        keyInfo.setKeyCodes(new ArrayList<>(keyCodes));
        if (!keyCodes.isEmpty()) {
            keyInfo.setInputOp(JsonConvert.convertKeyCodeToInputOp(keyCodes.get(0)));
        }
        return keyInfo;
    }

    public static KeyInfo createContainer(List<KeyInfo> children) {
        KeyInfo keyInfo = base("kb-container", "", 40);
        // The children are copied into a new list, so the caller's list can change afterwards
        // without affecting the container.
        keyInfo.setContainerArr(new ArrayList<>(children));
        return keyInfo;
    }

    public static KeyInfo createRadialMenu(List<KeyInfo> children) {
        // Size 60 sits between plain keys (40) and sticks (80); the centre label starts empty.
        KeyInfo keyInfo = base("radial", "", 60);
        keyInfo.setCenterLabel("");
        keyInfo.setContainerArr(new ArrayList<>(children));
        return keyInfo;
    }
}
