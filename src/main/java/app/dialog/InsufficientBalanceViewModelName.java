/*
 * Supplies the fully qualified view model class name used as a key.
 */
package app.dialog;

public final class InsufficientBalanceViewModelName {
    public static String getViewModelClassName() {
        return "com.braberio.watermelon.game.detail.ui.dialog.InsufficientBalanceViewModel";
    }
}
