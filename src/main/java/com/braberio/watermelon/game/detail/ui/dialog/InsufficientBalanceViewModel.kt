package com.braberio.watermelon.game.detail.ui.dialog

import androidx.lifecycle.ViewModel
import com.braberio.watermelon.core.data.repository.UserRepository
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean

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
    }
}
