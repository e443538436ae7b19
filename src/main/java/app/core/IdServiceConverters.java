/*
 * BinderAdapter works in two steps: it turns the bound IBinder into a typed interface, then calls
 * it, and that call may throw RemoteException.
 */
package app.core;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Converters from a bound id service to the id it gives.
 */
public final class IdServiceConverters {

    private IdServiceConverters() {
    }

    public interface BinderAdapter<S, R> {
        S toInterface(IBinder service);

        R getIdFromService(S service) throws RemoteException;
    }
}
