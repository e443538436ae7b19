/*
 * Hands account deletion to the screen by passing the call straight to
 * UserRepository.deleteAccount, returning its flow and forwarding the error callback unchanged.
 */
package com.braberio.watermelon.main.ui.setting

import androidx.lifecycle.ViewModel
import com.braberio.watermelon.core.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@HiltViewModel
class DeleteUserViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {
    fun deleteAccount(onError: (String?) -> Unit): Flow<Any> = userRepository.deleteAccount(onError)
}
