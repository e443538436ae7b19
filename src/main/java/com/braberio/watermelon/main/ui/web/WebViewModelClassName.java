/*
 * Returns the fully qualified name of WebViewModel as text.
 */
package com.braberio.watermelon.main.ui.web;

public final class WebViewModelClassName {
    public static String getClassName() {
        return "com.braberio.watermelon.main.ui.web.WebViewModel";
    }
}
