/*
 * Drives the home screen's startup state: creating it requests app info, loads the signed-in
 * user's data when a token is stored, and loads one announcement for the marquee. Each user record
 * received updates the unread badge and starts a dialog sequence. That sequence publishes action
 * strings through dialogActions: "app_update" for each upgrade result, then "first_authentication"
 * if it applies, then "action_finish". Dismissed announcement ids are kept in MMKV under one key,
 * which both loading and dismissing read.
 */
package com.braberio.watermelon.main.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.braberio.watermelon.core.data.repository.GameRepository
import com.braberio.watermelon.core.data.repository.UserRepository
import com.braberio.watermelon.core.model.config.BroadcastInfo
import com.braberio.watermelon.core.model.game.AppUpgrade
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import com.tencent.mmkv.MMKV
import dialog.DialogHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.orhanobut.logger.Logger
import app.storage.AppUpgradeHolder
import app.storage.TokenStore
import app.storage.UserManager
import com.hjq.toast.Toaster

class HomeViewModel(
    private val homeRepository: GameRepository,
    private val userRepository: UserRepository
): ViewModel() {
    /**
     * Set by each upgrade result in the dialog sequence and by setAppUpgrade; null until then.
     */
    private var appUpgrade: AppUpgrade? = null
    private val payEntranceData: MutableLiveData<PayEntranceAppBean> = MutableLiveData()
    /**
     * StateFlow drops a value equal to the current one, so a late collector sees only the latest
     * action string.
     */
    private val dialogActionsState = MutableStateFlow("")

    // ============================== 变量区域 ==============================
    val dialogActions: StateFlow<String> = dialogActionsState
    /**
     * Kept at zero or above by loadUserInfo, and set to zero when no token is stored.
     */
    private val unreadCount = MutableLiveData(0)

    // ============================== 跑马灯广告状态 ==============================
    private val broadcast = MutableLiveData<BroadcastInfo?>()

    /**
     * Both calls only launch coroutines, so neither waits for the other.
     */
    init {
        loadUserInfo()
        loadBroadcast()
    }

    // ============================== 已关闭的跑马灯ID ==============================
    private fun loadDismissedIds(): Set<String> {
        val kv = MMKV.defaultMMKV()
        // A missing key yields the empty set, so no announcement counts as dismissed.
        return kv.decodeStringSet("dismissed_broadcast_ids", emptySet()) ?: emptySet()
    }

    // ============================== 触发弹窗动作 ==============================
    private fun triggerHomeDialog() {
        viewModelScope.launch {
            // Collection completes before the authentication check, so any "app_update" comes
            // before "first_authentication".
            fetchAppUpgrade().collect {
                appUpgrade = it
                AppUpgradeHolder.upgrade = it
                dialogActionsState.emit("app_update")
            }
            // Runs once the upgrade flow completes, whether it emitted or not.
            runCatching { Logger.i("无需版本更新") }

            val userInfo = UserManager.getUserInfo()
            userInfo?.let {
                val dateTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))

                val savedDate = MMKV.defaultMMKV().decodeString("auth_dialog_show")

                // The check is per calendar day: a saved date equal to today's "yyyy-MM-dd" string
                // skips the prompt.
                if (dateTime!=savedDate) {
                    if(userInfo.idCard.isNullOrEmpty()) {
                        dialogActionsState.emit("first_authentication")
                    }
                }
            }
            // Emitted last on every run, even when no dialog was requested, so the screen can tell
            // the sequence ended.
            dialogActionsState.emit("action_finish")
        }
    }

    private fun loadUserInfo() {
        // @日志 用户信息
        Logger.d("HomeViewModel:getAppInfo")
        viewModelScope.launch {
            // Emitted values are discarded; only the error callback has an effect, showing a
            // toast.
            userRepository.appInfo { errorMsg -> Toaster.show(errorMsg) }
                .collect { }
        }

        // 获取用户数据
        val tokenInfo = TokenStore.getTokenInfo()
        if(!tokenInfo.isNullOrEmpty()) {
            viewModelScope.launch {
                // triggerHomeDialog runs again for every user record this flow emits.
                userRepository.getUserInfo(tokenInfo) { }
                    .collect { userInfo ->
                        UserManager.setUserInfo(userInfo)
                        val unreadCount2 = userInfo.unreadCount
                        // Negative counts become zero: -3 shows 0, while 5 shows 5.
                        unreadCount.value = if(unreadCount2>0) unreadCount2 else 0
                        triggerHomeDialog()
                    }
            }
        }else{
            unreadCount.value = 0
        }
    }

    // ============================== 通告 ==============================
    private fun loadBroadcast() {
        viewModelScope.launch {
            userRepository.announcement()
                .collect { list ->
                    // 取第一条数据作为跑马灯
                    val item = list.firstOrNull()
                    if (item != null) {
                        val info = BroadcastInfo(
                            id = item.id.toString(),
                            content = item.content
                        )
                        // Ids are compared as strings, so an item with id 42 is skipped once "42"
                        // is stored; a skipped item leaves the previous value in place.
                        if (info.id !in loadDismissedIds()) {
                            broadcast.value = info
                        }
                    }
                }
        }
    }

    // ============================== 获取版本升级信息 ==============================
    fun fetchAppUpgrade(): Flow<AppUpgrade> {
        val versionName = AppUtils.getAppVersionName()
        return userRepository.checkAppUpgrade(versionName)
    }

    // ============================== 关闭公告 ==============================
    fun dismissBroadcast(broadcastId: String) {
        // Adding an id already present changes nothing, so dismissing twice stores the same set.
        val dismissedIds = loadDismissedIds().toMutableSet()
        dismissedIds.add(broadcastId)
        val kv = MMKV.defaultMMKV()
        kv.encode("dismissed_broadcast_ids", dismissedIds)
        // Clears the marquee at once; later loads skip this id.
        broadcast.value = null
    }

    fun getBroadcast(): LiveData<BroadcastInfo?> = broadcast
    fun getAppUpgrade(): AppUpgrade? = appUpgrade
    fun setAppUpgrade(value: AppUpgrade?) { appUpgrade = value }
    fun getUnreadCount(): LiveData<Int> = unreadCount

    fun shouldShowPrivacyDialog(): Boolean {
        val privacyAccepted = MMKV.defaultMMKV().decodeBool("privacy_status")
        val isNewSession = DialogHistory.hasShown(2, "NewSessionDialog")
        // True only when privacy_status reads false and DialogHistory reports the dialog as not
        // shown.
        return !privacyAccepted && !isNewSession
    }

    companion object
}
