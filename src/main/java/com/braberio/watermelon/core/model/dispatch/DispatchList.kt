/*
 * Holds one page of Dispatch entries with page_count and total_count; all three members are
 * required.
 */
package com.braberio.watermelon.core.model.dispatch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DispatchList(
    @Json(name = "list") val list: List<Dispatch>,
    @Json(name = "page_count") val pageCount: Int,
    @Json(name = "total_count") val totalCount: Int,
)
