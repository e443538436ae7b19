/*
 * Plain Binder that serves as its own IInterface binder and adds no transaction handling.
 */
package identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class AdvertisingBinder extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
