/*
 * Turns a binder into an AdvertisingIdInterface: null gives null, a binder in this process gives
 * its local object, and any other binder gets a proxy that sends transactions.
 */
package identifier;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends AdvertisingBinder implements AdvertisingIdInterface {

    public static AdvertisingIdInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (iface instanceof AdvertisingIdInterface) {
            return (AdvertisingIdInterface) iface;
        }

        return new AdvertisingIdProxy(binder);
    }
}
