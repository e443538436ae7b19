/*
 * Backs the queue screen: pay-entrance config is collected into payEntrance, user info fetched
 * with the stored token sets loginStatus, and an event is reported with the token and user id.
 * payEntrance stays null until the flow emits, and quitQueue can clear it again.
 */
package com.braberio.watermelon.main.ui.queue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braberio.watermelon.core.data.repository.UserRepository
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import kotlinx.coroutines.launch
import report.EventReporter
import app.storage.TokenStore
import app.storage.UserManager

class QueueViewModel(
    private val userRepository: UserRepository,
) : ViewModel() {

    private val mutableLoginStatus = MutableLiveData<Boolean>()
    val loginStatus: LiveData<Boolean> = mutableLoginStatus
    var payEntrance: PayEntranceAppBean? = null

    //获取快捷列表快捷入口配置
    fun getFastQueueAdvertisingSpaceState() {
        viewModelScope.launch {
            val flow = userRepository.getPayEntrance(3)
            flow.collect {
                // Each emission overwrites the previous one, so the latest value wins.
                payEntrance = it
            }
        }
    }

    fun refreshUserInfo(refresh: Boolean = false) {
        // A missing stored token becomes an empty string, which skips the request.
        val token = TokenStore.getTokenInfo() ?: ""
        if (token.isNotEmpty()) {
            viewModelScope.launch {
                userRepository.getUserInfo(token, { }).collect {
                    // A refresh call only reloads user info and leaves loginStatus unchanged.
                    if (!refresh)
                     mutableLoginStatus.value = true
                }
            }
        }
    }

    /** Leaving the queue drops the fast-queue pay entrance read for it. */
    fun quitQueue(quit: Boolean) {
        if (quit) payEntrance = null
    }

    fun logQueueEvent() {
        val token = TokenStore.getTokenInfo() ?: ""
        val userId = UserManager.getUserInfo()?.userId ?: ""
        EventReporter.report(
            token = token,
            userId = userId
        )
    }
}
