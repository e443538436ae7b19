/*
 * Converts on-screen button layouts between two keyboard formats: a list of BukayunKeyboardData
 * records with percentage margins and sizes, and BaseButtonModel objects whose key, label, icon
 * and position strings describe buttons. The list method first sets the shared pixelPerUIPoint
 * scale. It then sends each record, by key type, to the dpad builder or the normal-button builder,
 * and the normal builder picks a helper by scan code category to fill key, label and icon names.
 * tencentToBukayun runs the reverse, parsing a JSON configuration and turning pixel positions back
 * into percentages of the editor width. In both directions heights are scaled by width, so a
 * stored height is a fraction of the width.
 */
package com.obnodex.keyboard.utils;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.model.BukayunKeyboardData;
import com.obnodex.keyboard.model.DpadButtonModel;
import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.model.NormalButtonViewModel;
import com.obnodex.keyboard.tcrgamepad.button.IBaseButton;

import java.util.ArrayList;
import java.util.List;

/**
 * VKTool异构键盘模式格式转换类
 */
public class VKToolFactory {

    //默认工厂宽
    public static int FACTORY_WIDTH = 1920;

    //默认工厂高
    public static int FACTORY_HEIGHT = 1080;

    /**
     * Scale used by absoluteValue. A static float starts at 0, so absoluteValue returns 0 until
     * the list conversion sets this to FACTORY_WIDTH / 1920, which is 1.0 with the default width.
     */
    public static float pixelPerUIPoint;

    /**
     * Turns a size string into pixels. With a trailing percent sign, the number as written is
     * multiplied by base, so "0.5%" with base 1920 gives 960. Any other number is truncated to an
     * int and scaled by pixelPerUIPoint. Null or empty input gives 0, and text that
     * Float.parseFloat rejects throws NumberFormatException.
     */
    public static float absoluteFloatValue(String str, float base) {
        if (str != null && str.length() >= 1) {
            boolean percent = false;
            if (str.endsWith("%")) {
                percent = true;
                str = str.substring(0, str.length() - 1);
            }
            float value = Float.parseFloat(str);
            float result;
            if (percent) {
                result = value * base;
            } else {
                result = (float) absoluteValue((int) value);
            }

            // A negative result counts back from base: "-100" with base 1920 and scale 1.0 gives
            // 1820. The small tolerance keeps float noise around zero from being shifted.
            if (result < -0.00001F) {
                result += base;
            }
            return result;
        } else {
            return 0.0F;
        }
    }

    /**
     * The cast truncates toward zero after scaling, so 7 at scale 1.5 gives 10.
     */
    public static int absoluteValue(int i) {
        return (int) (i * pixelPerUIPoint);
    }

    /**
     * 百快云到腾讯云
     */
    public static List<BaseButtonModel> bukayunKeyboardToTencentKeyboard(List<BukayunKeyboardData> infos) {
        // Set here, before any builder calls absoluteFloatValue. It is 1.0 unless FACTORY_WIDTH
        // was changed beforehand.
        pixelPerUIPoint = FACTORY_WIDTH / 1920.0F;
        List<BaseButtonModel> vkViewModels = new ArrayList<>();
        for (BukayunKeyboardData info : infos) {
            BaseButtonModel vkViewModel = null;
            // Key type 1 builds a normal button and 2 a dpad. Any other type leaves the model
            // null, and the record is dropped.
            int keyType = info.getKeyType();
            if (keyType == 1) {//键盘
                vkViewModel = bukayunKeyboardToTencentKeyboard(
                        FACTORY_WIDTH, FACTORY_HEIGHT, info);
            } else if (keyType == 2) {//摇杆
                vkViewModel = bukayunRocketToTencentRocket(
                        FACTORY_WIDTH, FACTORY_HEIGHT, info);
            }
            //其他
            if (vkViewModel != null) vkViewModels.add(vkViewModel);
        }
        return vkViewModels;
    }

    /**
     * Sets the key and label from the scan code and uses the default button icons. The same label
     * goes to both states, so pressing changes only the icon and the text color.
     */
    private static void setF1ToF12KeyboardInfo(BukayunKeyboardData info,
                                        NormalButtonModel model,
                                        NormalButtonViewModel normalViewModel,
                                        NormalButtonViewModel pressedViewModel) {

        normalViewModel.iconFileName = "tcg_normal_btn_normal";
        pressedViewModel.iconFileName = "tcg_normal_btn_pressed";

        int scanCode = info.getScanCode();
        model.key = KeyboardKeyFactory.getTencentKey(scanCode);

        String tencentF1ToF12KeyboardDescription =
                KeyboardContentFactory.getTencentContent(scanCode);

        normalViewModel.textContent = tencentF1ToF12KeyboardDescription;
        pressedViewModel.textContent = tencentF1ToF12KeyboardDescription;
    }

