/*
 * Gives the message screens the repository's inbox, announcement and read-marking flows, and
 * refreshes the stored user profile when a login token exists.
 */
package com.braberio.watermelon.main.ui.activity.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.storage.TokenStore
import app.storage.UserManager
import com.braberio.watermelon.core.data.repository.UserRepository
import com.braberio.watermelon.core.model.config.Announcement
import com.braberio.watermelon.core.model.message.MessageItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class MessageCenterViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /** 玩家收件箱。 */
    fun getMessages(): Flow<List<MessageItem>> = userRepository.getMessages()

    /** 公告列表。 */
    fun getAnnouncements(): Flow<List<Announcement>> = userRepository.getAnnouncements()

    /** 标记已读，返回 Flow<Boolean> 结果。 */
    fun observeReadState(id: Int): Flow<Boolean> = userRepository.markRead(id)

    /** 有登录凭证时刷新账户信息。 */
    fun refreshUserInfo() {
        val token = TokenStore.instance.getTokenInfo()
        // With a null or empty token, no request is made and the stored user info stays as it is.
        if (token.isNullOrEmpty()) return
        // The request runs in viewModelScope, and each user info the flow emits replaces the one
        // held by UserManager.
        viewModelScope.launch {
            userRepository.getUserInfo(token) { }
                .collect { userInfo ->
                    UserManager.instance.setUserInfo(userInfo)
                }
        }
    }
}
