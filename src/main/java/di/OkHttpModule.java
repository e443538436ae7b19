/*
 * Dagger factory for Retrofit. get asks its provider for the OkHttpClient and hands it to the
 * static provide, which calls app.di.NetworkModule.provideRetrofit and fails on a null result. Its
 * Retrofit is what RetrofitModule consumes.
 */
package di;

import app.di.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Factory for Retrofit; delegates to app.di.NetworkModule.
 */
public final class OkHttpModule implements Factory<Retrofit> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    public OkHttpModule(Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        return provide(okHttpClientProvider.get());
    }

    public static Retrofit provide(OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(okHttpClient));
    }
}
