/*
 * Client-side ObjectWrapper that carries only the remote binder and its descriptor.
 */
package dynamic;

import android.os.IBinder;

public final class ObjectWrapperProxy extends binder.RemoteProxy implements ObjectWrapper {
    ObjectWrapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
