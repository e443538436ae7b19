/*
 * Returns the mine view model's fully qualified class name as a key.
 */
package app.mine.viewmodel;

public final class MineFragmentViewModelName {
    public static String getViewModelClassName() {
        return "com.braberio.watermelon.main.ui.mine.viewmodel.MineFragmentViewModel";
    }
}
