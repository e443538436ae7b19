package app.mine.viewmodel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class MineFragmentViewModelKeyProvider implements Factory {
    /**
     * The key is Preconditions.checkNotNullFromProvides applied to the view model class name.
     */
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(MineFragmentViewModelName.getViewModelClassName());
    }

    @Override
    public Object get() {
        return getViewModelKey();
    }
}
