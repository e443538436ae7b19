/*
 * Holds one process-wide Resources object that the static getString and getQuantityString read
 * from. It is built either from the app's own resources or from an extra asset path loaded through
 * reflection. init must run on the instance from getInstance before lookups return text; until an
 * instance exists, both static getters return an empty string. If resources is null while a
 * context is kept, each internal lookup rebuilds it from the saved context and path and then
 * retries.
 */
package com.media.atkit.business;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

public class ResourceManager {
    public final static String TAG = "ResourceManager";
    private static ResourceManager instance;

    private Context context;
    private Resources resources;
    private String assetPath;

    private ResourceManager() {
    }

    /**
     * Saves the application context and the path so later lookups can rebuild from them. An empty
     * or null path selects the given context's own resources; otherwise a new Resources is built
     * over the extra asset path using the app's display metrics and configuration.
     */
    private Resources initResources(Context context, String resFile) {
        if (null == context) {
            LogUtils.d("context can not be null!,return");
            return null;
        }
        this.context = context.getApplicationContext();
        assetPath = resFile;
        if (TextUtils.isEmpty(assetPath)) {
            resources = context.getResources();
        } else {
            AssetManager am = createAssetManager(assetPath);
            resources = new Resources(am, this.context.getResources().getDisplayMetrics(),
                    this.context.getResources().getConfiguration());
        }
        return resources;
    }

    /**
     * Checks the singleton's resources, so a second init call is ignored once any Resources has
     * been built, even if it passes a different path.
     */
    private boolean isInitialized() {
        return (null != instance) && (null != instance.resources);
    }

    public void init(Context context, String resFile) {
        if (null == context) {
            LogUtils.e("init context can't be null,return");
            return;
        }
        if (!isInitialized()) {
            resources = initResources(context, resFile);
        }
    }

    /**
     * Adds the path through the hidden addAssetPath method by reflection. A failure in that inner
     * call is only logged and leaves a manager without the path; a failure while constructing the
     * manager returns null.
     */
    private AssetManager createAssetManager(String assetPath) {
        AssetManager assetManager = null;
        try {
            assetManager = AssetManager.class.newInstance();
            try {
                AssetManager.class.getDeclaredMethod("addAssetPath", String.class).invoke(assetManager, assetPath);
            } catch (Exception e) {
                LogUtils.e("createAssetManager Exception", e);
            }
        } catch (Exception e) {
            LogUtils.e("createAssetManager Exception", e);
        }
        return assetManager;
    }

    public static ResourceManager getInstance() {
        if (null == instance) {
            instance = new ResourceManager();
        }
        return instance;
    }

    public static String getQuantityString(int resid, int quantity, Object... formatArgs) {
        return (null != instance) ? instance.getQuantityStringInternal(resid, quantity, formatArgs) : "";
    }

    public static String getString(int resid) {
        return (null != instance) ? instance.getStringInternal(resid) : "";
    }

    private String getQuantityStringInternal(int resid, int quantity, Object... formatArgs) {
        if (null != resources) {
            return resources.getQuantityString(resid, quantity, formatArgs);
        } else if (null != context) {
            initResources(context, assetPath);
            return getQuantityStringInternal(resid, quantity, formatArgs);
        } else {
            return "";
        }
    }

    /**
     * Same fallback as the quantity variant: with no context saved, it returns an empty string
     * instead of rebuilding.
     */
    private String getStringInternal(int resid) {

        if (null != resources) {
            return resources.getString(resid);
        } else if (null != context) {
            initResources(context, assetPath);
            return getStringInternal(resid);
        } else {
            return "";
        }

    }


}
