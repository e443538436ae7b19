/*
 * Writes and reads booleans as ints: true is stored as 1 and false as 0, and any nonzero int reads
 * back as true.
 */
package identifier;

import android.os.Parcel;

public final class ParcelUtils {

    private static final ClassLoader CLASS_LOADER = ParcelUtils.class.getClassLoader();

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    private ParcelUtils() {}
}
