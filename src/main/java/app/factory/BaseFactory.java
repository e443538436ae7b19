package app.factory;

import app.storage.TokenStore;
import locator.ServiceLocator;
import provider.ClassNameProvider;

/**
 * Factory for the token store.
 */
public final class BaseFactory implements ClassNameProvider {

    /**
     * Provides the token store.
     * @return the token store
     */
    public static TokenStore create() {
        // Takes no inputs; its token store feeds both MappedFactory and CombinedFactory.
        return ServiceLocator.locate(TokenManagerProvider.instance.getTokenManager());
    }
}
