/*
 * Dagger factory for the ApiClient. get asks its provider for the WmApiService on each call and
 * passes it to the static provide. provide asks app.di.NetworkModule for the repository and
 * rejects a null result through checkNotNullFromProvides.
 */
package di;

import api.ApiClient;
import api.WmApiService;
import app.di.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the api client; delegates to app.di.NetworkModule.
 */
public final class ApiServiceModule implements Factory<ApiClient> {
    private final Provider<WmApiService> lePlayServiceProvider;

    public ApiServiceModule(Provider<WmApiService> lePlayServiceProvider) {
        this.lePlayServiceProvider = lePlayServiceProvider;
    }

    @Override
    public ApiClient get() {
        return provide(lePlayServiceProvider.get());
    }

    public static ApiClient provide(WmApiService lePlayService) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLePlayRepository(lePlayService));
    }
}
