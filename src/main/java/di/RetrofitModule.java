/*
 * Dagger factory for the WmApiService. get asks its provider for Retrofit and hands it to provide,
 * which calls app.di.NetworkModule.provideLePlayService and fails on null. ApiServiceModule takes
 * its output.
 */
package di;

import api.WmApiService;
import app.di.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for the api service; delegates to app.di.NetworkModule.
 */
public final class RetrofitModule implements Factory<WmApiService> {
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitModule(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public WmApiService get() {
        return provide(retrofitProvider.get());
    }

    public static WmApiService provide(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLePlayService(retrofit));
    }
}
