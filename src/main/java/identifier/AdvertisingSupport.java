/*
 * Holds a volatile implementation set to a DefaultAdvertisingImpl when the class loads; initialize
 * and reportStatus do nothing.
 */
package identifier;

import android.annotation.TargetApi;

public final class AdvertisingSupport {
    private static volatile AdvertisingImplementation implementation;

    static {
        implementation = new DefaultAdvertisingImpl();
    }

    @TargetApi(28)
    public static void initialize() {}

    public static void reportStatus(int status) {}
}
