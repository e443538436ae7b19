/*
 * Client-side base for binder calls: obtainParcel starts a request with the descriptor token,
 * subclasses append arguments, and transactAndRead sends it and returns the reply.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    protected final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);

        return parcel;
    }

    /**
     * The request is recycled in the finally block; the reply is recycled here on a runtime error,
     * and otherwise the caller must recycle it. Flag 0 makes this a blocking two-way call.
     */
    protected final Parcel transactAndRead(int transactionId, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(transactionId, parcel, reply, 0);
            reply.readException();
        }
        catch (RuntimeException e) {
            reply.recycle();
            throw e;
        }
        finally {
            parcel.recycle();
        }

        return reply;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
