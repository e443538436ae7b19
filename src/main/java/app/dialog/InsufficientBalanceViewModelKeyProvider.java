package app.dialog;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class InsufficientBalanceViewModelKeyProvider implements Factory<String> {
    @Override
    public String get() {
        return getViewModelKey();
    }

    /**
     * The key is Preconditions.checkNotNullFromProvides applied to the view model class name.
     */
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(InsufficientBalanceViewModelName.getViewModelClassName());
    }
}
