/*
 * Calls of the advertising ID service: fetch the ID string and set the opt-out flag.
 */
package identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {
    boolean setOptOut(boolean value) throws RemoteException;
    String getAdvertisingId() throws RemoteException;
}
