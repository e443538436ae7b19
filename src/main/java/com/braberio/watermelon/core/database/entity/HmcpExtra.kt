/*
 * Holds one nullable column, package_name, which lands in the table of whichever entity embeds it.
 */
package com.braberio.watermelon.core.database.entity

import androidx.room.ColumnInfo

/**
 * Package of the game started through Hmcp, embedded in CurrentConnectConfigEntity.
 */
class HmcpExtra {
    @ColumnInfo(name = "package_name")
    var packageName: String? = null
}
