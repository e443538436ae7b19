/*
 * Holds a list of Archives, a target string and a code. Each has a default, which is used when the
 * JSON lacks that key, and toString renders the instance back to JSON through Moshi.
 */
package com.braberio.watermelon.core.model.game

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
@Keep
data class ArchivesData(
    @Json(name = "list")
    val list: List<Archives>? = null,
    @Json(name = "target")
    val target: String = "hm",
    @Json(name = "code")
    val code: Int = 0
){
    /**
     * A new Moshi instance is built on every call.
     */
    override fun toString(): String {
        return Moshi.Builder().build().adapter(ArchivesData::class.java)
            .toJson(this)
    }
}
