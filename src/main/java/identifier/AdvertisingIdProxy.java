/*
 * Client-side advertising ID calls: each builds a request with the interface token, sends it under
 * its transaction code, decodes the reply and recycles it.
 */
package identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends AdvertisingProxyBase implements AdvertisingIdInterface {
    AdvertisingIdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean setOptOut(boolean value) throws RemoteException {
        Parcel parcel = obtainParcel();
        // The boolean goes over the wire as the int 1 or 0.
        ParcelUtils.writeBoolean(parcel, value);
        // transactAndRead recycles the request, so parcel now holds the reply, which this method
        // must recycle.
        parcel = transactAndRead(2, parcel);
        boolean result = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        // Transaction 1 sends only the interface token.
        Parcel parcel = transactAndRead(1, obtainParcel());
        String result = parcel.readString();
        parcel.recycle();
        return result;
    }
}
