/*
 * Converts on-screen control definitions between a JSON layout format held in Gson objects and
 * KeyInfo objects. parseControlItem turns a JSON item into a KeyInfo: it converts vw/vh/px/% sizes
 * and positions into pixels for the given screen, reads style fields, and recurses into child
 * arrays. It then hands the mapping to parseMapping or parseMappings, which store key names and
 * numeric codes from convertKeyCodeToInputOp. In the other direction, buildNewControlJson creates
 * fresh JSON for a key, and writeBackToSourceJson edits the JSON returned by getSourceJson. Both
 * directions write positions as percentages of the screen size they are given, so the same width
 * and height must be passed both ways for pixel values to match.
 */
package com.privilio.keyboard.sa.utils;

import android.util.Log;

import com.privilio.keyboard.sa.KeyInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Stateless holder of static conversion helpers; it has no fields, so calls can come in any order.
 */
public class JsonConvert {
    /**
     * Builds a new JSON object from scratch rather than editing source JSON. The screen sizes are
     * float divisors, so a zero size gives Infinity or NaN in the formatted strings instead of
     * throwing. Positions are written as vw/vh with three decimals, and only the width is written,
     * with a 1/1 ratio. Style values equal to the constants tested below are left out. Children of
     * radial and kb-container keys are emitted as buttons or containerArr.
     */
    public static JsonObject buildNewControlJson(KeyInfo customKey, int screenWidth, int screenHeight) {
        JsonObject newJson = new JsonObject();
        
        String type = customKey.getType();
        // Only joystick, mouse_click, radial and kb-container are kept. Any other type, including
        // a null type, is written as "button", since the equals calls are made on the literals.
        String newType = "button";
        if ("joystick".equals(type)) newType = "joystick";
        else if ("mouse_click".equals(type)) newType = "mouse_click";
        else if ("radial".equals(type)) newType = "radial";
        else if ("kb-container".equals(type)) newType = "kb-container";
        newJson.addProperty("type", newType);
        
        if (customKey.getText() != null) {
            newJson.addProperty("label", customKey.getText());
        }
        
        if (customKey.getLabelTips() != null && !customKey.getLabelTips().isEmpty()) {
            newJson.addProperty("labelTips", customKey.getLabelTips());
        }
        
        JsonObject position = new JsonObject();
        position.addProperty("anchor", "top-left");
        // Pixel positions become screen percentages: left 540 on a 1080-wide screen gives
        // 50.000vw. Locale.US forces a dot decimal separator, so parseSizeValue can read the
        // number back with Float.parseFloat.
        float leftVw = customKey.getLeft() * 100f / screenWidth;
        float topVh = customKey.getTop() * 100f / screenHeight;
        position.addProperty("left", String.format(Locale.US, "%.3fvw", leftVw));
        position.addProperty("top", String.format(Locale.US, "%.3fvh", topVh));
        newJson.add("position", position);
        
        JsonObject size = new JsonObject();
        // The raw width is preferred because parseControlItem multiplies width by scale but keeps
        // rawWidth unscaled. Writing width 150 from raw 100 together with scale 1.5 would reload
        // as 225 pixels. The scaled width is used only when rawWidth is zero or negative.
        float rawW = customKey.getRawWidth() > 0 ? customKey.getRawWidth() : customKey.getWidth();
        float widthVw = rawW * 100f / screenWidth;
        size.addProperty("width", String.format(Locale.US, "%.3fvw", widthVw));
        // With a 1/1 ratio, parseControlItem derives the height from the width. Any separate
        // height the key had is therefore not kept.
        size.addProperty("aspectRatio", "1/1");
        newJson.add("size", size);
        
        JsonObject style = new JsonObject();
        // KeyInfo holds opacity on a 0 to 100 scale and the JSON on 0 to 1, so 85 becomes 0.85.
        float opacity = customKey.getOpacity() / 100f;
        style.addProperty("opacity", opacity);
        style.addProperty("showLabel", true);
        // Values equal to 1.0 for scale, 1.8 for expandRadius and 300 for longPressDelay are
        // omitted, so the JSON only carries values that differ from these constants.
        if (customKey.getScale() != 1.0f) {
            style.addProperty("scale", customKey.getScale());
        }
        if (customKey.getCenterLabel() != null) {
            style.addProperty("centerLabel", customKey.getCenterLabel());
        }
        if (customKey.getExpandRadius() != 1.8f) {
            style.addProperty("expandRadius", customKey.getExpandRadius());
        }
        if (customKey.getLongPressDelay() != 300) {
            style.addProperty("longPressDelay", customKey.getLongPressDelay());
        }
        newJson.add("style", style);
        
        // Radial children that came from JSON are reused: the current angle is added to the object
        // getSourceJson returns. Other children get a minimal button with label, description and
        // angle. They get a keyboard mapping only when they have a single keyCode.
        if ("radial".equals(type)) {
            List<KeyInfo> containerArr = customKey.getContainerArr();
            if (containerArr != null && !containerArr.isEmpty()) {
                JsonArray buttons = new JsonArray();
                for (KeyInfo radialItem : containerArr) {
                    if (radialItem.getSourceJson() != null) {
                        JsonObject radialJson = radialItem.getSourceJson();
                        radialJson.addProperty("angle", radialItem.getAngle());
                        buttons.add(radialJson);
                    } else {
                        JsonObject btnJson = new JsonObject();
                        // Null text or tips become empty strings, so every built radial button has
                        // both keys.
                        btnJson.addProperty("label", radialItem.getText() != null ? radialItem.getText() : "");
                        btnJson.addProperty("description", radialItem.getLabelTips() != null ? radialItem.getLabelTips() : "");
                        btnJson.addProperty("angle", radialItem.getAngle());
                        
                        if (radialItem.getKeyCode() != null) {
                            JsonObject mapping = new JsonObject();
                            mapping.addProperty("type", "keyboard");
                            JsonObject target = new JsonObject();
                            target.addProperty("code", radialItem.getKeyCode());
                            mapping.add("target", target);
                            btnJson.add("mapping", mapping);
                        }
                        buttons.add(btnJson);
                    }
                }
                newJson.add("buttons", buttons);
            }
        } else if ("kb-container".equals(type)) {
            List<KeyInfo> containerArr = customKey.getContainerArr();
            if (containerArr != null && !containerArr.isEmpty()) {
                JsonArray containers = new JsonArray();
                for (KeyInfo child : containerArr) {
                    if (child.getSourceJson() != null) {
                        containers.add(child.getSourceJson());
                    } else {
                        containers.add(buildNewControlJson(child, screenWidth, screenHeight));
                    }
                }
                newJson.add("containerArr", containers);
            }
        } else {
            // A list of two or more codes is written as a "codes" array. A one-element list falls
            // through to the single keyCode branch, and gets no mapping at all if keyCode is null.
            // The mapping type defaults to "keyboard", and click value 1 becomes trigger "hold".
            List<String> keyCodes = customKey.getKeyCodes();
            if (keyCodes != null && keyCodes.size() > 1) {
                JsonObject mapping = new JsonObject();
                String mType = customKey.getMappingType();
                mapping.addProperty("type", mType != null ? mType : "keyboard");
                
                if (customKey.getClick() == 1) {
                    mapping.addProperty("trigger", "hold");
                }
                
                JsonObject target = new JsonObject();
                JsonArray codes = new JsonArray();
                for (String code : keyCodes) {
                    codes.add(code);
                }
                target.add("codes", codes);
                mapping.add("target", target);
                newJson.add("mapping", mapping);
            } else if (customKey.getKeyCode() != null) {
                JsonObject mapping = new JsonObject();
                String mType = customKey.getMappingType();
                mapping.addProperty("type", mType != null ? mType : "keyboard");
                
                if (customKey.getClick() == 1) {
                    mapping.addProperty("trigger", "hold");
                }
                
                JsonObject target = new JsonObject();
                target.addProperty("code", customKey.getKeyCode());
                mapping.add("target", target);
                newJson.add("mapping", mapping);
            }
        }
        
        return newJson;
    }
    
