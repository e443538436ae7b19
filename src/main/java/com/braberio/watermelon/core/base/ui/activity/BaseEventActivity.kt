/*
 * Base activity that subscribes itself to the default EventBus for its lifetime and turns queue,
 * connection and session events, plus the results of one request code, into calls on four
 * overridable hooks. onCreate registers and onDestroy unregisters, so handlers run only between
 * those calls, and each handler returns early unless this activity is on top. Queue events drive
 * the queue dialog through DialogServiceProvider, connect events dismiss loading and then navigate
 * or toast, and session-state events pass a machine code to a per-platform request method once it
 * is checked to be non-empty. Subclasses react by overriding onRoomClosed, onForcedClose,
 * onForcedLogout and onRunOutOfTime, which do nothing here.
 */
package com.braberio.watermelon.core.base.ui.activity

import app.bar.isGuest
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.braberio.watermelon.core.base.ext.isTopActivity
import com.braberio.watermelon.core.common.provider.DialogServiceProvider
import com.braberio.watermelon.core.common.provider.IServerRoomServiceProvider
import com.braberio.watermelon.core.model.game.Archives
import app.event.ConnectFailedEvent
import app.event.ConnectSuccessEvent
import app.event.GameSessionState
import app.event.QueueDialogEvent
import app.event.QueueDialogEventType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import platform.PlatformType
import app.router.ControlRouter
import app.storage.TokenStore
import app.storage.UserManager
import com.hjq.toast.Toaster

/**
 * desc   : 基础事件Activity
 */
abstract class BaseEventActivity<VB : ViewBinding> : BaseDialogActivity<VB>() {
    //region 活动结果事件

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 888 are handled; other request codes reach the superclass
        // alone.
        if (requestCode == 888) {
            when (resultCode) {
                // Results 996 and 1000 take the same path: close the room service, then report
                // onRoomClosed.
                996 -> {
                    IServerRoomServiceProvider.close()
                    onRoomClosed()
                }

                1000 -> {
                    IServerRoomServiceProvider.close()
                    onRoomClosed()
                }

                // Result 993 shows a toast and calls onForcedLogout without closing or logging out
                // of the room service.
                993 -> {
                    ToastUtils.showShort("系统检测您长时间没有操作,已自动下机")
                    onForcedLogout()
                }

                // Result 997 calls onForcedClose before onRoomClosed, so subclasses see the
                // forced-close hook first.
                997 -> {
                    IServerRoomServiceProvider.close()
                    onForcedClose()
                    onRoomClosed()
                }

                // Result 998 logs out of the room service instead of closing it.
                998 -> {
                    IServerRoomServiceProvider.logout()
                    onForcedLogout()
                }

                else -> {
                    // Any other result code, including a cancelled result, reports onRoomClosed
                    // without touching the room service.
                    onRoomClosed()
                }
            }
        }
    }

    //endregion

    //region 生命周期

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with unregister in onDestroy; leaving a registered activity
        // after destruction would keep it receiving events.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    //endregion

    private fun requestHmcpDevice(retryCount: Int, machineCode: String, currentAbi: Boolean, archives: Archives?) {
        // The non-null assertions throw if user or token info is null, so this must only be
        // reached after login.
        val userInfo = UserManager.userInfo!!
        val userId = userInfo.userId
        val tokenInfo = TokenStore.tokenInfo!!
    }

    private fun requestPriviLioDevice(
        retryCount: Int,
        machineCode: String,
        currentAbi: Boolean,
        archives: Archives?
    ) {}

    // Handle Queue Dialog events
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QueueDialogEvent) {
        // Each handler repeats this guard so that only the foreground activity reacts when several
        // instances of this base are registered at once.
        if (!isTopActivity(this)) return
        
        when (event.eventType) {
            QueueDialogEventType.QUEUE_DIALOG_SHOW -> {
                // Handle queue dialog show
                dismissLoading()
                showDispatchQueueDialog(event.dispatchQueueInfo)
            }

            QueueDialogEventType.QUEUE_DIALOG_DATA_UPDATE -> {
                // Update queue dialog data
                DialogServiceProvider.updateQueueData(event.dispatchQueueInfo)
            }

            QueueDialogEventType.QUEUE_DIALOG_DISMISS -> {
                // Dismiss queue dialog
                DialogServiceProvider.dismissQueueDialog()
            }
        }
    }

    // Handle connect success events
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConnectSuccessEvent) {
        if (!isTopActivity(this)) return
        
        // Only KAO_PU navigates on success; for other platforms the event is ignored and any
        // loading indicator stays visible.
        when (event.platformType) {
            PlatformType.KAO_PU_PLAYER_CLOUD_GAME -> {
                dismissLoading()
                ControlRouter.navigateToKaopuyun(this)
            }

            else -> {}
        }
    }

    // Handle connect failed events
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConnectFailedEvent) {
        if (!isTopActivity(this)) return
        
        // Loading is dismissed for every failure reason before the reason is examined.
        dismissLoading()
        // The reason is matched as a plain string; an unrecognised reason dismisses the queue
        // dialog and shows a generic toast.
        when (event.reason) {
            "empty_dc_list" -> {
                Toaster.show("没有找到合适的机房")
            }

            "run_out_of_time" -> {
                onRunOutOfTime()
            }

            "create_session_timeout_logout" -> {
                onRoomClosed()
            }

            else -> {
                DialogServiceProvider.dismissQueueDialog()
                Toaster.show("连接异常")
            }
        }
    }

    // Handle game session state events
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GameSessionState) {
        if (!isTopActivity(this)) return
        
        val platformType = event.platformType
        val connectStatus = event.connectStatus
        val archives = event.archives

        val userInfo = UserManager.userInfo
        // A missing user counts as not a guest.
        val isGuest = userInfo?.isGuest() ?: false

        // The local helper captures isGuest and passes it as the Boolean argument of block; an
        // empty machine code dismisses the queue dialog, shows a toast and skips block.
        fun runWithGameId(retryCount: Int, machineCode: String, archives: Archives?, block: (Int, String, Boolean, Archives?) -> Unit) {
            if (machineCode.isEmpty()) {
                DialogServiceProvider.dismissQueueDialog()
                Toaster.show("游戏ID没有设置")
                return
            }
            block(retryCount, machineCode, isGuest, archives)
        }

        when (platformType) {
            PlatformType.HAI_MA_PLAYER_CLOUD_GAME -> {
                // HAI_MA requests a device only when connectStatus is 1 and takes the machine code
                // from lastMessage.
                if (connectStatus == 1) {
                    runWithGameId(event.retryCount, event.lastMessage, archives, ::requestHmcpDevice)
                }
            }

            PlatformType.AN_TONG_PLAYER_CLOUD_GAME -> {
                // AN_TONG has no status check and takes the machine code from errorMessage.
                runWithGameId(event.retryCount, event.errorMessage, archives, ::requestPriviLioDevice)
            }

            else -> {}
        }

    }

    //region 事件回调

    /**
     * 房间被关闭
     */
    open fun onRoomClosed() {}

    /**
     * 强制关闭
     */
    open fun onForcedClose() {}

    /**
     * 强制登出
     */
    open fun onForcedLogout() {}

    /**
     * 时间结束
     */
    open fun onRunOutOfTime() {}

    //endregion

}
