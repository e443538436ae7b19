/*
 * Adds two nullable columns, kao_pu_session and kao_pu_token, to the table of the entity that
 * embeds it.
 */
package com.braberio.watermelon.core.database.entity

import androidx.room.ColumnInfo

/**
 * Session of a KaoPu cloud game, embedded in CurrentConnectConfigEntity.
 */
class KaoPuCloudExtra {
    @ColumnInfo(name = "kao_pu_session")
    var kaoPuSession: String? = null

    @ColumnInfo(name = "kao_pu_token")
    var kaoPuToken: String? = null
}
