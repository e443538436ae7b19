/*
 * A page of announcements; absent keys default to total 0, page 1, and an empty list.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnouncementListResponse(
    val total: Int = 0,
    val page: Int = 1,
    val list: List<Announcement> = emptyList()
)
