/*
 * Maps string button keys to the JSON instructions sent when a button goes down or up, and builds
 * button models and views for those keys. A static table, filled once when the class loads, ties
 * each key to a ButtonInfo holding a down and an up instruction and, for combined controls, a
 * model class and a view class. Config JSON becomes models by looking up each object's key in that
 * table and letting Gson fill the registered model class, and toJsonCfg writes models back out.
 * Views are then built from models by reflection, and click instructions are fetched by key and
 * pressed state.
 */
package com.obnodex.keyboard.utils;

import android.content.Context;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.model.DpadButtonModel;
import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.model.StickButtonModel;
import com.obnodex.keyboard.model.TriggerButtonModel;
import com.obnodex.keyboard.tcrgamepad.button.DpadButton;
import com.obnodex.keyboard.tcrgamepad.button.IBaseButton;
import com.obnodex.keyboard.tcrgamepad.button.StickButton;
import com.obnodex.keyboard.tcrgamepad.button.TriggerButton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditFactory {
    
    /**
     * Every lookup in this class reads this one static map, which the block below fills; a later
     * put under an existing key replaces the earlier entry.
     */
    public static final HashMap<String, ButtonInfo> mButtonInfoMap = new HashMap<String, ButtonInfo>();
    
    static {
        //mouse
        mButtonInfoMap.put("mouse_left", new ButtonInfo("{\"type\": \"mouseleft\",\"down\": true}",
                "{\"type\": \"mouseleft\",\"down\": false}"));
        // Each mouse button sends a pair of messages that differ only in the down flag.
        mButtonInfoMap.put("mouse_right", new ButtonInfo("{\"type\": \"mouseright\",\"down\": true}",
                "{\"type\": \"mouseright\",\"down\": false}"));
        mButtonInfoMap.put("mouse_middle", new ButtonInfo("{\"type\": \"mousemiddle\",\"down\": true}",
                "{\"type\": \"mousemiddle\",\"down\": false}"));
        // Scroll entries put a delta of 1 or -1 in the down instruction and leave the up
        // instruction empty, so getClickInstruction(key, false) returns "" for them, not null.
        mButtonInfoMap.put("mouse_scroll_up", new ButtonInfo("{\"type\": \"mousescroll\",\"delta\": 1}", ""));
        mButtonInfoMap.put("mouse_scroll_down", new ButtonInfo("{\"type\": \"mousescroll\",\"delta\": -1}", ""));
        // keyborad
        addButtonInfo("keyboard_Esc", 27);
        // Every keyboard entry goes through addButtonInfo, so its two instructions differ only in
        // the number placed in the key field; these numbers are separate from BuKaYunKeyScanCode,
        // where F1 is 59 but here it is 112.
        addButtonInfo("keyboard_F1", 112);
        addButtonInfo("keyboard_F2", 113);
        addButtonInfo("keyboard_F3", 114);
        addButtonInfo("keyboard_F4", 115);
        addButtonInfo("keyboard_F5", 116);
        addButtonInfo("keyboard_F6", 117);
        addButtonInfo("keyboard_F7", 118);
        addButtonInfo("keyboard_F8", 119);
        addButtonInfo("keyboard_F9", 120);
        addButtonInfo("keyboard_F10", 121);
        addButtonInfo("keyboard_F11", 122);
        addButtonInfo("keyboard_F12", 123);
        
        addButtonInfo("keyboard_`", 192);
        // keyboard_0 to keyboard_9 take 48 to 57 in order with 0 first, and the numeric-pad digits
        // below take 96 + N, for example 103 for keyboard_7_num.
        addButtonInfo("keyboard_0", 48);
        addButtonInfo("keyboard_1", 49);
        addButtonInfo("keyboard_2", 50);
        addButtonInfo("keyboard_3", 51);
        addButtonInfo("keyboard_4", 52);
        addButtonInfo("keyboard_5", 53);
        addButtonInfo("keyboard_6", 54);
        addButtonInfo("keyboard_7", 55);
        addButtonInfo("keyboard_8", 56);
        addButtonInfo("keyboard_9", 57);
        addButtonInfo("keyboard_0_num", 96);
        addButtonInfo("keyboard_1_num", 97);
        addButtonInfo("keyboard_2_num", 98);
        addButtonInfo("keyboard_3_num", 99);
        addButtonInfo("keyboard_4_num", 100);
        addButtonInfo("keyboard_5_num", 101);
        addButtonInfo("keyboard_6_num", 102);
        addButtonInfo("keyboard_7_num", 103);
        addButtonInfo("keyboard_8_num", 104);
        addButtonInfo("keyboard_9_num", 105);
        addButtonInfo("keyboard_-", 189);
        addButtonInfo("keyboard_+_num", 107);
        addButtonInfo("keyboard_-_num", 109);
        addButtonInfo("keyboard_=", 187);
        addButtonInfo("keyboard_*_number", 106);
        // keyboard_Delete sends 8, while the separate keyboard_Del entry further down sends 46, so
        // the two keys give different instructions.
        addButtonInfo("keyboard_Delete", 8);
        
        addButtonInfo("keyboard_Tab", 9);
        addButtonInfo("keyboard_q", 81);
        addButtonInfo("keyboard_w", 87);
        addButtonInfo("keyboard_e", 69);
        addButtonInfo("keyboard_r", 82);
        addButtonInfo("keyboard_t", 84);
        addButtonInfo("keyboard_y", 89);
        addButtonInfo("keyboard_u", 85);
        addButtonInfo("keyboard_i", 73);
        addButtonInfo("keyboard_o", 79);
        addButtonInfo("keyboard_p", 80);
        addButtonInfo("keyboard_[", 219);
        addButtonInfo("keyboard_]", 221);
        addButtonInfo("keyboard_\\", 220);
        addButtonInfo("keyboard_Enter", 13);
        // keyboard_Enter and keyboard_Enter_num both use 13, so their instructions are identical
        // and a receiver cannot tell them apart.
        addButtonInfo("keyboard_Enter_num", 13);
        
        addButtonInfo("keyboard_CapsLock", 20);
        addButtonInfo("keyboard_a", 65);
        addButtonInfo("keyboard_s", 83);
        addButtonInfo("keyboard_d", 68);
        addButtonInfo("keyboard_f", 70);
        addButtonInfo("keyboard_g", 71);
        addButtonInfo("keyboard_h", 72);
        addButtonInfo("keyboard_j", 74);
        addButtonInfo("keyboard_k", 75);
        addButtonInfo("keyboard_l", 76);
        addButtonInfo("keyboard_;", 186);
        addButtonInfo("keyboard_'", 222);
        
        addButtonInfo("keyboard_Shift", 16);
        addButtonInfo("keyboard_z", 90);
        addButtonInfo("keyboard_x", 88);
        addButtonInfo("keyboard_c", 67);
        addButtonInfo("keyboard_v", 86);
        addButtonInfo("keyboard_b", 66);
        addButtonInfo("keyboard_n", 78);
        addButtonInfo("keyboard_m", 77);
        addButtonInfo("keyboard_,", 188);
        addButtonInfo("keyboard_.", 190);
        addButtonInfo("keyboard_._num", 110);
        addButtonInfo("keyboard_/", 191);
        addButtonInfo("keyboard_/_num", 111);
        
        addButtonInfo("keyboard_Ctrl", 17);
        addButtonInfo("keyboard_Alt", 18);
        addButtonInfo("keyboard_Space", 32);
        addButtonInfo("keyboard_Win", 91);
        addButtonInfo("keyboard_Alt_R", 165);
        addButtonInfo("keyboard_Ctrl_R", 163);
        addButtonInfo("keyboard_Shift_R", 161);
        
        addButtonInfo("keyboard_↑", 38);
        addButtonInfo("keyboard_←", 37);
        addButtonInfo("keyboard_↓", 40);
        addButtonInfo("keyboard_→", 39);
        addButtonInfo("keyboard_Ins", 45);
        addButtonInfo("keyboard_Del", 46);
        addButtonInfo("keyboard_PgUp", 33);
        // The key string is spelled keyboard_PaDn, and configs must use exactly that spelling to
        // reach this entry.
        addButtonInfo("keyboard_PaDn", 34);
        addButtonInfo("keyboard_Home", 36);
        addButtonInfo("keyboard_End", 35);
        
        //gamepad
        mButtonInfoMap.put("gamepad_↑", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 1}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 1}", true));
        // Gamepad entries send type gamepadkey with a key value that is a single power of two,
        // from 1 for up to 32768 for y, and they pass a trailing true that the keyboard and mouse
        // entries do not.
        mButtonInfoMap.put("gamepad_↓", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 2}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 2}", true));
        mButtonInfoMap.put("gamepad_←", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 4}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 4}", true));
        mButtonInfoMap.put("gamepad_→", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 8}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 8}", true));
        
        mButtonInfoMap.put("gamepad_a", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 4096}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 4096}", true));
        mButtonInfoMap.put("gamepad_b", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 8192}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 8192}", true));
        mButtonInfoMap.put("gamepad_x", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 16384}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 16384}", true));
        mButtonInfoMap.put("gamepad_y", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 32768}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 32768}", true));
        
        mButtonInfoMap.put("gamepad_lb", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 256}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 256}", true));
        mButtonInfoMap.put("gamepad_rb", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 512}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 512}", true));
        mButtonInfoMap.put("gamepad_l3", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 64}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 64}", true));
        mButtonInfoMap.put("gamepad_r3", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 128}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 128}", true));
        
        mButtonInfoMap.put("gamepad_start", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 16}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 16}", true));
        mButtonInfoMap.put("gamepad_select", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 32}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 32}", true));
        
        // PS4
        mButtonInfoMap.put("gamepad_ps4_a", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 4096}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 4096}", true));
        // The ps4 face buttons send the same key values as gamepad_a, gamepad_b, gamepad_x and
        // gamepad_y, for example 4096 for both gamepad_a and gamepad_ps4_a; only the key string
        // differs.
        mButtonInfoMap.put("gamepad_ps4_b", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 8192}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 8192}", true));
        mButtonInfoMap.put("gamepad_ps4_x", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 16384}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 16384}", true));
        mButtonInfoMap.put("gamepad_ps4_y", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 32768}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 32768}", true));
        
        // combine buttons
        mButtonInfoMap.put("dpad_wdsa", new ButtonInfo("", "", DpadButtonModel.class, DpadButton.class, false));
        // Combined controls have empty instructions and name their own model and view classes,
        // which createButton, createDefaultButtonModel and parseJsonObject use; the three dpad
        // entries differ only in the last flag, false for the two key-style pads and true for
        // dpad_xbox.
        mButtonInfoMap.put("dpad_\u2191\u2192\u2193\u2190", new ButtonInfo("", "", DpadButtonModel.class, DpadButton.class, false));
        mButtonInfoMap.put("dpad_xbox", new ButtonInfo("", "", DpadButtonModel.class, DpadButton.class, true));
        mButtonInfoMap.put("stick_left", new ButtonInfo("", "", StickButtonModel.class, StickButton.class, true));
        mButtonInfoMap.put("stick_right", new ButtonInfo("", "", StickButtonModel.class, StickButton.class, true));
        
        mButtonInfoMap.put("trigger_lt_max", new ButtonInfo("", "", TriggerButtonModel.class, TriggerButton.class, true));
        mButtonInfoMap.put("trigger_rt_max", new ButtonInfo("", "", TriggerButtonModel.class, TriggerButton.class, true));
    }
    
    /**
     * Puts the code into both templates with %d; for example, ("keyboard_Tab", 9) stores a down
     * message with "down": true,"key": 9 and an up message with "down": false and the same key.
     */
    private static void addButtonInfo(String key, int code) {
        String downInstruction = String.format("{\"type\": \"keyboard\",\"down\": true,\"key\": %d}", code);
        String upInstruction = String.format("{\"type\": \"keyboard\",\"down\": false,\"key\": %d}", code);
        mButtonInfoMap.put(key, new ButtonInfo(downInstruction, upInstruction));
    }
    
    /**
     * Looks up the model's key and builds the registered view class through a public constructor
     * taking (Context, the model's runtime class). getConstructor matches parameter types exactly,
     * so the view must declare a constructor for that exact model class. An unknown or empty key,
     * a missing constructor, or an exception during construction yields null, with any reflection
     * failure printed first. A null model throws when its key is read.
     */
    public static IBaseButton createButton(Context context, BaseButtonModel model) {
        ButtonInfo bi = getButtonInfo(model.key);
        if (bi == null) {
            return null;
        }
        
        IBaseButton button = null;
        try {
            button = (IBaseButton) bi.buttonClass.getConstructor(Context.class, model.getClass())
                    .newInstance(context, model);
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return button;
    }
    
    /**
     * Creates the registered model class through its no-argument constructor, then calls
     * initWithKey(key) so the new model carries its key; an unknown or empty key, or a failed
     * instantiation, returns null.
     */
    public static BaseButtonModel createDefaultButtonModel(String key) {
        ButtonInfo bi = getButtonInfo(key);
        if (bi == null) {
            return null;
        }
        try {
            BaseButtonModel model = (BaseButtonModel) bi.modelClass.newInstance();
            model.initWithKey(key);
            return model;
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Same as createDefaultButtonModel, but it also passes a text. The key's registered model
     * class must be a NormalButtonModel; otherwise the cast throws ClassCastException, which the
     * catch below does not handle.
     */
    public static NormalButtonModel defaultNormalButtonModel(String key, String text) {
        ButtonInfo bi = getButtonInfo(key);
        if (bi == null) {
            return null;
        }
        try {
            NormalButtonModel model = (NormalButtonModel) bi.modelClass.newInstance();
            model.initWithKey(key, text);
            return model;
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Returns null for a null or empty key without reading the map, and also for any key missing
     * from the table.
     */
    public static ButtonInfo getButtonInfo(String key) {
        if (key == null || key.length() == 0) {
            return null;
        }
        return mButtonInfoMap.get(key);
    }
    
    /**
     * Picks the instruction by pressed state; for example, ("keyboard_Space", true) returns the
     * keyboard down message with key 32. It returns null for a null, empty or unknown key, and ""
     * for a registered entry that has an empty instruction.
     */
    public static String getClickInstruction(String key, boolean down) {
        if (key == null || key.length() == 0) {
            return null;
        }
        ButtonInfo bi = mButtonInfoMap.get(key);
        if (bi != null) {
            return down ? bi.downInstruction : bi.upInstruction;
        }
        return null;
    }
    
    /**
     * Returns the stored isXboxButton flag for the model's key; a null model, a null or empty key,
     * or a key missing from the table returns false.
     */
    public static boolean isGamepadModel(BaseButtonModel model) {
        if ((model != null) && (model.key != null)) {
            ButtonInfo bi = getButtonInfo(model.key);
            if (bi != null) {
                return bi.isXboxButton;
            }
        }
        return false;
    }
    
    /**
     * Null or empty text gives an empty list. Otherwise the trimmed text is parsed: an array gives
     * one model per element that parseJsonObject accepts, and any other value is treated as a
     * one-element config. Rejected elements are dropped silently, so the list can be shorter than
     * the array. Malformed JSON is not caught here and reaches the caller as the parser's
     * exception.
     */
    public static List<BaseButtonModel> parseJsonCfg(String json) {
        if (json == null || json.length() == 0) {
            return new ArrayList<BaseButtonModel>();
        }
        JsonParser parser = new JsonParser();
        JsonElement root = parser.parse(json.trim());
        
        List<BaseButtonModel> list = new ArrayList<BaseButtonModel>();
        if (root.isJsonArray()) {
            JsonArray arr = root.getAsJsonArray();
            for (JsonElement e : arr) {
                BaseButtonModel model = parseJsonObject(e);
                if (model != null) {
                    list.add(model);
                }
            }
        } else {
            BaseButtonModel model = parseJsonObject(root);
            if (model != null) {
                list.add(model);
            }
        }
        return list;
    }
    
    /**
     * Returns null for a non-object or an object without a key field. Otherwise the key selects
     * the registered model class, and Gson fills that class from the whole object, so
     * {"key":"stick_left",...} becomes a StickButtonModel. A key value that is not a string
     * primitive makes getAsString throw, and an unknown key gives null.
     */
    private static BaseButtonModel parseJsonObject(JsonElement element) {
        if (!element.isJsonObject()) {
            return null;
        }
        JsonObject obj = element.getAsJsonObject();
        Gson gs = new Gson();
        if (obj.get("key") == null) {
            return null;
        }
        ButtonInfo bi = getButtonInfo(obj.get("key").getAsString());
        if (bi == null) {
            return null;
        }
        BaseButtonModel model = (BaseButtonModel) gs.fromJson(obj, bi.modelClass);
        return model;
    }
    
    /**
     * parseJsonCfg can read this output back only if each serialized model includes its key field,
     * because parsing chooses the model class from that field.
     */
    public static String toJsonCfg(List<BaseButtonModel> list) {
        Gson gs = new Gson();
        String json = gs.toJson(list);
        return json;
    }
    
}
