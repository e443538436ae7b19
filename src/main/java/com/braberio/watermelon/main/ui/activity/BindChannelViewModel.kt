/*
 * Thin view model that passes the code and error callback to UserRepository.bindChannel and
 * returns its message flow unchanged.
 */
package com.braberio.watermelon.main.ui.activity

import androidx.lifecycle.ViewModel
import com.braberio.watermelon.core.data.repository.UserRepository
import kotlinx.coroutines.flow.Flow

class BindChannelViewModel(
    private val userRepository: UserRepository,
) : ViewModel() {

    fun bindChannel(
        code: String,
        onError: (String) -> Unit,
    ): Flow<String> = userRepository.bindChannel(code, onError)
}
