/*
 * Forwards each PayEntranceAppBean the flow emits into the view model's payEntrance, so only the
 * most recent value is kept.
 */
package com.braberio.watermelon.detail.ui.dialog

import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import kotlinx.coroutines.flow.FlowCollector

class PayEntranceCollector(
    private val viewModel: InsufficientBalanceViewModel
) : FlowCollector<PayEntranceAppBean> {

    override suspend fun emit(value: PayEntranceAppBean) {
        viewModel.payEntrance = value
    }
}
