package feed

import com.braberio.watermelon.core.model.SpareadModule
import com.braberio.watermelon.core.model.SpareadRecords
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * One row of the home feed list (HomeAdapter). A row with [spareadModule] is a section title;
 * otherwise [moduleType] picks the row layout (4, 8, 9, 10, 11, 14 = ad) and the matching
 * field carries its data: one record (4, 9), a record list (10, 11), pay entrances plus records
 * for the banner (8) or a native ad (14).
 */
class HomeFeedItem(
    val spareadModule: SpareadModule? = null,
    val spareadRecord: SpareadRecords? = null,
    val spareadRecordList: List<SpareadRecords>? = null,
    val records: List<SpareadRecords>? = null,
    val payEntranceApps: List<PayEntranceAppBean>? = null,
    val ad: TTNativeExpressAd? = null,
    val moduleType: Int? = null
)
