package app.popup.enums;

/**
 * 弹框边方向
 *
 */
public enum PopupSide {
    /**
     * Keep this order if any code relies on ordinal() values.
     */
    Left,   // 左
    Right,  // 右
    Top,    // 上
    Bottom  // 下
}
