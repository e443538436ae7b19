/*
 * Searches the process's AppLogInstance.instances linearly: by app id to tell whether one is
 * running, by customer id to find its instance, and to make a customer id unique.
 */
package app.core;

import android.text.TextUtils;

import app.config.AppConfig;
import app.config.AppLogger;

/**
 * Lookups over the AppLog instances of the process.
 */
public final class ResultKt {

    private ResultKt() {
    }

    /** Whether an instance already runs with this app id. */
    public static boolean isInitialized(String appId) {
        for (AppLogInstance instance : AppLogInstance.instances) {
            if (TextUtils.equals(appId, instance.appId)) {
                return true;
            }
        }
        return false;
    }

    /** The instance whose config has this customer id, null when none. */
    public static AppLogger findInstance(String customerId) {
        for (AppLogInstance instance : AppLogInstance.instances) {
            AppConfig config = instance.getEngineConfig();
            // Instances without a config are skipped; when several share a customer id, the first
            // in iteration order wins.
            if (config != null && TextUtils.equals(customerId, config.getCustomerId())) {
                return instance;
            }
        }
        return null;
    }

    /** The base name, with the app id appended when another instance uses it already. */
    public static String createCustomerId(AppLogInstance owner, String base) {
        if (findInstance(base) == null) {
            return base;
        }
        // Example: if base "default" is already used and the owner's app id is "1001", the result
        // is "default_1001"; the new name is not checked again.
        return base + "_" + owner.appId;
    }
}
