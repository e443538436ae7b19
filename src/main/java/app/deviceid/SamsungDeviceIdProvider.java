/*
 * Describes how to reach a system device-id service for the base provider: the service package
 * passed to the superclass, an explicit intent naming its component, and an adapter that turns the
 * bound binder into the interface and reads the id.
 */
package app.deviceid;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import app.core.IdServiceConverters;

import app.idservice.IdService;

public final class SamsungDeviceIdProvider extends BaseIdProvider<IdService> {

    public SamsungDeviceIdProvider() {
        super("com.samsung.android.deviceidservice");
    }

    @Override
    public Intent createServiceIntent(final Context context) {
        final Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        return intent;
    }

    @Override
    public IdServiceConverters.BinderAdapter<IdService, String> createConverter() {
        return new IdServiceConverters.BinderAdapter<IdService, String>() {
            @Override
            public IdService toInterface(IBinder service) {
                return IdService.Stub.asInterface(service);
            }

            @Override
            public String getIdFromService(IdService raw) throws RemoteException {
                // A remote call; a RemoteException from the service process propagates to the
                // caller.
                return ((IdService.Stub.Proxy) raw).getId();
            }
        };
    }
}
