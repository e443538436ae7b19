package identifier;

import android.os.Binder;
import android.os.IInterface;

/**
 * Plain Binder type that advertising-ID stubs extend.
 */
public class AdvertisingBinder extends Binder implements IInterface {
}
