/*
 * Runs an action on a view's next animation frame through View.postOnAnimation.
 */
package app.popup.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * 在下一动画帧执行任务
 *
 */
class PostCompat {

    public static void post(View view, Runnable action) {
        postOnAnimationApi16(view, action);
    }

    /**
     * Marked for API 16, the level that added View.postOnAnimation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static void postOnAnimationApi16(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
