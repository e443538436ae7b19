/*
 * Dagger factory for the HeaderInterceptor. get asks its provider for the TokenStore and hands it
 * to the static provide, which calls app.di.NetworkModule.provideHeaderInterceptor and fails on
 * null. The result is one of the four interceptors the OkHttpClient factory takes.
 */
package di;

import app.di.NetworkModule;
import app.storage.TokenStore;
import com.braberio.watermelon.core.network.interceptor.HeaderInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the header interceptor; delegates to app.di.NetworkModule.
 */
public final class TokenModule implements Factory<HeaderInterceptor> {
    private final Provider<TokenStore> tokenManagerProvider;

    public TokenModule(Provider<TokenStore> tokenManagerProvider) {
        this.tokenManagerProvider = tokenManagerProvider;
    }

    @Override
    public HeaderInterceptor get() {
        return provide(tokenManagerProvider.get());
    }

    public static HeaderInterceptor provide(TokenStore tokenManager) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHeaderInterceptor(tokenManager));
    }
}
