/*
 * Client side of a binder interface whose id call is transaction 1: asInterface returns the
 * in-process implementation when the binder has one for DESCRIPTOR, and otherwise wraps the binder
 * in a Proxy that marshals the call.
 */
package app.idservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of Samsung's device id service.
 */
public interface IdService extends IInterface {

    abstract class Stub extends Binder implements IdService {

        /**
         * Used both for the local lookup and as the interface token, so it must match the
         * descriptor the service side uses.
         */
        static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

        /** Null binder gives null; a binder of another process gets a proxy. */
        public static IdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IdService) {
                return (IdService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IdService {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /** Transaction 1 returns the device id. */
            public String getId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the call synchronous: transact returns once the reply is
                    // filled.
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply before the id is
                    // read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Parcels come from a shared pool, so both are returned even when the call
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
