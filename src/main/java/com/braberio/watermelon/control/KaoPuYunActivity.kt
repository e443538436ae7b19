/*
 * Hosts a streamed game session and routes its inputs, stats and stop events. onViewReady adds
 * KaoPuYunFragment, starts the session and game info loading through KaoPuYunActivityViewModel,
 * observes the game and stop-state LiveData, then builds the GameOverlayView. onBindingReady then
 * sends the key layout of the loaded game and shows the keyboard and gamepad. Input events go to
 * the fragment and remote stats go to the overlay. A stop state is mapped from the view model's
 * event string to an activity result and finish, or to a reconnect dialog.
 */
package com.braberio.watermelon.control

import com.braberio.watermelon.core.base.ui.activity.BaseControlActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.size.ViewSizeResolver
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.braberio.watermelon.channel.ChannelManager
import com.braberio.watermelon.control.databinding.ActivityKaopuyunBinding
import com.braberio.watermelon.control.ui.dialog.ReconnectTipsHorizontalDialog
import com.braberio.watermelon.control.ui.fragment.KaoPuYunFragment
import com.braberio.watermelon.control.ui.fragment.OffMachineSettlementFragment
import com.braberio.watermelon.control.ui.fragment.OperationSettingsFragment
import com.braberio.watermelon.control.utils.GameOverlayView
import com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel
import com.lxj.xpopup.core.BasePopupView
import dagger.hilt.android.AndroidEntryPoint
import event.EventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.orhanobut.logger.Logger
import me.jessyan.autosize.AutoSizeCompat
import navigation.CustomerServiceNavigator
import org.json.JSONException

@Route(path = "/control/kaopuyun")
@AndroidEntryPoint
class KaoPuYunActivity : BaseControlActivity<ActivityKaopuyunBinding>() {

    /**
     * Assigned in onViewReady, so onInputEvent must not run before it or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var kaoPuYunFragment: KaoPuYunFragment
    private val viewModel: KaoPuYunActivityViewModel by viewModels()
    /**
     * Stays null until setupGameOverlay runs, and every use goes through ?. so calls made before
     * that do nothing.
     */
    private var gameOverlayView: GameOverlayView? = null
    private var reconnectDialog: BasePopupView? = null