    /**
     * Fills key, label and default icons the same way for any scan code that no earlier category
     * claims.
     */
    private static void setKeyboardInfo(BukayunKeyboardData info,
                                 NormalButtonModel model,
                                 NormalButtonViewModel normalViewModel,
                                 NormalButtonViewModel pressedViewModel) {
        normalViewModel.iconFileName = "tcg_normal_btn_normal";
        pressedViewModel.iconFileName = "tcg_normal_btn_pressed";

        int scanCode = info.getScanCode();
        model.key = KeyboardKeyFactory.getTencentKey(scanCode);

        String tencentControlKeyDescription =
                KeyboardContentFactory.getTencentContent(scanCode);

        normalViewModel.textContent = tencentControlKeyDescription;
        pressedViewModel.textContent = tencentControlKeyDescription;
    }

    /**
     * Letter-key variant with the same key, label and default-icon filling.
     */
    private static void setLetterKeyboardInfo(BukayunKeyboardData info,
                                       NormalButtonModel model,
                                       NormalButtonViewModel normalViewModel,
                                       NormalButtonViewModel pressedViewModel) {
        normalViewModel.iconFileName = "tcg_normal_btn_normal";
        pressedViewModel.iconFileName = "tcg_normal_btn_pressed";

        int scanCode = info.getScanCode();
        model.key = KeyboardKeyFactory.getTencentKey(scanCode);

        String tencentCharacterKeyDescription =
                KeyboardContentFactory.getTencentContent(scanCode);

        normalViewModel.textContent = tencentCharacterKeyDescription;
        pressedViewModel.textContent = tencentCharacterKeyDescription;
    }

    /**
     * Sets key and label like the other helpers, but chooses icons by mouse scan code instead of
     * the default button icons. A code outside the five cases below gets no icon name from this
     * method.
     */
    private static void setMouseKeyboardInfo(BukayunKeyboardData info,
                                      NormalButtonModel model,
                                      NormalButtonViewModel normalViewModel,
                                      NormalButtonViewModel pressedViewModel) {
        int scanCode = info.getScanCode();
        model.key = KeyboardKeyFactory.getTencentKey(scanCode);

        String tencentMouseKeyDescription =
                KeyboardContentFactory.getTencentContent(scanCode);

        normalViewModel.textContent = tencentMouseKeyDescription;
        pressedViewModel.textContent = tencentMouseKeyDescription;

        switch (scanCode) {

            case -10://左键
                normalViewModel.iconFileName = "tcg_mouse_left_normal";
                pressedViewModel.iconFileName = "tcg_mouse_left_pressed";
                break;
            case -20://右键
                normalViewModel.iconFileName = "tcg_mouse_right_normal";
                pressedViewModel.iconFileName = "tcg_mouse_right_pressed";
                break;
            case -11://中键
                normalViewModel.iconFileName = "tcg_mouse_middle_normal";
                pressedViewModel.iconFileName = "tcg_mouse_middle_pressed";
                break;
            case -30://上
                normalViewModel.iconFileName = "tcg_mouse_up_normal";
                pressedViewModel.iconFileName = "tcg_mouse_up_pressed";
                break;
            case -31://下
                normalViewModel.iconFileName = "tcg_mouse_down_normal";
                pressedViewModel.iconFileName = "tcg_mouse_down_pressed";
                break;
            default:
                break;
        }
    }

    /**
     * Digit-key variant with the same key, label and default-icon filling.
     */
    private static void setNumberKeyboardInfo(BukayunKeyboardData info,
                                       NormalButtonModel model,
                                       NormalButtonViewModel normalViewModel,
                                       NormalButtonViewModel pressedViewModel) {
        normalViewModel.iconFileName = "tcg_normal_btn_normal";
        pressedViewModel.iconFileName = "tcg_normal_btn_pressed";

        int scanCode = info.getScanCode();
        model.key = KeyboardKeyFactory.getTencentKey(scanCode);
        String tencentNumberKeyDescription =
                KeyboardContentFactory.getTencentContent(scanCode);

        normalViewModel.textContent = tencentNumberKeyDescription;
        pressedViewModel.textContent = tencentNumberKeyDescription;
    }

