/*
 * Copies the core DispatchQueueInfo into the app's DispatchQueueStatus field by field, with no
 * conversion.
 */
package app.dispatch.mapper

import app.dispatch.model.DispatchQueueStatus
import com.braberio.watermelon.core.model.dispatch.DispatchQueueInfo

object DispatchQueueStatusMapper {

    fun map(domain: DispatchQueueInfo): DispatchQueueStatus {
        // Each value keeps its name, and a new field on either class is not carried over until it
        // is listed here.
        return DispatchQueueStatus(
            isUseFastQueueProp = domain.isUseFastQueueProp,
            lastUserWaitSecond = domain.lastUserWaitSecond,
            totalNum = domain.totalNum,
            waitFastQueueNum = domain.waitFastQueueNum,
            waitNum = domain.waitNum,
            waitSecond = domain.waitSecond,
            waitVipNum = domain.waitVipNum
        )
    }
}
