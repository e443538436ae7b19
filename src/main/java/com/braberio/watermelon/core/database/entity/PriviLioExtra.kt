/*
 * Adds two nullable columns to the embedding table. The privilio_ prefix keeps its package name
 * apart from HmcpExtra's package_name column.
 */
package com.braberio.watermelon.core.database.entity

import androidx.room.ColumnInfo

/**
 * Package and start parameter of a PriviLio game, embedded in CurrentConnectConfigEntity.
 */
class PriviLioExtra {
    @ColumnInfo(name = "privilio_package_name")
    var packageName: String? = null

    @ColumnInfo(name = "privilio_param")
    var param: String? = null
}
