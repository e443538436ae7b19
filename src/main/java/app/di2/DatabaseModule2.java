package app.di2;

import android.app.Application;

import com.braberio.watermelon.core.database.LePlayDatabase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * 数据模块
 */
public final class DatabaseModule2 implements Factory<LePlayDatabase> {
    private final javax.inject.Provider<Application> applicationProvider;

    public DatabaseModule2(javax.inject.Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LePlayDatabase get() {
        return createDatabase(applicationProvider.get());
    }


    /**
     * 获取数据仓库
     */
    public static LePlayDatabase createDatabase(Application application) {
        // This class keeps no reference of its own, so every call goes to DatabaseModule.INSTANCE
        // again and then through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(application));
    }
}
