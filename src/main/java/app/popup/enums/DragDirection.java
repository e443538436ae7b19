package app.popup.enums;

/**
 * 拖动方向
 *
 */
public enum DragDirection {
    /**
     * Keep this order if any code relies on ordinal() values.
     */
    DragToUp,       // 向上拖动
    DragToBottom,   // 向下拖动
    DragToLeft,     // 向左拖动
    DragToRight     // 向右拖动
}
