package app.di2;

import android.app.Application;

import com.braberio.watermelon.core.database.LePlayDatabase;

import o00o00o.OooOOOO_2;

import o00o00oo.OooOOO0_2;

/**
 * 数据模块
 */
public final class DatabaseModule2 implements OooOOO0_2 {


    /**
     * 获取数据仓库
     */
    public static LePlayDatabase createDatabase(Application application) {
        // This class keeps no reference of its own, so every call goes to DatabaseModule.INSTANCE
        // again and then through OooOOOO_2.OooO0Oo.
        return OooOOOO_2.OooO0Oo(DatabaseModule.INSTANCE.provideDatabase(application));
    }
}