    /**
     * Maps a key name to an integer op code and returns -1, with a log line, for any name not
     * listed. Matching is case-sensitive: "Select" gives 125 but "select" gives 32. A null name
     * throws NullPointerException from the String switch. Aliases share a case through
     * fall-through, such as Alt and AltLeft, ArrowUp and Up, or Kanji and Hanja.
     */
    public static int convertKeyCodeToInputOp(String keyCode) {
        switch (keyCode) {
            case "KeyA": return 0;
            case "KeyB": return 1;
            case "KeyC": return 2;
            case "KeyD": return 3;
            case "KeyE": return 4;
            case "KeyF": return 5;
            case "KeyG": return 6;
            case "KeyH": return 7;
            case "KeyI": return 8;
            case "KeyJ": return 9;
            case "KeyK": return 10;
            case "KeyL": return 11;
            case "KeyM": return 12;
            case "KeyN": return 13;
            case "KeyO": return 14;
            case "KeyP": return 15;
            case "KeyQ": return 16;
            case "KeyR": return 17;
            case "KeyS": return 18;
            case "KeyT": return 19;
            case "KeyU": return 20;
            case "KeyV": return 21;
            case "KeyW": return 22;
            case "KeyX": return 23;
            case "KeyY": return 24;
            case "KeyZ": return 25;
            case "Digit0": return 26;
            case "Digit1": return 27;
            case "Digit2": return 28;
            case "Digit3": return 29;
            case "Digit4": return 30;
            case "Digit5": return 31;
            case "Digit6": return 32;
            case "Digit7": return 33;
            case "Digit8": return 34;
            case "Digit9": return 35;
            case "Backquote": return 36; // `
            case "AsciiTiled": return 37; // ~
            case "Exclam": return 38; // !
            case "At": return 39;
            case "NUMBER_SIGN": return 40;
            case "Dollar": return 41;
            case "Percent": return 42;
            case "AsciiCircum": return 43; // ^
            case "Ampersand": return 44; // &
            case "Asterisk": return 45; // *
            case "ParentLeft": return 46; // (
            case "ParentRight": return 47; // )
            case "Minus": return 48; // -
            case "UnderScore": return 49;
            case "Plus": return 50; // +
            case "Equal": return 51; // =
            case "BraceLeft": return 52; // {
            case "BraceRight": return 53; // }
            case "BracketLeft": return 54; // [
            case "BracketRight": return 55; // ]
            case "Bar": return 56; // |
            case "Backslash": return 57; // \
            case "Semicolon": return 58;
            case "Colon": return 59;
            case "Quote": return 60; // '
            case "QuoteDBL": return 61; // "
            case "Less": return 62; // <
            case "Greater": return 64; // >
            case "Question": return 66; // ?
            case "Comma": return 63;
            case "Period": return 65; // .
            case "Slash": return 67;
            case "select": return 32;
            case "Multiply": return 69; // *
            case "Add": return 70; // +
            case "Subtract": return 71;
            case "Decimal": return 72;
            case "Divide": return 68; // /
                
            // The gamepad names return distinct powers of two, from 1 to 32768, except lt and rt.
            // These values overlap other groups: rb and MouseLeft both return 512. The number
            // alone therefore does not show which group a name came from.
            case "dpad_up": return 1;
            case "dpad_down": return 2;
            case "dpad_left": return 4;
            case "dpad_right": return 8;
            case "start": return 16;
            case "lb": return 256;
            case "rb": return 512;
            case "ls": return 64;
            case "rs": return 128;
                
            case "lt": return 1025;
            case "rt": return 1026;
            case "a": return 4096;
            case "b": return 8192;
            case "x": return 16384;
            case "y": return 32768;
                
            case "Alt":
            case "AltLeft": return 92;
            case "AltRight": return 93;
            case "Ctrl":
            case "Control": return 97;
            case "ControlLeft": return 98;
            case "ControlRight": return 99;
            case "Shift": return 94;
            case "ShiftLeft": return 95;
            case "ShiftRight": return 96;
            case "Meta": return 162;
            case "MetaLeft": return 163;
            case "MetaRight": return 164;
            case "Win": return 100;
            case "WinLeft": return 101;
            case "WinRight": return 102;
                
            case "Escape": return 114;
            case "Tab": return 88;
            case "Backspace": return 87;
            case "Enter": return 85;
            case "Return": return 90;
            case "Space": return 116;
            case "CapsLock": return 107;
                
            case "Delete": return 130;
                
            case "ArrowUp":
            case "Up": return 122;
            case "ArrowDown":
            case "Down": return 124; 
            case "ArrowLeft":
            case "Left": return 121;
            case "ArrowRight":
            case "Right": return 123;
                
            case "F1": return 73;
            case "F2": return 74;
            case "F3": return 75;
            case "F4": return 76;
            case "F5": return 77;
            case "F6": return 78;
            case "F7": return 79;
            case "F8": return 80;
            case "F9": return 81;
            case "F10": return 82;
            case "F11": return 83;
            case "F12": return 84;
                
            case "Numpad0": return 134;
            case "Numpad1": return 135;
            case "Numpad2": return 136;
            case "Numpad3": return 137;
            case "Numpad4": return 138;
            case "Numpad5": return 139;
            case "Numpad6": return 140;
            case "Numpad7": return 141;
            case "Numpad8": return 142;
            case "Numpad9": return 143;
            case "NumpadEnter": return 153;
                
            case "PageUp": return 148;
            case "Prior": return 117;
            case "PageDown": return 147;
            case "Next": return 118;
            case "Home": return 120;
            case "End": return 119;
            case "Insert": return 129;
                
            case "VolumeUp": return 152;
            case "VolumeDown": return 151;
            case "Mute": return 144;
                
            // Mouse actions take the consecutive codes 512 to 516. parseMapping uses these names
            // to set inputOp for mouse targets.
            case "MouseLeft": return 512;
            case "MouseRight": return 514;
            case "MouseMiddle": return 513;
            case "MouseWheel": return 515;
            case "MouseMove": return 516;
                
            case "Option": return 146;
            case "Hyper": return 159;
            case "HyperLeft": return 160;
            case "HyperRight": return 161;
            case "Shortcut": return 145;
            case "Menu": return 103;
            case "MenuRight": return 105;
            case "MenuLeft": return 104;
            case "Clear": return 89;
            case "Cancel": return 86;
            case "Pause": return 106;
            case "Sleep": return 132;
            case "Super": return 156;
            case "Apps": return 155;
            case "Command": return 154;
                
            case "Select": return 125;
            case "Execute": return 127;
            case "Snapshot": return 128;
            case "Final": return 111;
            case "Junja": return 110;
            case "SuperRight": return 158;
            case "Separator": return 133;
            case "Kana": return 108;
            case "Hangul": return 109;
            case "Convert": return 115;
            case "Kanji":
            case "Hanja": return 112;
            case "SuperLeft": return 157;
            case "ScrollLock": return 149;
            case "Help": return 131;
            case "Print": return 126;
            case "NumLock": return 150;
            case "LockScreen": return 166;
            case "CtrlAltDel": return 165;

            // Unknown names fall through here. The -1 result is stored as is by the parse methods,
            // for example into directionMappings.
            default:
                Log.e("JsonConvert", "未知的键码: " + keyCode);
                return -1; // 未知的键码
        }
    }

