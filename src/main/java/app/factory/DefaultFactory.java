package app.factory;

import app.storage.UserManager;
import locator.ServiceLocator;
import provider.ClassNameProvider;

/**
 * Factory for the user manager.
 */
public final class DefaultFactory implements ClassNameProvider {

    /**
     * Provides the user manager.
     * @return the user manager
     */
    public static UserManager create() {
        // Takes no inputs, so it can run before the factories that depend on it.
        return ServiceLocator.locate(UserManagerProvider.instance.getUserManager());
    }
}
