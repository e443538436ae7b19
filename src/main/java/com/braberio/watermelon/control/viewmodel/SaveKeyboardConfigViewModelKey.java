/*
 * Supplies one fixed, fully qualified class name string through getClassName.
 */
package com.braberio.watermelon.control.viewmodel;

public final class SaveKeyboardConfigViewModelKey {

    public static String getClassName() {
        return "com.braberio.watermelon.control.viewmodel.SaveKeyboardConfigViewModel";
    }
}
