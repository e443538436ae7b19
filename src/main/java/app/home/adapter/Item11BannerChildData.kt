/*
 * Pairs a record with the index of the banner page holding it.
 */
package app.home.adapter

import com.braberio.watermelon.core.model.SpareadRecords

data class Item11BannerChildData(val position: Int,val  data: SpareadRecords)
