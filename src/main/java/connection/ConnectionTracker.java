/*
 * Keeps a process-wide record of service bindings so that unbinding uses the connection that was
 * bound. A bind is refused when the target package is marked stopped. Otherwise the connection is
 * recorded in the shared map, the platform bind is called, and the record is dropped if the bind
 * fails. Unbinding goes through the recorded connection, removes the record and swallows the
 * exceptions raised for unknown connections.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import packages.PackageHelperHolder;

import util.SdkVersion;

public class ConnectionTracker {
    private static final Object lock = new Object();
    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile ConnectionTracker instance;
    /**
     * Maps each bound ServiceConnection to itself; an entry exists from just before a bind until
     * that bind fails or unbindService runs.
     */
    public final ConcurrentHashMap bindings;

    private ConnectionTracker() {
        bindings = new ConcurrentHashMap<>();
    }
    
    /**
     * The lock is taken only while the instance is still null, so later calls read the field
     * without synchronizing.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }

        ConnectionTracker t = instance;
        Intrinsics.checkNotNull(t);
        return t;
    }

    /**
     * Unbinding a connection the platform does not know can throw; those exceptions are ignored,
     * so unbinding twice is harmless.
     */
    private static void unbindQuietly(Context context, ServiceConnection connection) {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            // ignore
        }
    }

    private static boolean shouldTrack(ServiceConnection connection) {
        return true;
    }

    /**
     * Returns true only when the platform bind accepted the request.
     */
    private final boolean doBindService(Context context, String callingClass,Intent intent, ServiceConnection connection, int flags, boolean GmsCoreOnly, Executor executor) {
        ComponentName componentName = intent.getComponent();
        String packageName;
        if (componentName != null) {
            packageName = componentName.getPackageName();
            boolean isGmsCore = "com.google.android.gms".equals(packageName);
            try {
                // Intents without an explicit component skip this check, and a package that is not
                // installed makes the lookup throw, after which the bind still proceeds.
                int applicationFlags = PackageHelperHolder.getHelper(context).getApplicationInfo2(packageName, 0).flags;
                // 0x200000 is ApplicationInfo.FLAG_STOPPED
                if ((applicationFlags & 0x200000) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            }
            catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (!shouldTrack(connection)) {
            return bindServiceCompat(context, intent, connection, flags, executor);
        }
        // putIfAbsent keeps an existing entry; it is logged as a duplicate only when it is a
        // different object equal to connection.
        ServiceConnection newConnection = (ServiceConnection) bindings.putIfAbsent(connection, connection);
        if (newConnection != null && connection != newConnection) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, callingClass, intent.getAction()));
        }
        boolean ret = false;
        // If the bind returns false or throws, the finally block removes the entry, but only while
        // it still maps to this connection.
        try {
            ret = bindServiceCompat(context, intent, connection, flags, executor);
        } finally {
            if (!ret) {
                bindings.remove(connection, connection);
            }
        }
        return ret;
    }

    /**
     * The executor overload is used only on API 29 or later with a non-null executor; otherwise
     * the three-argument bind is called.
     */
    private static final boolean bindServiceCompat(Context context, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        if (executor == null) {
            executor = null;
        }
        return !SdkVersion.isAtLeastQ() || executor == null ? context.bindService(intent, connection, flags) : context.bindService(intent, flags, executor, connection);
    }

    @ResultIgnorabilityUnspecified
    public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        // The context's class name is the caller label in the duplicate warning, and with no
        // executor the three-argument bind is used.
        return doBindService(context, context.getClass().getName(), intent, connection, flags, true, null);
    }

    public void unbindService(Context context, ServiceConnection connection) {
        // Connections with no record are unbound directly.
        if (!shouldTrack(connection) || !bindings.containsKey(connection)) {
            unbindQuietly(context, connection);
        } else {
            try {
                // Unbinds with the stored instance, and the finally block removes the record even
                // if unbinding throws an exception that is not swallowed.
                unbindQuietly(context, (ServiceConnection) bindings.get(connection));
            } finally {
                bindings.remove(connection);
            }
        }
    }
}
