/*
 * Chooses each home row's view type: sections with a module map to a fixed marker type, others to
 * their moduleType when it is valid, and anything else to 13.
 */
package app.home.adapter

import app.home.HomeSection
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * 动态跨度计算器
 */
class HomeSpanSizeLookup : BaseMultiItemAdapter.OnItemViewTypeListener<HomeSection> {
    override fun onItemViewType(position: Int, dataList: List<HomeSection>): Int {
        // A negative position falls back to 13 before the list is touched.
        if (position < 0) return 13

        val item = dataList[position] as HomeSection
        if (item.hasModule()) {
            return -999999
        }

        // 获取模块类型，默认13
        val moduleType = item.moduleType ?: 13

        // 检查是否是有效类型
        if (HomeSection.isValidModuleType(moduleType)) {
            return moduleType
        }
        return 13
    }
}
