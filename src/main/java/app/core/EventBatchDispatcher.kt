/*
 * Builds one engine-filled event per input item, copies the item's properties into it, and passes
 * the whole batch to the owner's handler.
 */
package app.core

import com.bytedance.applog.aggregation.OooOO0O_2
import com.bytedance.bdtracker.OooO0o_2
import kotlin.jvm.internal.Lambda

internal class EventBatchDispatcher(val owner: AggregationManager) : Lambda<Unit>(1),
    (List<OooOO0O_2>) -> Unit {
    override fun invoke(p1: List<OooOO0O_2>) {
        val events = ArrayList<BaseEvent>()
        for (item in p1) {
            val event: BaseEvent = OooO0o_2()
            AggregationManager.getEngine(owner).eventFiller.fill(AggregationManager.getEngine(owner).fillContext, event)
            event.properties = item.OooOOO0()
            events.add(event)
        }
        owner.handler.run {
            this.sendMessage(this.obtainMessage(1, events))
        }
        // Queued after the batch message; an empty input still posts an empty list followed by
        // this message.
        owner.handler.sendEmptyMessage(2)
    }
}
