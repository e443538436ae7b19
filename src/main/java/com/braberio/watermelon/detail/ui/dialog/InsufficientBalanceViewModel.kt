/*
 * Fetches pay entrance data: getInsufficientBalance collects the repository flow in
 * viewModelScope, and PayEntranceCollector stores each emission in payEntrance.
 */
package com.braberio.watermelon.detail.ui.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braberio.watermelon.core.data.repository.UserRepository
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import kotlinx.coroutines.launch

class InsufficientBalanceViewModel(
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Null until the flow first emits, and each later emission replaces it.
     */
    var payEntrance: PayEntranceAppBean? = null

    fun getInsufficientBalance() {
        viewModelScope.launch {
            userRepository.payEntranceFlow(65).collect(PayEntranceCollector(this@InsufficientBalanceViewModel))
        }
    }
}
