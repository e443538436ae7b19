package app.factory;

import app.storage.TokenStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Factory for the token store.
 */
public final class BaseFactory implements Factory<TokenStore> {

    /**
     * Provides the token store.
     * @return the token store
     */
    @Override
    public TokenStore get() {
        return create();
    }

    public static TokenStore create() {
        // Takes no inputs; its token store feeds both MappedFactory and CombinedFactory.
        return Preconditions.checkNotNullFromProvides(TokenManagerProvider.INSTANCE.getTokenManager());
    }
}
