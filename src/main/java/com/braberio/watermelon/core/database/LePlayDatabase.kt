package com.braberio.watermelon.core.database

import androidx.room.RoomDatabase

import app.connect.dao.DispatchStateStore

/**
 * Room generates the concrete subclass. playDao is the only DAO declared here.
 */
abstract class LePlayDatabase : RoomDatabase() {
    /**
     * A Data Access Object, also known as a DAO is an abstract interface that helps in mapping
     * SQL queries to a function. [Room] use DAOs to create a clean API for your database.
     */
    abstract val playDao: DispatchStateStore
}
