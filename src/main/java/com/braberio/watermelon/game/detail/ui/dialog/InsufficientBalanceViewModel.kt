package com.braberio.watermelon.game.detail.ui.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braberio.watermelon.core.data.repository.UserRepository
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import kotlinx.coroutines.launch

// 余额不足对话框 ViewModel
class InsufficientBalanceViewModel(private val userRepository: UserRepository) : ViewModel() {

    /**
     * getPayEntrance may return null, and callers must handle that.
     */
    private var payEntrance: PayEntranceAppBean? = null
    fun getPayEntrance(): PayEntranceAppBean? {
        return payEntrance
    }

    fun refresh() {
        // Loads the pay entrance for position 65 (the same one detail.ui.dialog's view model asks for).
        viewModelScope.launch {
            userRepository.payEntranceFlow(65).collect { payEntrance = it }
        }
    }
}
