/*
 * Static helpers that change an Android window's system bars. They show or hide the navigation and
 * status bars, switch the status bar to light mode, make it transparent, and shift a tagged view
 * down by the status bar height. Changes go through the decor view's system UI flags and the
 * window flags, and they look up views tagged "TAG_STATUS_BAR" and "TAG_OFFSET" under the decor
 * view. Tag key -123 on a view records whether its top margin already includes the offset, so
 * adding and removing the offset alternate instead of stacking.
 */
package app.bar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public final class SystemBarUtils {
    public static void setNavigationBarVisible(Activity activity, boolean visible) {
        setNavigationBarVisible(activity, activity.getWindow(), visible);
    }

    /**
     * Only the decor view's direct children are checked. The one whose resource entry name is
     * navigationBarBackground is hidden with INVISIBLE, so it keeps its layout space.
     */
    public static void setNavigationBarVisible(Context context, Window window, boolean visible) {
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        int count = decorView.getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = decorView.getChildAt(i);
            int id = child.getId();
            // Views without an id are skipped before any resource lookup is made.
            if (id != View.NO_ID) {
                String resourceName = getResourceName(context, id);
                if ("navigationBarBackground".equals(resourceName)) {
                    child.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }

        // Both branches use the same three flags. Showing clears them and hiding sets them, and
        // every other flag stays as it was. For example, hiding with only LAYOUT_STABLE set leaves
        // LAYOUT_STABLE plus the three flags.
        int uiOptions = decorView.getSystemUiVisibility();
        int flags;
        if (visible) {
            flags =  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            uiOptions &= ~flags;
        } else {
            flags =  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            uiOptions |= flags;
        }
        decorView.setSystemUiVisibility(uiOptions);
    }
    /**
     * Returns the resource entry name, or an empty string when the lookup throws. For example, an
     * id that is not a resource makes the caller's equals check fail instead of crashing.
     */
    private static String getResourceName(Context context, int id) {
        try {
            Resources res = context.getResources();
            return res.getResourceEntryName(id);
        } catch (Exception ignored) {}
        return "";
    }
    public static void setLightStatusBar(Activity activity, boolean lightStatusBar) {
        setLightStatusBar(activity.getWindow(), lightStatusBar);
    }
    public static void setLightStatusBar(Window win, boolean lightStatusBar) {
        View decorView = win.getDecorView();
        // The current flags are read first so that only the light status bar bit changes.
        int vis = decorView.getSystemUiVisibility();
        if (lightStatusBar){
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;  //设置状态栏亮色模式，状态栏字体为黑色
        }else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;  //取消亮色模式，状态栏字体为白色
        }
        decorView.setSystemUiVisibility(vis);
    }
    public static void setTransparentStatusBar(Activity activity) {
        setTransparentStatusBar(activity.getWindow());
    }
    public static void setTransparentStatusBar(Window window) {
        // Leaving translucent mode and letting the window draw bar backgrounds lets
        // setStatusBarColor below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int vis = window.getDecorView().getSystemUiVisibility();
        // LAYOUT_STABLE and LAYOUT_FULLSCREEN let content lay out under the status bar, which is
        // the space applyTopOffset adds back.
        window.getDecorView().setSystemUiVisibility(vis | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
    public static void applyTopOffset(Activity activity, View view) {
        // The plain tag lets applyOffsetToWindow and removeOffsetFromWindow find this view later
        // with findViewWithTag. It replaces any earlier plain tag on the view.
        view.setTag("TAG_" + "OFFSET");
        Boolean added = (Boolean) view.getTag(-123);
        // Returns early if the offset is already applied, so repeated calls never add the height
        // twice.
        if (added != null && added) {
            return;
        }

        int statusBarHeight = getStatusBarHeight(activity);

        // The cast requires MarginLayoutParams, or it throws ClassCastException. Example: a top
        // margin of 16 px with a 72 px status bar becomes 88 px.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + statusBarHeight, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setTag(-123, true);
    }
    private static void applyOffsetToWindow(Activity activity, Window window) {
        // Finds a view only if applyTopOffset has tagged it before.
        View tagView = window.getDecorView().findViewWithTag("TAG_" + "OFFSET");
        if (tagView == null) {
            return;
        }
        applyTopOffset(activity, tagView);
    }
    private static void showStatusBar(Window window) {
        // Does nothing when no view carries the status bar tag.
        View statusBar = ((ViewGroup)window.getDecorView()).findViewWithTag("TAG_" + "STATUS_BAR");
        if (statusBar == null) {
            return;
        }
        statusBar.setVisibility(View.VISIBLE);
    }
    public static void setStatusBarVisible(Activity activity, boolean visible) {
        setStatusBarVisible(activity, activity.getWindow(), visible);
    }
    public static void removeTopOffset(Activity activity, View view) {
        // Acts only when the -123 marker is true, so a view whose offset was never added keeps its
        // margin.
        Boolean added = (Boolean) view.getTag(-123);
        if (added == null || !added) {
            return;
        }

        int statusBarHeight = getStatusBarHeight(activity);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Subtracts the height recomputed now, so 88 px becomes 16 px again. The plain
        // "TAG_OFFSET" tag is left in place so the view can be found again later.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin - statusBarHeight, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setTag(-123, false);
    }
    private static void removeOffsetFromWindow(Activity activity, Window window) {
        View tagView = window.getDecorView().findViewWithTag("TAG_" + "OFFSET");
        if (tagView == null) {
            return;
        }
        removeTopOffset(activity, tagView);
    }
    private static void hideStatusBar(Window window) {
        View statusBar = ((ViewGroup)window.getDecorView()).findViewWithTag("TAG_" + "STATUS_BAR");
        if (statusBar == null) {
            return;
        }
        // GONE frees the view's layout space, unlike the INVISIBLE used for the navigation bar
        // background.
        statusBar.setVisibility(View.GONE);
    }
    public static void setStatusBarVisible(Activity activity, Window window, boolean visible) {
        // The margin follows the bar: showing the bar clears FULLSCREEN and adds the offset back,
        // and hiding it removes the offset because nothing then covers the top.
        if (visible) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            showStatusBar(window);
            applyOffsetToWindow(activity, window);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hideStatusBar(window);
            removeOffsetFromWindow(activity, window);
        }
    }
    // 通过反射获取华为刘海屏尺寸，返回其高度
    public static int getNotchHeight(Context context) {
        // Starting from {0, 0} means any failure, including a missing class, returns 0.
        int ret[] = {0, 0};
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            // getNotchSize is invoked as a static method, and index 1 of the returned array is the
            // value returned.
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("BarUtils", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("BarUtils", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            Log.e("BarUtils", "getNotchSize Exception");
        }
        return ret[1];
    }
    // 华为设备是否有刘海屏
    private static boolean hasNotch(Activity activity) {
        // Any failure returns false, including a missing class or a null result failing to unbox.
        // Those devices use the platform dimen path instead.
        try {
            ClassLoader classLoader = activity.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            return (Boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
        }
        return false;
    }
    public static int getStatusBarHeight(Activity activity) {
        if (hasNotch(activity)) return getNotchHeight(activity);
        Resources resources = activity.getResources();
        // The framework dimen is looked up by name at runtime. getDimensionPixelSize returns it in
        // pixels for the current density.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }
}
