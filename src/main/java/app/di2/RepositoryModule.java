package app.di2;

import app.connect.dao.DispatchStateStore;

import com.braberio.watermelon.core.database.LePlayDatabase;

import o00o00o.OooOOOO_2;

import o00o00oo.OooOOO0_2;

/**
 * 仓库模块
 */
public final class RepositoryModule implements OooOOO0_2 {

    /**
     * 分发状态存储仓库
     */
    public static DispatchStateStore createRepository(LePlayDatabase database) {
        // The database argument is passed on unchanged to provideDispatchStore, and this class
        // keeps no state between calls.
        return OooOOOO_2.OooO0Oo(DatabaseModule.INSTANCE.provideDispatchStore(database));
    }
}
