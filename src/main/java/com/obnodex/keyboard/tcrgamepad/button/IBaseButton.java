package com.obnodex.keyboard.tcrgamepad.button;

public interface IBaseButton {

    public enum ButtonStatus {
        NORMAL,
        PRESSED,
    }
    /**
     * NormalButton picks a mode by ordinal from its numeric string, so the declaration order must
     * match each name: 0, 1, 2.
     */
    public enum ClickMode {

        NORMAL("0"), // 普通状态
        INSTANT("1"), // 瞬间触发的按钮
        HOLD("2"); // 点击之后按住效果 点击一次再点击一次才复原

        public String name;

        ClickMode(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
    /**
     * Receives each instruction as serialized text.
     */
    interface OnInstructionListener {
        // 向上层抛技能指令调用
        void onSend(String cmd);
    }

    /**
     * 设置按钮的交互监听器
     *
     * @param listener 指令回调接口实例
     */
    void setOnInstructionListener(IBaseButton.OnInstructionListener listener);

    /**
     * 摆放按钮的详细位置
     *
     * @param x           父布局的原点 x 坐标
     * @param y           父布局的原点 y 坐标
     * @param parentWidth 父布局的宽度
     * @param parentHeight     父布局的高度
     */
    void layoutView(int x, int y, int parentWidth, int parentHeight);

}
