/*
 * Dagger factory for the OkHttpClient, which app.di.NetworkModule builds from four interceptors.
 * get asks the trace id, header, token and logging providers, in that order, and passes the
 * results to the static provide. provide returns the client or fails on null. The
 * HeaderInterceptor comes from TokenModule, and the resulting client feeds OkHttpModule.
 */
package di;

import com.braberio.watermelon.core.network.interceptor.HeaderInterceptor;
import com.braberio.watermelon.core.network.interceptor.LoggingInterceptor;
import com.braberio.watermelon.core.network.interceptor.TokenInterceptor;
import com.braberio.watermelon.core.network.interceptor.TraceIdInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Factory for the OkHttp client; delegates to app.di.NetworkModule.
 */
public final class NetworkModule implements Factory<OkHttpClient> {
    private final Provider<TraceIdInterceptor> requestIdInterceptorProvider;
    private final Provider<HeaderInterceptor> headerInterceptorProvider;
    private final Provider<TokenInterceptor> tokenInterceptorProvider;
    /**
     * Supplies the LoggingInterceptor, the type ConfigModule produces, under the name
     * correlatedSummaryInterceptor.
     */
    private final Provider<LoggingInterceptor> correlatedSummaryInterceptorProvider;

    public NetworkModule(Provider<TraceIdInterceptor> requestIdInterceptorProvider, Provider<HeaderInterceptor> headerInterceptorProvider, Provider<TokenInterceptor> tokenInterceptorProvider, Provider<LoggingInterceptor> correlatedSummaryInterceptorProvider) {
        this.requestIdInterceptorProvider = requestIdInterceptorProvider;
        this.headerInterceptorProvider = headerInterceptorProvider;
        this.tokenInterceptorProvider = tokenInterceptorProvider;
        this.correlatedSummaryInterceptorProvider = correlatedSummaryInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        return provide(requestIdInterceptorProvider.get(), headerInterceptorProvider.get(), tokenInterceptorProvider.get(), correlatedSummaryInterceptorProvider.get());
    }

    public static OkHttpClient provide(TraceIdInterceptor requestIdInterceptor, HeaderInterceptor headerInterceptor, TokenInterceptor tokenInterceptor, LoggingInterceptor correlatedSummaryInterceptor) {
        // Written in full because this class is itself named NetworkModule; the short name here
        // would mean this factory.
        return Preconditions.checkNotNullFromProvides(app.di.NetworkModule.INSTANCE.provideOkHttpClient(requestIdInterceptor, headerInterceptor, tokenInterceptor, correlatedSummaryInterceptor));
    }
}
