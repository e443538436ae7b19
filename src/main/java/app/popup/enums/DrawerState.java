package app.popup.enums;

/**
 * 抽屉状态
 *
 */
public enum DrawerState {
    Open,     // 开启
    Close,    // 关闭
    /**
     * Opening and Closing are the transitional states between Close and Open.
     */
    Opening,  // 开启中
    Closing   // 关闭中
}