    override fun onBindingReady() {
        setLoadingVisible(true)
        viewBinding.imageViewGameBg.isVisible = false
        // This reads viewModel.game.value at this moment, so if the game info has not arrived yet
        // no key layout is sent.
        sendGameKeyInfo()

        gameOverlayView?.setFullKeyboardVisible(true)
        gameOverlayView?.setGamePadVisible(true)

        notifyGameReady()
    }



    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // 初始化 Fragment
        kaoPuYunFragment = KaoPuYunFragment.newInstance()
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(R.id.fragment_container_view, kaoPuYunFragment)
        }

        // The session is started before the observers are registered; LiveData still delivers the
        // latest value once this activity's lifecycle reaches the started state.
        viewModel.startGameSession()
        viewModel.loadGameInfo()

        viewModel.game.observe(this) { game ->
            viewBinding.imageViewGameBg.load(game.imageUrl) {
                size(ViewSizeResolver(viewBinding.imageViewGameBg))
                placeholder(R.drawable.webrtc_loading)
            }
        }

        viewModel.stopGameStateLiveData.observe(this) {
            onStopGameState(it)
        }

        // Built last so the overlay's listener callbacks can rely on viewModel and viewBinding.
        setupGameOverlay()
    }

    @Throws(JSONException::class)
    override fun onInputEvent(inputEvent: String, inputValue: String) {
        kaoPuYunFragment.onInputEvent(inputEvent, inputValue)
    }

    override fun setRemoteInfo(fps: String, rtt: String, bytesReceivedOnLine: Long) {
        // Launched on Dispatchers.Main so the overlay's view updates run on the main thread
        // whatever thread reports the stats.
        lifecycleScope.launch(Dispatchers.Main) {
            // Strings that are not plain integers fall back to 0; for example "60.5" gives
            // toIntOrNull() null, so the overlay shows 0 fps.
            gameOverlayView?.updateFps(fps.toIntOrNull() ?: 0, bytesReceivedOnLine)
            gameOverlayView?.updateRtt(rtt.toIntOrNull() ?: 0)
        }
    }

    override fun onGameStopped() {
        // do nothing
    }

    @SuppressLint("NewApi")
    private fun setupGameOverlay() {
        gameOverlayView = GameOverlayView(
            context = this,
            rootView = viewBinding.content,
            listener = object : GameOverlayView.Listener {
                override fun onMenuOpened() {
                }

                override fun onMenuClosed() {
                }

                override fun onRefresh(context: Context) {
                    // The refresh action reconnects through the same view model call as the
                    // reconnect dialog.
                    viewModel.reconnect()
                }

                override fun onShowSettings() {
                    viewBinding.imageViewGameBg.isVisible = false
                    OperationSettingsFragment.newInstance().show(
                        supportFragmentManager, OperationSettingsFragment::class.java.simpleName
                    )
                }

                override fun onFullKeyboard() {
                    viewModel.postSettingEvent(EventType.EVENT_SHOW_INPUT_FULL_KEYBOARD)
                }

                override fun onGetOff() {
                    val dialog = OffMachineSettlementFragment.newInstance().apply {
                        setDialogListener(object : OffMachineSettlementFragment.DialogListener {
                            override fun onConfirm() {
                                // After posting the stop event, the stop handling runs at once
                                // instead of waiting for stopGameStateLiveData; the outcome still
                                // depends on the current value of eventLiveData.
                                viewModel.postStopGameEvent("stop_game_get_off")
                                onStopGameState(true)
                            }
                        })
                    }
                    dialog.show(supportFragmentManager, OffMachineSettlementFragment.tag)
                }
            })
        gameOverlayView?.show()
    }

    /**
     * Density is adapted only when called on the main thread, against a design width of 667 or 360
     * depending on ScreenUtils.isLandscape(); other threads get the resources unchanged.
     */
    override fun getResources(): Resources {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensity(
                super.getResources(),
                if (ScreenUtils.isLandscape()) 667.0f else 360.0f,
                true
            )
        }
        return super.getResources()
    }

    private fun showReconnectDialog(msg: String, retry: Boolean) {
        // The field holds only the most recent dialog, and nothing here dismisses an earlier one.
        reconnectDialog = ReconnectTipsHorizontalDialog.newInstance(
            this,
            msg,
            retry,
            object : ReconnectTipsHorizontalDialog.ReconnectListener {
                override fun onExit() {
                    // Exit and cancel both finish the activity, but with different result codes so
                    // the caller can tell them apart.
                    setResult(997)
                    finish()
                }

                override fun onReconnect() {
                    viewModel.reconnect()
                }

                override fun cancel() {
                    setResult(996)
                    finish()
                }
            })
        reconnectDialog?.show()
    }

    private fun sendGameKeyInfo() {
        viewModel.game.value?.let { game ->
            val gameId = game.gameId
            // A missing keyboard or handle id is sent as 0.
            val keyBoardId = game.keyBoardId ?: 0
            val handleId = game.handleId ?: 0
            val keyKind = game.keyKind
            Logger.d("gameId: $gameId keyBoardId: $keyBoardId handleId: $handleId keyKind: $keyKind")
            // keyKind 0 sends the keyboard id and 1 sends the handle id; for example keyKind 1
            // with handleId 12 calls sendKey(12, 1). Any other value, null included, sends
            // nothing.
            when (keyKind) {
                0 -> viewModel.sendKey(keyBoardId, keyKind)
                1 -> viewModel.sendKey(handleId, keyKind)
            }
        }
    }

    private fun onStopGameState(isStop: Boolean) {
        // A false value is ignored, so only an actual stop triggers finishing or a dialog.
        if (isStop) {
            // A null event becomes "", which matches no branch and leaves the activity open.
            val stopEvent = viewModel.eventLiveData.value ?: ""
            when (stopEvent) {
                "stop_game_get_off" -> {
                    setResult(998)
                    finish()
                }

                "event_pay" -> {
                    // The customer service page for the current channel opens before the activity
                    // finishes with the same result as a successful hangup.
                    CustomerServiceNavigator.navigate(ChannelManager.instance.currentChannelId, 1)
                    setResult(1000)
                    finish()
                }

                "stop_game_hangup_success" -> {
                    setResult(1000)
                    finish()
                }

                "event_game_start_failed" -> {
                    // Start and SDK-init failures do not finish the activity; the dialog offers
                    // retry, and its exit and cancel paths finish it instead.
                    showReconnectDialog("游戏启动失败，请尝试修复，如修复后依旧无法启动，请重新连接", true)
                }

                "event_sdk_init_failed" -> {
                    showReconnectDialog("游戏加载失败，请重新连接", true)
                }

                "event_check_User_Online" -> {

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the overlay after the base class has done its own teardown.
        gameOverlayView?.release()
    }
}
