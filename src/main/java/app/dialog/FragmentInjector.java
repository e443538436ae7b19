package app.dialog;

/**
 * 片段注入器。
 */
public interface FragmentInjector {
    /**
     * 为给定的弹窗注入依赖。
     */
    void injectInsufficientBalanceDialog(InsufficientBalanceDialog fragment);
}
