/*
 * Holds the activity given at construction and drops that one reference when onDestroy is called.
 */
package wechat;

import android.app.Activity;

/**
 * Keeps the callback activity only until it is destroyed, so the activity is not leaked.
 */
public class WxHelperImpl implements WxHelper {
    private Activity activity;

    public WxHelperImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestroy() {
        activity = null;
    }
}
