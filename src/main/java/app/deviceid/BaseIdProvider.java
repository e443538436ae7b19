/*
 * Subclasses fix the package name at construction and supply both the binding intent and a
 * converter whose typed service T yields the id as a String.
 */
package app.deviceid;

import android.content.Context;
import android.content.Intent;

import app.core.IdServiceConverters;

/**
 * Device-id provider backed by a vendor's bound id service: the package that hosts it, the intent
 * that binds it and the converter that reads the id from its binder.
 */
public abstract class BaseIdProvider<T> {

    public final String packageName;

    protected BaseIdProvider(String packageName) {
        this.packageName = packageName;
    }

    public abstract Intent createServiceIntent(Context context);

    public abstract IdServiceConverters.BinderAdapter<T, String> createConverter();
}
