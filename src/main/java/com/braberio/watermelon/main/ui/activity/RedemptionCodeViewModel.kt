/*
 * Passes the code and the error callback unchanged to UserRepository.redeemCode and returns that
 * call's Flow. It holds no state of its own.
 */
package com.braberio.watermelon.main.ui.activity

import androidx.lifecycle.ViewModel
import com.braberio.watermelon.core.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * 兑换码页面 ViewModel
 * 提交兑换码由 ViewModel 调用仓库并返回 Flow
 */
@HiltViewModel
class RedemptionCodeViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    fun submitRedemptionCode(
        redemptionCode: String,
        onError: (String) -> Unit
    ): Flow<String> = userRepository.redeemCode(
        redemptionCode = redemptionCode,
        onError = onError
    )
}
