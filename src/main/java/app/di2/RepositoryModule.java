/*
 * Supplies a DispatchStateStore: get takes a LePlayDatabase from the injected provider and passes
 * it to createRepository. createRepository obtains the store from DatabaseModule.INSTANCE and
 * rejects a null result through checkNotNullFromProvides.
 */
package app.di2;

import app.connect.dao.DispatchStateStore;

import com.braberio.watermelon.core.database.LePlayDatabase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * 仓库模块
 */
public final class RepositoryModule implements Factory<DispatchStateStore> {
    private final javax.inject.Provider<LePlayDatabase> databaseProvider;

    public RepositoryModule(javax.inject.Provider<LePlayDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public DispatchStateStore get() {
        // Nothing is kept between calls, so every get asks the provider for the database again
        // before building the result.
        return createRepository(databaseProvider.get());
    }

    /**
     * 分发状态存储仓库
     */
    public static DispatchStateStore createRepository(LePlayDatabase database) {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDispatchStore(database));
    }
}
