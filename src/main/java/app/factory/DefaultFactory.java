package app.factory;

import app.storage.UserManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Factory for the user manager.
 */
public final class DefaultFactory implements Factory<UserManager> {

    /**
     * Provides the user manager.
     * @return the user manager
     */
    @Override
    public UserManager get() {
        return create();
    }

    public static UserManager create() {
        // Takes no inputs, so it can run before the factories that depend on it.
        return Preconditions.checkNotNullFromProvides(UserManagerProvider.INSTANCE.getUserManager());
    }
}
