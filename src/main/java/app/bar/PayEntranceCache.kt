/*
 * Holds a cached pay-entrance bean and a refresh flag; clear drops the bean and marks that a
 * refresh is needed.
 */
package app.bar

import com.braberio.watermelon.core.model.pay.PayEntranceAppBean

object PayEntranceCache {
    private var payEntrance: PayEntranceAppBean? = null

    private var needRefresh = true

    fun clear() {
        needRefresh = true
        payEntrance = null
    }
}