    /**
     * 腾讯到百快云
     */
    public static List<BukayunKeyboardData> tencentToBukayun(String
                                                              jsonStr) {

        // Each parsed model becomes one record, kept in parsed order.
        List<BaseButtonModel> buttonModelList = EditFactory.parseJsonCfg(jsonStr);
        List<BukayunKeyboardData> keyboardDataList = new ArrayList<>();

        for (BaseButtonModel buttonModel : buttonModelList) {
            BukayunKeyboardData keyboardData = new BukayunKeyboardData();

            String key = buttonModel.key;
            // The button's key string is mapped to a scan code. A null key would fail at the
            // startsWith check below.
            int tencentKey = KeyboardKeyFactory.getBukayunKey(key);
            keyboardData.setScanCode(tencentKey);

            // Dpad keys become key type 2. "dpad_wdsa" maps to rock type 0, and every other dpad
            // key, including the arrow dpad, maps to rock type 1; these match the two types
            // bukayunRocketToTencentRocket rebuilds.
            if (key.startsWith("dpad_")) { //摇杆
                if ("dpad_wdsa".equals(key)) { //wasd
                    keyboardData.setRockType(0);
                } else if ("dpad_↑→↓←".equals(key)) { //上下左右，普通
                    keyboardData.setRockType(1);
                } else {
                    keyboardData.setRockType(1);
                }

                keyboardData.setKeyType(2);
            } else {
                keyboardData.setKeyType(1);
            }

            String viewWidthFromJson = buttonModel.width;
            String viewHeightFromJson = buttonModel.height;
            String leftFromJson = buttonModel.left;
            String topFromJson = buttonModel.top;

            int left = EditUtil.absoluteValue(leftFromJson);
            int top = EditUtil.absoluteValue(topFromJson);

            // Positions become percentages of the editor width, and the 1.0f factor forces
            // floating-point division: left 480 in a 1920-wide editor gives 25. Top is also
            // divided by the width, matching the width-based reverse conversion.
            float leftMargin = left * 1.0f /
                    EditUtil.editorParentViewWidth * 100;
            float topMargin = top * 1.0f /
                    EditUtil.editorParentViewWidth * 100;
            keyboardData.setLeftMargin(leftMargin);
            keyboardData.setTopMargin(topMargin);

            // Width and height are both resolved against the editor width and stored as
            // percentages of it, so a 96-pixel-high button in a 1920-wide editor is stored with
            // height 5.
            float viewWidth = EditUtil.absoluteFloatValue(
                    viewWidthFromJson, EditUtil.editorParentViewWidth);
            float viewHeight = EditUtil.absoluteFloatValue(
                    viewHeightFromJson, EditUtil.editorParentViewWidth);
            float width = viewWidth / EditUtil.editorParentViewWidth * 100;
            float height = viewHeight / EditUtil.editorParentViewWidth * 100;
            keyboardData.setWidth(width);
            keyboardData.setHeight(height);
            // These fields are set to constants rather than read from the button model.
            keyboardData.setRound(true);
            keyboardData.setSize(1);
            keyboardData.setContinuousFrequency(0.1F);
            String keyDescription = buttonModel.description;
            // A null description leaves the record's own default in place.
            if (keyDescription != null) {
                keyboardData.setKeyboardDescription(keyDescription);
            }

            keyboardDataList.add(keyboardData);
        }

        return keyboardDataList;
    }

