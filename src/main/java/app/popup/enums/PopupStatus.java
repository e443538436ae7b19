package app.popup.enums;

/**
 * 弹框状态
 *
 */
public enum PopupStatus {
    Show,       // 显示
    /**
     * Showing and Dismissing are the transitional states between Dismiss and Show.
     */
    Showing,    // 显示中
    Dismiss,    // 隐藏
    Dismissing  // 隐藏中
}
