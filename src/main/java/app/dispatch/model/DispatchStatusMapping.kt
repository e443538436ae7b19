/*
 * Extension shortcut that forwards to DispatchQueueStatusMapper.
 */
package app.dispatch.model

import app.dispatch.mapper.DispatchQueueStatusMapper
import com.braberio.watermelon.core.model.dispatch.DispatchQueueInfo

fun DispatchQueueInfo.toQueueStatus(): DispatchQueueStatus {
    // No logic of its own, so its output matches the mapper exactly.
    return DispatchQueueStatusMapper.map(this)
}
