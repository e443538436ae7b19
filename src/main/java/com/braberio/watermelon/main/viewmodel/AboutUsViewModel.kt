/*
 * Exposes the app's contact details from UserRepository for the about screen. It uses the stored
 * token, or an empty string when none is stored.
 */
package com.braberio.watermelon.main.viewmodel

import androidx.lifecycle.ViewModel
import app.storage.TokenStore
import com.braberio.watermelon.core.data.repository.UserRepository
import com.braberio.watermelon.core.model.user.ContactResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import javax.inject.Inject

@HiltViewModel
class AboutUsViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /** The app's contact details (company, QQ group, WeChat, phone, record number); a null answer emits nothing. */
    fun checkService(onError: (String) -> Unit): Flow<ContactResponse> =
        userRepository.getAppService(TokenStore.getTokenInfo() ?: "", onError).filterNotNull()

    /**
     * Makes the same repository call with the same null filtering as checkService; onError is
     * handed to the repository unchanged.
     */
    fun observeContacts(onError: (String) -> Unit): Flow<ContactResponse> =
        userRepository.getAppService(TokenStore.getTokenInfo() ?: "", onError).filterNotNull()
}
