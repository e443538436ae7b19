/*
 * Starts OAID collection through OaidHelper at most once per process. init and initWithListener
 * pass debug as false, and init also passes no failure listener.
 */
package app.oaid;

import android.app.Application;

public final class OaidSdk {

    private static volatile boolean initialized;

    private OaidSdk() {
    }

    public static void init(Application application) {
        initWithListener(application, null);
    }

    public static void initWithListener(
            Application application,
            OaidFailureListener failureListener
    ) {
        initWithOptions(application, false, failureListener);
    }

    public static void initWithOptions(
            Application application,
            boolean debug,
            OaidFailureListener failureListener
    ) {
        // This unlocked check avoids contention. A null application returns here without setting
        // initialized, so a later call can still start the SDK.
        if (initialized || application == null) {
            return;
        }
        synchronized (OaidSdk.class) {
            if (initialized) {
                return;
            }
            OaidHelper.start(application, debug, failureListener);
            // Set only after start returns, so if start throws, a later call tries again.
            initialized = true;
        }
    }
}
