/*
 * Dagger factory for the LoggingInterceptor with no inputs or state. get calls provide, which
 * takes the interceptor from provideSummaryInterceptor and fails if that returns null.
 */
package di;

import app.di.NetworkModule;
import com.braberio.watermelon.core.network.interceptor.LoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the logging interceptor; delegates to app.di.NetworkModule.
 */
public final class ConfigModule implements Factory<LoggingInterceptor> {

    @Override
    public LoggingInterceptor get() {
        return provide();
    }

    public static LoggingInterceptor provide() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSummaryInterceptor());
    }
}