    /**
     * 百快云摇杆到腾讯云的摇杆模式
     */
    public static BaseButtonModel bukayunRocketToTencentRocket(int interfaceWidth, int interfaceHeight, BukayunKeyboardData info) {

        int rockerType = info.getRockType();//摇杆类型

        //4个方向摇杆
        DpadButtonModel dpadButtonModel = new DpadButtonModel();

        // Rock type 0 becomes the WASD dpad and 1 the arrow dpad. Any other type leaves the dpad
        // without a call to initWithKey.
        if (rockerType == 0) {//wasd模式
            dpadButtonModel.initWithKey("dpad_wdsa");
        } else if (rockerType == 1) {//上下左右模式
            dpadButtonModel.initWithKey("dpad_\u2191\u2192\u2193\u2190");
        }

        //其他x,y
        float leftMargin = (float) (info.getLeftMargin() / 100.0);//百分比布局
        float topMargin = (float) (info.getTopMargin() / 100.0);//百分比布局
        dpadButtonModel.left = EditUtil.pixelPercentString(leftMargin);
        dpadButtonModel.top = EditUtil.pixelPercentString(topMargin);

        float widthRatio = info.getWidth() / 100F;//百分比比例
        float heightRatio = info.getHeight() / 100F;//百分比比例
        float width = widthRatio * interfaceWidth;//绝对值
        // Height is also multiplied by interfaceWidth, mirroring tencentToBukayun, which stored
        // height as a percentage of the width.
        float height = heightRatio * interfaceWidth;//绝对值
        // Rounds, runs the pixel count through absoluteFloatValue to apply pixelPerUIPoint, and
        // rounds again. For example, width 10 with interfaceWidth 1920 gives 192 pixels, stored as
        // "192" at scale 1.0. The dpad stores a rounded pixel count where normal buttons use
        // pixelPercentString.
        width = absoluteFloatValue(String.valueOf(Math.round(width)),interfaceWidth);
        height = absoluteFloatValue(String.valueOf(Math.round(height)),interfaceWidth);
        dpadButtonModel.width = String.valueOf(Math.round(width));
        dpadButtonModel.height =String.valueOf(Math.round(height));
        return dpadButtonModel;
    }

    private static NormalButtonModel bukayunKeyboardToTencentKeyboard(int interfaceWidth,
                                                               int interfaceHeight,
                                                               BukayunKeyboardData info) {

        NormalButtonModel model = new NormalButtonModel();
        model.clickMode = IBaseButton.ClickMode.NORMAL.getName();


        NormalButtonViewModel normalViewModel = new NormalButtonViewModel();
        NormalButtonViewModel pressedViewModel = new NormalButtonViewModel();

        // Both view states start with text size "20" and an empty label, which the chosen helper
        // overwrites; the helper also sets the key and icons.
        int scanCode = info.getScanCode();

        // 不同的按键做不同的处理
        normalViewModel.textColor = "#FFFFFF";//默认白色
        normalViewModel.textSize = "20";
        normalViewModel.textContent = "";

        // While pressed, the text turns blue instead of white.
        pressedViewModel.textColor = "#2684FF";//点击变蓝色
        pressedViewModel.textContent = "";
        pressedViewModel.textSize = "20";

        // Categories are tested in the order mouse, digit, F1 to F12, letter, and the first match
        // wins. Everything else is treated as a control key.
        if (BuKaYunKeyScanCode.isMouse(scanCode)) {//鼠标
            setMouseKeyboardInfo(info, model, normalViewModel, pressedViewModel);
        } else if (BuKaYunKeyScanCode.isNumber(scanCode)) {//0-9
            setNumberKeyboardInfo(info, model, normalViewModel, pressedViewModel);
        } else if (BuKaYunKeyScanCode.isF1ToF12(scanCode)) {//f1~f12
            setF1ToF12KeyboardInfo(info, model, normalViewModel, pressedViewModel);
        } else if (BuKaYunKeyScanCode.isLetter(scanCode)) {//a-z
            setLetterKeyboardInfo(info, model, normalViewModel, pressedViewModel);
        } else {//控制键
            setKeyboardInfo(info, model, normalViewModel, pressedViewModel);
        }

        //保存模型数据
        model.pressedViewModel = pressedViewModel;
        model.normalViewModel = normalViewModel;
        //keyboard_description
        model.description = info.getKeyboardDescription();
        float leftRatio;
        float topRatio;
        float widthRatio;
        float heightRatio;

        float width;
        float height;

        //绝对值布局转百分比
        leftRatio = (float) (info.getLeftMargin() / 100.0);
        topRatio = (float) (info.getTopMargin() / 100.0);
        widthRatio = info.getWidth() / 100F;
        heightRatio = info.getHeight() / 100F;
        model.left = EditUtil.pixelPercentString(leftRatio);
        model.top = EditUtil.pixelPercentString(topRatio);
        // The space key gets a fixed "100" by "100" size instead of its stored dimensions.
        // model.key is set by the helper above, so that helper must run first.
        if (model.key.equals("keyboard_Space")) {
            model.width = "100";
            model.height = "100";
        } else {
            // Multiplying by interfaceWidth and then dividing by it leaves the ratio itself, so
            // width 5 gives 0.05. Height likewise stays a fraction of the width.
            width = widthRatio * interfaceWidth;//绝对值
            height = heightRatio * interfaceWidth;//绝对值
            model.width = EditUtil.pixelPercentString(width / interfaceWidth);
            model.height = EditUtil.pixelPercentString(height / interfaceWidth);
        }

        return model;
    }
}