    /**
     * Parses one control item and its nested children into a KeyInfo, returning null if anything
     * throws. A missing '/' in aspectRatio, a non-object "size" or a non-string label all end up
     * here. One failure drops the whole item, including its children, and the child loops below
     * skip null results. Sizes and positions are converted using the screen dimensions passed in.
     */
    public static KeyInfo parseControlItem(JsonObject item, int screenWidth, int screenHeight) {
        try {
            KeyInfo keyInfo = new KeyInfo();
            // The item is kept so writeBackToSourceJson can later update its position, style,
            // label and trigger.
            keyInfo.setSourceJson(item);
            
            String type = item.has("type") ? item.get("type").getAsString() : "";
            String label = item.has("label") ? item.get("label").getAsString() : "";
            String labelTips = item.has("labelTips") ? item.get("labelTips").getAsString() : "";
            
            int width = 0;
            int height = 0;
            
            if (item.has("size")) {
                JsonObject size = item.getAsJsonObject("size");
                // An aspectRatio "a/b" fixes the other side from the one given. With "16/9" and
                // width 10vw on a 1080-wide screen, width is 108 and height is (int)(108 / 1.777…)
                // = 60. If neither width nor height is present, both stay 0.
                if (size.has("aspectRatio")) {
                    String ratioStr = size.get("aspectRatio").getAsString();
                    String[] parts = ratioStr.split("/");
                    float ratioW = Float.parseFloat(parts[0]);
                    float ratioH = Float.parseFloat(parts[1]);
                    float ratio = ratioW / ratioH;
                    
                    if (size.has("width")) {
                        width = parseSizeValue(size.get("width").getAsString(), screenWidth, true);
                        height = (int) (width / ratio);
                    } else if (size.has("height")) {
                        height = parseSizeValue(size.get("height").getAsString(), screenHeight, false);
                        width = (int) (height * ratio);
                    }
                } else {
                    if (size.has("width")) width = parseSizeValue(size.get("width").getAsString(), screenWidth, true);
                    if (size.has("height")) height = parseSizeValue(size.get("height").getAsString(), screenHeight, false);
                }
            }
            
            // Raw width and height keep the unscaled size. The scale step below changes only width
            // and height, and buildNewControlJson reads rawWidth.
            keyInfo.setWidth(width);
            keyInfo.setHeight(height);
            keyInfo.setRawWidth(width);
            keyInfo.setRawHeight(height);
            
            // "left" takes precedence over "right", and "top" over "bottom". A right offset is
            // turned into a left edge using the unscaled width: screen 1000, right 5vw = 50, width
            // 100 gives left 850. With no position object, left and top are never set here.
            if (item.has("position")) {
                JsonObject pos = item.getAsJsonObject("position");
                String anchor = pos.has("anchor") ? pos.get("anchor").getAsString() : "top-left";
                
                int left = 0, top = 0;
                if (pos.has("left")) {
                    left = parseSizeValue(pos.get("left").getAsString(), screenWidth, true);
                } else if (pos.has("right")) {
                    left = screenWidth - parseSizeValue(pos.get("right").getAsString(), screenWidth, true) - width;
                }
                
                if (pos.has("top")) {
                    top = parseSizeValue(pos.get("top").getAsString(), screenHeight, false);
                } else if (pos.has("bottom")) {
                    top = screenHeight - parseSizeValue(pos.get("bottom").getAsString(), screenHeight, false) - height;
                }
                
                keyInfo.setLeft(left);
                keyInfo.setTop(top);
            }
            
            // Defaults are opacity 85 on the 0 to 100 scale and scale 1.0. A JSON opacity of 0.855
            // becomes 85.5 here and is truncated to 85 when stored.
            float opacity = 85;
            float scale = 1.0f;
            if (item.has("style")) {
                JsonObject style = item.getAsJsonObject("style");
                if (style.has("opacity")) {
                    opacity = style.get("opacity").getAsFloat() * 100;
                }
                if (style.has("scale")) {
                    scale = style.get("scale").getAsFloat();
                }
                
                // Each image path is copied only when its key is present; absent keys leave the
                // KeyInfo field untouched.
                if (style.has("backgroundImage")) {
                    keyInfo.setBackgroundImage(style.get("backgroundImage").getAsString());
                }
                if (style.has("backgroundImagePressed")) {
                    keyInfo.setBackgroundImagePressed(style.get("backgroundImagePressed").getAsString());
                }
                if (style.has("foregroundImage")) {
                    keyInfo.setForegroundImage(style.get("foregroundImage").getAsString());
                }
                if (style.has("zoneBackgroundImage")) {
                    keyInfo.setZoneBackgroundImage(style.get("zoneBackgroundImage").getAsString());
                }
                if (style.has("stickBackgroundImage")) {
                    keyInfo.setStickBackgroundImage(style.get("stickBackgroundImage").getAsString());
                }
                if (style.has("stickBackgroundImageActive")) {
                    keyInfo.setStickBackgroundImageActive(style.get("stickBackgroundImageActive").getAsString());
                }
                if (style.has("imageUp")) {
                    keyInfo.setImageUp(style.get("imageUp").getAsString());
                }
                if (style.has("imageDown")) {
                    keyInfo.setImageDown(style.get("imageDown").getAsString());
                }
                if (style.has("imageLeft")) {
                    keyInfo.setImageLeft(style.get("imageLeft").getAsString());
                }
                if (style.has("imageRight")) {
                    keyInfo.setImageRight(style.get("imageRight").getAsString());
                }
                
                // Text is set only when showLabel is absent or true. If there is no style object
                // at all, the label is copied into the text as well.
                if (style.has("showLabel")) {
                    // A showLabel value that is not a boolean makes getAsBoolean throw, and the
                    // whole item is then dropped as null.
                    if (style.get("showLabel").getAsBoolean()) {
                        keyInfo.setText(label);
                    }
                } else {
                    keyInfo.setText(label);
                }
                
                if (style.has("centerLabel")) {
                    keyInfo.setCenterLabel(style.get("centerLabel").getAsString());
                }
                if (style.has("expandRadius")) {
                    keyInfo.setExpandRadius(style.get("expandRadius").getAsFloat());
                }
                if (style.has("longPressDelay")) {
                    keyInfo.setLongPressDelay(style.get("longPressDelay").getAsInt());
                }
            } else {
                keyInfo.setText(label);
            }
            
            // Scale multiplies width and height but not left or top, so the control grows from its
            // top-left corner. For example, width 100 with scale 1.2 becomes 120. The local height
            // is updated too, because child containers below are sized from it.
            if (scale != 1.0f) {
                height = (int) (height * scale);
                keyInfo.setWidth((int) (width * scale));
                keyInfo.setHeight(height);
            }
            keyInfo.setScale(scale);
            
            // The opacity cast truncates toward zero. Click is reset to 0 before parseMapping
            // runs, so a "hold" trigger in the mapping can set it to 1; reversing these steps
            // would lose the trigger.
            keyInfo.setOpacity((int) opacity);
            keyInfo.setZoom(70); 
            keyInfo.setClick(0);
            keyInfo.setLabelTips(labelTips);

            // A single "mapping" wins over per-direction "mappings"; when both are present, the
            // second is ignored.
            if (item.has("mapping")) {
                parseMapping(keyInfo, item.getAsJsonObject("mapping"));
            } else if (item.has("mappings")) {
                parseMappings(keyInfo, item.getAsJsonObject("mappings"));
            }
            
            if ("button".equals(type)) {
                keyInfo.setType("button");
            } else if ("joystick".equals(type)) {
                keyInfo.setType("joystick");
            } else if ("mouse_click".equals(type)) {
                keyInfo.setType("mouse_click");
            } else if ("radial".equals(type)) {
                keyInfo.setType("radial");
            } else if ("gamepad_stick".equals(type)) {
                // The stick side comes from the keyCode that parseMapping stores from
                // target.stick, so the mapping must be parsed before this step. Any value other
                // than "right", including null, selects the left stick type.
                String stickSide = keyInfo.getKeyCode();
                if ("right".equals(stickSide)) {
                    keyInfo.setType("xbox-rock-rt");
                } else {
                    keyInfo.setType("xbox-rock-lt");
                }
                
                // Side-specific stick images replace any generic stickBackgroundImage read from
                // the style earlier.
                if (item.has("style")) {
                    JsonObject style = item.getAsJsonObject("style");
                    if ("right".equals(stickSide)) {
                        if (style.has("stickRightBackgroundImage")) {
                            keyInfo.setStickBackgroundImage(style.get("stickRightBackgroundImage").getAsString());
                        }
                        if (style.has("stickRightBackgroundImageActive")) {
                            keyInfo.setStickBackgroundImageActive(style.get("stickRightBackgroundImageActive").getAsString());
                        }
                    } else {
                        if (style.has("stickLeftBackgroundImage")) {
                            keyInfo.setStickBackgroundImage(style.get("stickLeftBackgroundImage").getAsString());
                        }
                        if (style.has("stickLeftBackgroundImageActive")) {
                            keyInfo.setStickBackgroundImageActive(style.get("stickLeftBackgroundImageActive").getAsString());
                        }
                    }
                }
            } else if ("gamepad_dpad".equals(type)) {
                keyInfo.setType("gamepad_dpad");
            } else {
                // Unknown types are stored unchanged; a missing type is stored as the empty
                // string.
                keyInfo.setType(type);
            }
            
            // Each child is fully parsed, then forced to a square whose side is the parent's
            // scaled height. A parent 120 high gives 120×120 children, while each child's rawWidth
            // still comes from its own JSON.
            if (item.has("containerArr")) {
                JsonArray containerArr = item.getAsJsonArray("containerArr");
                ArrayList<KeyInfo> children = new ArrayList<>();
                for (int i = 0; i < containerArr.size(); i++) {
                    JsonObject childItem = containerArr.get(i).getAsJsonObject();
                    KeyInfo child = parseControlItem(childItem, screenWidth, screenHeight);
                    if (child != null) {
                        child.setWidth(height);
                        child.setHeight(height);
                        children.add(child);
                    }
                }
                if (!children.isEmpty()) {
                    keyInfo.setContainerArr(children);
                }
            }
            
            // Radial buttons are parsed as full controls, then angle, label and description
            // override the parsed values, and the type is forced to "radial". The label is set
            // even when the button's showLabel is false, and description replaces labelTips.
            if (item.has("buttons")) {
                JsonArray buttons = item.getAsJsonArray("buttons");
                ArrayList<KeyInfo> children = new ArrayList<>();
                for (int i = 0; i < buttons.size(); i++) {
                    JsonObject btnItem = buttons.get(i).getAsJsonObject();
                    KeyInfo btnKey = parseControlItem(btnItem, screenWidth, screenHeight);
                    if (btnKey != null) {
                        if (btnItem.has("angle")) {
                            btnKey.setAngle(btnItem.get("angle").getAsFloat());
                        }
                        if (btnItem.has("label")) {
                            btnKey.setText(btnItem.get("label").getAsString());
                        }
                        if (btnItem.has("description")) {
                            btnKey.setLabelTips(btnItem.get("description").getAsString());
                        }
                        btnKey.setType("radial");
                        children.add(btnKey);
                    }
                }
                if (!children.isEmpty()) {
                    // If every angle is zero, including when none was given, the buttons are
                    // spread evenly from 0. Four buttons get 0, 90, 180 and 270. A single button
                    // stays at 0.
                    boolean allAngleZero = true;
                    for (KeyInfo child : children) {
                        if (child.getAngle() != 0) {
                            allAngleZero = false;
                            break;
                        }
                    }
                    if (allAngleZero) {
                        float angleStep = 360f / children.size();
                        for (int i = 0; i < children.size(); i++) {
                            children.get(i).setAngle(i * angleStep);
                        }
                    }
                    // When an item has both containerArr and buttons, setContainerArr is called
                    // twice, and the buttons list is passed last.
                    keyInfo.setContainerArr(children);
                }
            }
            
            return keyInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Fills mapping type, click, key codes and inputOp from one mapping object; the type defaults
     * to "keyboard". A trigger other than "hold" sets click to 0, and an absent trigger leaves
     * click as the caller set it.
     */
    private static void parseMapping(KeyInfo keyInfo, JsonObject mapping) {
        String mappingType = mapping.has("type") ? mapping.get("type").getAsString() : "keyboard";
        keyInfo.setMappingType(mappingType);
        
        if (mapping.has("trigger")) {
            String trigger = mapping.get("trigger").getAsString();
            keyInfo.setClick("hold".equals(trigger) ? 1 : 0);
        }
        
        if (mapping.has("target")) {
            JsonObject target = mapping.getAsJsonObject("target");
            
            // Mouse targets are checked in the order button, wheel, scroll, move, and each key
            // found overwrites mouseButton and inputOp. If both "button" and "move" are present,
            // the move values remain. A button other than left, right or middle sets mouseButton
            // but leaves inputOp unchanged.
            if ("mouse".equals(mappingType)) {
                if (target.has("button")) {
                    String btn = target.get("button").getAsString();
                    keyInfo.setMouseButton(btn);
                    switch (btn) {
                        case "left": keyInfo.setInputOp(convertKeyCodeToInputOp("MouseLeft")); break;
                        case "right": keyInfo.setInputOp(convertKeyCodeToInputOp("MouseRight")); break;
                        case "middle": keyInfo.setInputOp(convertKeyCodeToInputOp("MouseMiddle")); break;
                    }
                }
                if (target.has("wheel")) {
                    String wheel = target.get("wheel").getAsString();
                    keyInfo.setMouseButton(wheel);
                    keyInfo.setInputOp(convertKeyCodeToInputOp("MouseWheel"));
                }
                if (target.has("scroll")) {
                    String scroll = target.get("scroll").getAsString();
                    keyInfo.setMouseButton(scroll);
                    keyInfo.setInputOp(convertKeyCodeToInputOp("MouseWheel"));
                }
                if (target.has("move")) {
                    String move = target.get("move").getAsString();
                    keyInfo.setMouseButton(move);
                    keyInfo.setInputOp(convertKeyCodeToInputOp("MouseMove"));
                }
            } else if ("gamepad".equals(mappingType)) {
                if (target.has("stick")) {
                    String stick = target.get("stick").getAsString();
                    keyInfo.setKeyCode(stick);
                } else if (target.has("button")) {
                    String button = target.get("button").getAsString();
                    keyInfo.setInputOp(convertKeyCodeToInputOp(button));
                    keyInfo.setKeyCode(button);
                } else if (target.has("codes")) {
                    JsonArray codesArr = target.getAsJsonArray("codes");
                    ArrayList<String> codes = new ArrayList<>();
                    for (int i = 0; i < codesArr.size(); i++) {
                        codes.add(codesArr.get(i).getAsString());
                    }
                    // With several codes, inputOp comes from the first one. An empty array still
                    // stores the empty list but leaves inputOp unchanged.
                    keyInfo.setKeyCodes(codes);
                    if (!codes.isEmpty()) {
                        keyInfo.setInputOp(convertKeyCodeToInputOp(codes.get(0)));
                    }
                } else if (target.has("code")) {
                    String code = target.get("code").getAsString();
                    keyInfo.setInputOp(convertKeyCodeToInputOp(code));
                    keyInfo.setKeyCode(code);
                }
            } else {
                if (target.has("code")) {
                    String code = target.get("code").getAsString();
                    keyInfo.setKeyCode(code);
                    keyInfo.setInputOp(convertKeyCodeToInputOp(code));
                } else if (target.has("codes")) {
                    JsonArray codesArr = target.getAsJsonArray("codes");
                    ArrayList<String> codes = new ArrayList<>();
                    for (int i = 0; i < codesArr.size(); i++) {
                        codes.add(codesArr.get(i).getAsString());
                    }
                    keyInfo.setKeyCodes(codes);
                    if (!codes.isEmpty()) {
                        keyInfo.setInputOp(convertKeyCodeToInputOp(codes.get(0)));
                    }
                }
            }
        }
    }
    
    /**
     * Reads per-direction mappings for "up", "down", "left" and "right". The first loop takes the
     * mapping type from the first direction, in that order, that declares one. The second loop
     * stores each direction's op code in dirMap, including -1 for unknown names. Only "up" also
     * sets the key's own keyCode and inputOp.
     */
    private static void parseMappings(KeyInfo keyInfo, JsonObject mappings) {
        HashMap<String, Integer> dirMap = new HashMap<>();
        
        String[] directionOrder = {"up", "down", "left", "right"};
        for (String direction : directionOrder) {
            if (mappings.has(direction)) {
                JsonObject dirMapping = mappings.getAsJsonObject(direction);
                if (dirMapping.has("type")) {
                    keyInfo.setMappingType(dirMapping.get("type").getAsString());
                    break;
                }
            }
        }
        
        for (String direction : directionOrder) {
            if (mappings.has(direction)) {
                JsonObject dirMapping = mappings.getAsJsonObject(direction);
                String dirType = dirMapping.has("type") ? dirMapping.get("type").getAsString() : "keyboard";
                
                if (dirMapping.has("target")) {
                    JsonObject target = dirMapping.getAsJsonObject("target");
                    // A gamepad direction without a "button" falls through to the "code" check.
                    // Non-gamepad types, such as mouse, are read from "code" as well.
                    if ("gamepad".equals(dirType) && target.has("button")) {
                        String button = target.get("button").getAsString();
                        int opCode = convertKeyCodeToInputOp(button);
                        dirMap.put(direction, opCode);
                        
                        if ("up".equals(direction)) {
                            keyInfo.setKeyCode(button);
                            keyInfo.setInputOp(opCode);
                        }
                    } else if (target.has("code")) {
                        String code = target.get("code").getAsString();
                        int opCode = convertKeyCodeToInputOp(code);
                        dirMap.put(direction, opCode);
                        
                        if ("up".equals(direction)) {
                            keyInfo.setKeyCode(code);
                            keyInfo.setInputOp(opCode);
                        }
                    }
                }
            }
        }
        
        // directionMappings is set only when at least one direction produced a code, so an empty
        // "mappings" object leaves it untouched.
        if (!dirMap.isEmpty()) {
            keyInfo.setDirectionMappings(dirMap);
        }
    }
    
    /**
     * Converts a size string to whole pixels; isWidth does not affect the result. "vw" and "vh"
     * both scale the screenSize argument, so the caller picks the axis. For example, "12.5vw" with
     * 1080 gives 135, and "50%" gives 540. The suffix "px" and a bare value must be integers:
     * "10.5px" logs an error and returns 0, as do null and empty input.
     */
    private static int parseSizeValue(String value, int screenSize, boolean isWidth) {
        if (value == null || value.isEmpty()) return 0;
        try {
            if (value.endsWith("vw")) {
                float vw = Float.parseFloat(value.substring(0, value.length() - 2));
                return (int) (screenSize * vw / 100f);
            } else if (value.endsWith("vh")) {
                float vh = Float.parseFloat(value.substring(0, value.length() - 2));
                return (int) (screenSize * vh / 100f);
            } else if (value.endsWith("px")) {
                return Integer.parseInt(value.substring(0, value.length() - 2));
            } else if (value.endsWith("%")) {
                float percent = Float.parseFloat(value.substring(0, value.length() - 1));
                return (int) (screenSize * percent / 100f);
            } else {
                return Integer.parseInt(value);
            }
        } catch (NumberFormatException e) {
            Log.e("JsonConvert", "解析尺寸值出错: " + value, e);
            return 0;
        }
    }
    
    /**
     * Updates the JSON returned by getSourceJson in place, and logs and does nothing when it is
     * null. It rewrites type for four known types, position, opacity, scale, labelTips, label and
     * the mapping trigger. An existing size and the mapping targets are left as they were.
     */
    public static void writeBackToSourceJson(KeyInfo customKey, int screenWidth, int screenHeight) {
        JsonObject item = customKey.getSourceJson();
        if (item == null) {
            Log.e("JsonConvert", "writeBack: sourceJson is null for type=" + customKey.getType() + " text=" + customKey.getText());
            return;
        }
        
        // Only joystick, mouse_click, button and radial overwrite the type. Other types, such as
        // kb-container or gamepad_dpad, keep the stored type, or get "button" if none exists. A
        // null or empty type changes nothing.
        String type = customKey.getType();
        if (type != null && !type.isEmpty()) {
            switch (type) {
                case "joystick":
                    item.addProperty("type", "joystick");
                    break;
                case "mouse_click":
                    item.addProperty("type", "mouse_click");
                    break;
                case "button":
                    item.addProperty("type", "button");
                    break;
                case "radial":
                    item.addProperty("type", "radial");
                    break;
                default:
                    if (!item.has("type")) {
                        item.addProperty("type", "button");
                    }
                    break;
            }
        }
        
        // An existing anchor is kept, but left and top are always rewritten as vw/vh and
        // right/bottom are removed, so the saved position is top-left based. For example, left 216
        // on a 1080-wide screen gives 20.000vw.
        JsonObject pos = item.has("position") ? item.getAsJsonObject("position") : new JsonObject();
        if (!pos.has("anchor")) {
            pos.addProperty("anchor", "top-left");
        }
        float leftVw = customKey.getLeft() * 100f / screenWidth;
        float topVh = customKey.getTop() * 100f / screenHeight;
        pos.addProperty("left", String.format(Locale.US, "%.3fvw", leftVw));
        pos.addProperty("top", String.format(Locale.US, "%.3fvh", topVh));
        pos.remove("right");
        pos.remove("bottom");
        item.add("position", pos);
        
        // A size is added only when the item has none, using the same raw-width rule as
        // buildNewControlJson.
        if (!item.has("size")) {
            JsonObject size = new JsonObject();
            float rawW = customKey.getRawWidth() > 0 ? customKey.getRawWidth() : customKey.getWidth();
            float widthVw = rawW * 100f / screenWidth;
            size.addProperty("width", String.format(Locale.US, "%.3fvw", widthVw));
            size.addProperty("aspectRatio", "1/1");
            item.add("size", size);
        }
        
        JsonObject style = item.has("style") ? item.getAsJsonObject("style") : new JsonObject();
        float opacity = customKey.getOpacity() / 100f;
        style.addProperty("opacity", opacity);
        // Scale 1.0 removes the key rather than writing it, which parseControlItem reads back as
        // its default of 1.0.
        if (customKey.getScale() != 1.0f) {
            style.addProperty("scale", customKey.getScale());
        } else {
            style.remove("scale");
        }
        item.add("style", style);
        
        // Unlike buildNewControlJson, this writes labelTips even when it is empty, as long as it
        // is non-null.
        if (customKey.getLabelTips() != null) {
            item.addProperty("labelTips", customKey.getLabelTips());
        }
        
        if (customKey.getText() != null && !customKey.getText().isEmpty()) {
            JsonObject existingStyle = item.has("style") ? item.getAsJsonObject("style") : null;
            boolean showLabel = true;
            // showLabel is read from the style stored just above. The label is written unless
            // showLabel is false, which matches parseControlItem only setting text when the label
            // is shown.
            if (existingStyle != null && existingStyle.has("showLabel")) {
                showLabel = existingStyle.get("showLabel").getAsBoolean();
            }
            if (showLabel) {
                item.addProperty("label", customKey.getText());
            }
        }
        
        // Only the trigger of an existing mapping is synced: click 1 writes "hold", and any other
        // value removes it. A key without a mapping gets none here.
        if (item.has("mapping")) {
            JsonObject mapping = item.getAsJsonObject("mapping");
            if (customKey.getClick() == 1) {
                mapping.addProperty("trigger", "hold");
            } else {
                mapping.remove("trigger");
            }
        }
    }
}
