/*
 * Forwards account cancellation, login and cancel-result observation, upgrade checks and remote
 * status to two repositories, returning their flows for the caller to collect. It holds no state
 * and launches no coroutines itself.
 */
package com.braberio.watermelon.main.ui.setting

import androidx.lifecycle.ViewModel
import com.braberio.watermelon.core.data.repository.UserRepository
import com.braberio.watermelon.core.data.repository.control.ControlRepository
import com.braberio.watermelon.core.model.game.AppUpgrade
import kotlinx.coroutines.flow.Flow

class AccountCancelViewModel(
    private val userRepository: UserRepository,
    private val remoteRepository: ControlRepository,
) :
    ViewModel() {

    /**
     * onError goes straight to the repository, which decides when it is called.
     */
    fun cancelAccount(onError: (String) -> Unit): Flow<Boolean> {
        return userRepository.cancelAccount(onError)
    }


    fun observeLoginStatus(): Flow<Boolean> = userRepository.observeLoginStatus()

    fun observeCancelResult(): Flow<Boolean> = userRepository.observeCancelResult()
    fun checkAppUpgrade(version: String): Flow<AppUpgrade> {
        return userRepository.checkAppUpgrade(version)
    }

    fun fetchRemoteStatus(): Flow<Any> {
        return remoteRepository.fetchRemoteStatus()
    }
}
