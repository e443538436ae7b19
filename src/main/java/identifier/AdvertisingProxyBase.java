/*
 * Client-side base for the advertising ID proxy: obtainParcel writes the fixed interface token,
 * subclasses append arguments, and transactAndRead performs a blocking transaction and returns the
 * reply.
 */
package identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected AdvertisingProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    /**
     * The request is recycled in the finally block; on a runtime error the reply is recycled
     * before the rethrow, and otherwise the caller must recycle it.
     */
    protected final Parcel transactAndRead(int transactionId, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(transactionId, parcel, reply, 0);
            // Throws if the service wrote an exception into the reply; otherwise the reply is left
            // positioned at the result.
            reply.readException();
        }
        catch (RuntimeException ex) {
            reply.recycle();
            throw ex;
        }
        finally {
            parcel.recycle();
        }
        return reply;
    }

    protected final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
