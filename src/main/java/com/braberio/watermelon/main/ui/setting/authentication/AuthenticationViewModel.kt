/*
 * Thin ViewModel that passes SMS login, code sending and identity checks straight to the
 * repositories. It returns their flows for the caller to collect, and failures reach the caller
 * through the onError callbacks. refreshUserInfo is the one method that collects on its own,
 * storing each emitted user info in UserManager.
 */
package com.braberio.watermelon.main.ui.setting.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braberio.watermelon.core.data.repository.AuthRepository
import com.braberio.watermelon.core.data.repository.UserRepository
import com.braberio.watermelon.core.model.BaseResultV1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.storage.TokenStore
import app.storage.UserManager

class AuthenticationViewModel constructor(
    private val userRepository: UserRepository,
    private val loginRepository: AuthRepository,
) : ViewModel() {

    /**
     * Nothing is sent until the returned flow is collected by the caller.
     */
    fun loginWithSms(phone: String, smsCode: String, onError: (String) -> Unit): Flow<Boolean?> {
        return loginRepository.checkAccount(phone, smsCode, onError)
    }

    fun verifyIdentity(name: String, idCard: String, onError: (String) -> Unit): Flow<Any?> {
        return userRepository.verifyIdentity(name, idCard, onError)
    }

    fun sendSmsCode(phone: String, onError: (String) -> Unit): Flow<BaseResultV1<Any?>?> {
        return loginRepository.sendCode(phone, onError)
    }


    fun refreshUserInfo() {
        val token = TokenStore.instance.getTokenInfo()
        // A null or empty token means there is no session, so no request is made.
        if (!token.isNullOrEmpty()) {
            // The collection is tied to viewModelScope and is cancelled when the ViewModel is
            // cleared.
            viewModelScope.launch {
                userRepository.getUserInfo(token) {
                    // errors are ignored here
                }.collect {
                    UserManager.instance.setUserInfo(it)
                }
            }
        }
    }
}
