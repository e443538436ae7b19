/*
 * Returns a configuration's primary locale, the first entry in its locale list.
 */
package com.media.atkit.obf;

import android.content.res.Configuration;

import java.util.Locale;

public abstract class LocaleCompat {
    public static Locale getLocale(Configuration configuration) {
        return configuration.getLocales().get(0);
    }
}
