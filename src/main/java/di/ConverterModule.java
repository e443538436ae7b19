/*
 * Dagger factory for the TraceIdInterceptor with no inputs or state. get calls provide, which
 * takes the interceptor from provideRequestIdInterceptor and fails if that returns null.
 */
package di;

import app.di.NetworkModule;
import com.braberio.watermelon.core.network.interceptor.TraceIdInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the trace id interceptor; delegates to app.di.NetworkModule.
 */
public final class ConverterModule implements Factory<TraceIdInterceptor> {

    @Override
    public TraceIdInterceptor get() {
        return provide();
    }

    public static TraceIdInterceptor provide() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRequestIdInterceptor());
    }
}
