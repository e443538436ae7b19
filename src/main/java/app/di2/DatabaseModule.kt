/*
 * Builds the Room database, then hands out its playDao as the DispatchStateStore, so
 * provideDatabase must run first.
 */
package app.di2

import android.app.Application
import androidx.room.Room
import app.connect.dao.DispatchStateStore
import com.braberio.watermelon.core.database.LePlayDatabase

/**
 * Database 数据库
 */
object DatabaseModule {

    // 提供数据库实例
    fun provideDatabase(application: Application): LePlayDatabase {
        // Main-thread queries are allowed, and a schema change with no migration wipes and
        // recreates the tables, losing any stored dispatch state.
        return Room.databaseBuilder(application, LePlayDatabase::class.java, "LePlay.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }

    // 提供存储调度状态
    fun provideDispatchStore(appDatabase: LePlayDatabase): DispatchStateStore {
        return appDatabase.playDao
    }
}
