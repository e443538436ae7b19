package packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

/**
 * Thin wrapper over the stored context's package manager; subclasses can reach the protected
 * context.
 */
public class PackageInfoReader {
    protected final Context context;

    /**
     * Creates a new package information reader.
     *
     * @param context The context whose package manager is used.
     */
    public PackageInfoReader(Context context) {
        this.context = context;
    }

    /**
     * @param packageName Name of the package.
     * @param flags       Flags passed to the package manager.
     * @return Returns {@link ApplicationInfo} object for the supplied package and flag.
     * @throws PackageManager.NameNotFoundException If no such package is installed.
     */
    @ResultIgnorabilityUnspecified
    public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        // Each call queries the package manager anew; nothing is cached. Flags pass through
        // unchanged.
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
