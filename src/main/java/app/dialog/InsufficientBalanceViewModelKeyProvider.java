package app.dialog;

import app.locator.ServiceLocator;
import app.provider.ClassNameProvider;

public final class InsufficientBalanceViewModelKeyProvider implements ClassNameProvider {
    /**
     * The key is ServiceLocator.keyOf applied to the view model class name.
     */
    public static String getViewModelKey() {
        return ServiceLocator.keyOf(InsufficientBalanceViewModelName.getViewModelClassName());
    }
}
