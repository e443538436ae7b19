/*
 * Sets a process-wide flag on start, logs, and reports failure to an optional listener; getOaid
 * answers every non-null callback synchronously on the calling thread with an OaidException.
 */
package app.oaid;

import android.app.Application;
import android.content.Context;

/**
 * Entry point of the OAID helper: start binds the device's identifier service once, getOaid asks
 * it for the OAID. No device identifier service (MSA/OAID) exists on this host, so every request
 * reports an error to its callback and the caller falls back to its own id.
 */
public final class OaidHelper {

    private static volatile boolean started;

    private OaidHelper() {
    }

    /**
     * Starts the helper. A start that cannot reach an identifier service reports that to the
     * failure listener, if one is given.
     */
    public static void start(Application application, boolean debug, OaidFailureListener failureListener) {
        // The flag is volatile and never cleared, so later getOaid calls on any thread see it;
        // each start call reports failure again.
        started = true;
        OaidLogger.log("OAID start, debug=" + debug);
        if (failureListener != null) {
            failureListener.onFailure("OAID service unavailable", new OaidException("No OAID service on this device"));
        }
    }

    /**
     * Requests the OAID; the outcome goes to the callback.
     */
    public static void getOaid(Context context, OaidCallback callback) {
        if (callback == null) {
            return;
        }
        // Example: getOaid before any start reports "OAID helper not started", and after a start
        // it reports "No OAID service on this device".
        OaidException error = started
                ? new OaidException("No OAID service on this device")
                : new OaidException("OAID helper not started");
        OaidLogger.log(error.getMessage());
        callback.onError(error);
    }
}
