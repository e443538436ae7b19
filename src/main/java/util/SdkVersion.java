/*
 * Static API-level checks: the version methods compare SDK_INT with 26, 29 and 30, while the four
 * isEnabled methods always return true.
 */
package util;

import android.os.Build;

public final class SdkVersion {
    public static boolean isEnabledBase() {
        return true;
    }

    public static boolean isEnabledCompat() {
        return true;
    }

    public static boolean isEnabledLegacy() {
        return true;
    }

    public static boolean isEnabledDefault() {
        return true;
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
