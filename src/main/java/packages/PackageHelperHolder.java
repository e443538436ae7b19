package packages;

import android.content.Context;

/**
 * Holds one lazily created reader per process; later calls return it whatever context they pass.
 */
public class PackageHelperHolder {
    private static final PackageHelperHolder instance = new PackageHelperHolder();

    private PackageInfoReader helper = null;

    /**
     * Returns the shared package information reader, creating it on first use.
     *
     * @param context Service/Activity context.
     * @return Returns instance of helper.
     */
    public static PackageInfoReader getHelper(Context context) {
        return instance.getOrCreateHelper(context);
    }

    /**
     * Returns the package information reader, creating it if none exists yet.
     *
     * @param context Application/Activity/Service context.
     * @return Instance of the package information reader.
     */
    public final synchronized PackageInfoReader getOrCreateHelper(Context context) {
        if (helper == null) {
            // Prefer the application context when one is available.
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;

            // The application context avoids pinning a short-lived Activity or Service for the
            // process lifetime.
            helper = new PackageInfoReader(appContext);
        }

        return helper;
    }
}
