/*
 * Holds one product record read from JSON with snake_case keys. It also decodes the
 * sharkVersionInfo field, which is a string holding JSON text of its own, into VersionInfoBean
 * items through a separate Moshi instance.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class ProductByGameId(
    val id: Int,
    @Json(name = "product_name") val productName: String,
    @Json(name = "first_type") val firstType: Int,
    // id
    @Json(name = "shark_game_id") val sharkGameId: Int,
    // 产品分类
    @Json(name = "shark_product_kind") val sharkProductKind: String,
    // 产品说明
    @Json(name = "shark_product_desc") val sharkProductDesc: String,
    @Json(name = "shark_cdk_version_info") val sharkCdkVersionInfo: String,
    // 内嵌数据 可以直接转成VersionList
    @Json(name = "shark_version_info") val sharkVersionInfo: String,
) {
    /**
     * Empty text returns an empty list without parsing. A top-level JSON null or a null
     * versionList also yields an empty list, while malformed text throws from fromJson. Each call
     * builds a new Moshi and a new adapter.
     */
    fun getSharkVersionInfo_2(): List<VersionInfoBean> {
        if (sharkVersionInfo.isEmpty()){
            return listOf()
        }
        val moshi: Moshi =
            Moshi.Builder().build()
        val jsonAdapter: JsonAdapter<VersionList> =
            moshi.adapter(VersionList::class.java)

        val versionList = jsonAdapter.fromJson(sharkVersionInfo)
        return versionList?.versionList ?: listOf()
    }
}
