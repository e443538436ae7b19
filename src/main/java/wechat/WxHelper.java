package wechat;

/**
 * Helper that WXEntryActivity holds while it handles a WeChat callback; released when the activity
 * is destroyed.
 */
public interface WxHelper {
    /**
     * Releases what the helper holds; called from the activity's onDestroy.
     */
    void onDestroy();
}
