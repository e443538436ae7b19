/*
 * Hosts a streamed game session: it adds an HmcpFragment to the container, has the view model
 * start and load the game, and shows a floating overlay whose callbacks go to the view model or
 * open dialog fragments. Game data observed from the view model sets the touch or mouse control
 * mode. Input events from the base class go to the fragment, and remote stream stats go to the
 * overlay on the main thread. Lifecycle callbacks are forwarded to the video view from SurFace
 * before the base class handles them.
 */
package com.braberio.watermelon.control

import com.braberio.watermelon.core.base.ui.activity.BaseControlActivity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.braberio.watermelon.control.databinding.ActivityHaimayunBinding
import com.braberio.watermelon.control.ui.fragment.OffMachineSettlementFragment
import com.braberio.watermelon.control.ui.fragment.OperationSettingsFragment
import com.braberio.watermelon.control.ui.fragment.hmcp.HmcpFragment
import com.braberio.watermelon.control.utils.GameOverlayView
import com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel
import com.braberio.watermelon.core.model.Game
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.jessyan.autosize.AutoSizeCompat
import event.EventType
import video.SurFace
import com.orhanobut.logger.Logger

@AndroidEntryPoint
@Route(path = "/control/haimayun")
class PrivilinActivity :
    BaseControlActivity<ActivityHaimayunBinding>() {

    private val viewModel: KaoPuYunActivityViewModel by viewModels<KaoPuYunActivityViewModel>()

    /**
     * Assigned in initView; calling sendInputEvent before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hmcpFragment: HmcpFragment
    /**
     * Stays null until initFloatView runs, so the safe calls on it do nothing before then.
     */
    private var floatView: GameOverlayView? = null

    /**
     * controlMode 0 passes touchMode and 1 passes mouseMode, each defaulting to 0 when null; any
     * other controlMode changes nothing. For example, controlMode 1 with a null mouseMode calls
     * setMode(0, 1).
     */
    private fun applyGameSettings(game: Game) {
        val touchMode = game.touchMode ?: 0
        val mouseMode = game.mouseMode ?: 0
        val controlMode = game.controlMode
        when (controlMode) {
            0 -> {
                viewModel.setMode(touchMode, controlMode)
            }

            1 -> {
                viewModel.setMode(mouseMode, controlMode)
            }
        }
    }

    private fun initFloatView() {
        floatView = GameOverlayView(
            this@PrivilinActivity, binding.content,
            object : GameOverlayView.Listener{
                override fun onKeyboardClick() {
                    viewModel.postSettingEvent(EventType.EVENT_SHOW_INPUT_FULL_KEYBOARD)
                }

                // Shows the settlement dialog; only its confirm callback logs the device out.
                override fun leaveTemporarily() {
                    OffMachineSettlementFragment.newInstance()
                        .apply {
                            setDialogListener(object : OffMachineSettlementFragment.DialogListener {
                                override fun onConfirm() {
                                    // Collected beans are only logged; the session ends from the
                                    // lambda passed to logout, which receives an error code.
                                    this@PrivilinActivity.lifecycleScope.launch {
                                        viewModel.logout{ errorCode ->
                                            Logger.d("logoutDevice errorCode: $errorCode")
                                            runBlocking {
                                                // The result code 998 is handed back to whichever
                                                // caller started this activity for a result.
                                                setResult(998)
                                                finish()
                                            }
                                        }.collect { bean ->
                                            Logger.d("logoutDevice code: ${bean.code}")
                                        }

                                    }
                                }
                            })
                        }
                        .show(supportFragmentManager, OffMachineSettlementFragment.tag)
                }

                // The settings dialog is tagged with its class's simple name.
                override fun onSettingsClick() {
                    OperationSettingsFragment.newInstance()
                        .show(supportFragmentManager, OperationSettingsFragment::class.java.simpleName)
                }

                override fun onExitClick(context: Context) {
                    viewModel.exit()
                }

                override fun onMouseModeOn() {

                }

                override fun onMouseModeOff() {

                }
            }
        ).apply {
            show()
        }
    }

    /**
     * Makes the overlay visible and lets it float; does nothing if the overlay has not been
     * created yet.
     */
    override fun showFloatView() {
        floatView?.setVisible(true)
        floatView?.setFloatingEnabled(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        hmcpFragment = HmcpFragment.newInstance()
        // Adds the streaming fragment with reordering allowed, so the fragment manager may
        // optimise the order of operations within this transaction.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(R.id.fragment_container_view, hmcpFragment)
        }
        viewModel.startGame()
        viewModel.loadGame()
        initFloatView()
        // Observed with this activity as lifecycle owner, so the settings are re-applied for each
        // new game value while the activity is active.
        viewModel.game.observe(this) { game ->
            applyGameSettings(game)
        }
    }

    override fun sendInputEvent(inputEvent: String, inputValue: String) {
        hmcpFragment.handleInputEvent(inputEvent, inputValue)
    }

    override fun setRemoteInfo(fps: String, rtt: String, bytesReceivedOnLine: Long) {
        // Dispatched to Main so the overlay views are updated on the UI thread, whatever thread
        // reports the stats.
        lifecycleScope.launch(Dispatchers.Main) {
            // Non-numeric strings become 0, so fps "60" and rtt "n/a" give updateStats(60, bytes ×
            // 1000) and updateDelay(0).
            floatView?.updateStats(fps.toIntOrNull() ?: 0, bytesReceivedOnLine * 1000)
            floatView?.updateDelay(rtt.toIntOrNull() ?: 0)
        }
    }

    /**
     * Density is re-applied on every main-thread call, so the adapted value is in force again
     * after anything else resets it. Calls from other threads get the resources unadapted. The
     * design width is 667 or 360 depending on ScreenUtils.isLandscape().
     */
    override fun getResources(): Resources {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (ScreenUtils.isLandscape()) {
                AutoSizeCompat.autoConvertDensity(super.getResources(),667f, true)
            } else {
                AutoSizeCompat.autoConvertDensity(super.getResources(), 360f, true)
            }
        }
        return super.getResources()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The overlay is released after the base class has finished its own teardown.
        floatView?.release()
    }

    /**
     * Each lifecycle override notifies the SurFace video view, when one exists, before calling
     * super; a null view just skips the notification.
     */
    override fun onPause() {
        SurFace.getVideoView()?.onPause()
        super.onPause()

    }

    override fun onRestart() {
        SurFace.getVideoView()?.onRestart(1000)
        super.onRestart()

    }

    override fun onResume() {
        SurFace.getVideoView()?.onResume()
        super.onResume()

    }

    override fun onStart() {
        SurFace.getVideoView()?.onStart()
        super.onStart()

    }

    override fun onStop() {
        SurFace.getVideoView()?.onStop()
        super.onStop()

    }
}
