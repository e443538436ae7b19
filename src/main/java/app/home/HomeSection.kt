package app.home

import com.braberio.watermelon.core.model.SpareadModule
import com.braberio.watermelon.core.model.SpareadRecords
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean

/**
 * 首页栏目数据模型
 */
class HomeSection(
    val module: SpareadModule? = null,                 // 对应的模块数据
    val record: SpareadRecords? = null,       // 原始数据引用
    val records: List<SpareadRecords>? = null, // 原始数据引用
    val payEntrances: List<PayEntranceAppBean>? = null, // 原始数据引用
    val moduleType: Int? = null
) {
    /**
     * 检查栏目是否包含对应的模块
     */
    fun hasModule(): Boolean {
        // Only module decides this; a section with record lists but no module still
        // returns false.
        return module != null
    }

    companion object SectionTypes {   // 首页栏目类型判断
        fun isValidModuleType(type: Int): Boolean {
            return when (type) {
                // Only these six type values count as custom; any other value returns false.
                4, 8, 9, 10, 11, 14 -> true
                else -> false
            }
        }
    }
}
