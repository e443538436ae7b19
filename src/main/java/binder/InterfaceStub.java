/*
 * Base for local binder objects: the constructor attaches the object under its descriptor so
 * same-process lookups find it, and onTransact checks each call's interface token before passing
 * it to handleTransaction, which subclasses override.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
    protected InterfaceStub(String interfaceDescriptor) {
        this.attachInterface(this, interfaceDescriptor);
    }

    /**
     * Returning false reports the code as unhandled.
     */
    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 (0x00FFFFFF) are outside the user call range, so the platform
        // Binder handles them; if it does not, they reach handleTransaction without a token check.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            data.enforceInterface(getInterfaceDescriptor());
        }

        return handleTransaction(code, data, reply, flags);
    }
}
