/*
 * Holds one dispatch result as a mutable set of fields that DispatchStateStore saves and loads.
 * Every field starts empty, zero, false or null, so a fresh instance reads as not enabled with an
 * unknown queue state.
 */
package app.dispatch.model

import com.braberio.watermelon.core.database.entity.PriviLioExtra
import com.braberio.watermelon.core.database.entity.HmcpExtra
import com.braberio.watermelon.core.database.entity.KaoPuCloudExtra
import com.braberio.watermelon.core.model.game.Archives
import platform.PlatformType

/**
 * 调度结果
 * 包含调度到的游戏服务地址、状态、游戏信息
 */
class DispatchState {
    var title = ""
    var subtitle = ""
    var url = ""                // 游戏服务地址
    var footer = ""
    var host = ""               // 游戏服务的host
    var gameId = ""             // 游戏id
    var message = ""            // 调度排队信息
    var queueTip = ""
    var isEnabled = false
    var isNeedsRefresh = false
    /**
     * These counts sit beside queueStatus as separate plain fields, and nothing in this class
     * copies one into the other.
     */
    var waitNum = 0             // 等待人数
    var vipNum = 0              // 会员用户人数
    var fastQueueNum = 0        // 快速能起的游戏人数
    var totalNum = 0
    var archives: Archives? = null      //存档信息 不一定有
    var remark = ""             // 备注
    var waitSecond = 0
    var lastWaitSecond = 0
    var lastUpdateTime = 0L
    var timestamp = 0L          // 调度结果保存的系统时间戳
    var rate = 0f               //倍率
    var queueState = PlatformType.UN_KNOW              // 排队状态

    // 调度服务器
    var dispatchAddress: DispatchAddress? = null

    // 调度队列
    var queueStatus: DispatchQueueStatus? = null

    /**
     * Provider-specific extras, each null until assigned.
     */
    var priviLioExtra: PriviLioExtra? = null
    var hmcpExtra: HmcpExtra? = null
    var kaoPuCloudExtra: KaoPuCloudExtra? = null
}
