/*
 * Shows a queue-waiting screen that takes a DispatchQueueInfo from its arguments and from later
 * pushes, renders adjusted wait counts, spins a center icon, and routes fast-play and quit taps.
 * Actions that leave the queue are not run directly: they are handed to the DialogListener as
 * lambdas, and the host decides when to run them. Pay entrances held by the view model either go
 * through that listener or open a web bottom dialog while the user stays queued. onDestroyView
 * dismisses the open dialogs, cancels the animation and drops the listener.
 */
package com.braberio.watermelon.main.ui.queue

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ClickUtils
import app.bar.PriviLioGameController
import app.bar.isGuest
import app.device.DeviceIdManager
import app.res.ColorRes
import app.res.StringRes
import app.router.openPayEntrance
import app.storage.UserManager
import com.braberio.watermelon.core.common.provider.IDispatchServiceProvider
import com.braberio.watermelon.core.common.provider.MainServiceProvider
import com.braberio.watermelon.core.model.dispatch.DispatchQueueInfo
import com.braberio.watermelon.main.databinding.DialogQueueBinding
import com.braberio.watermelon.main.ui.dialog.QueueQuitStayDialog
import org.json.JSONObject

class QueueDialog2 : HiltQueueFragment<DialogQueueBinding>() {

    companion object Factory {
        /**
         * The info is stored under "queue_info", the key onSetupView reads back; a null info is
         * stored as is and later ignored by updateQueueInfo.
         */
        fun newInstance(dispatchQueueInfo: DispatchQueueInfo?): QueueDialog2 {
            val dialog = QueueDialog2()
            val bundle = Bundle()
            bundle.putParcelable("queue_info", dispatchQueueInfo)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var queueInfo: DispatchQueueInfo? = null
    private var quitDialog: QueueQuitStayDialog? = null
    private val viewModel: QueueViewModel by viewModels()
    /**
     * Every call site uses a safe call, so once this is cleared in onDestroyView, exit and pay
     * actions routed through it do nothing.
     */
    private var dialogListener: DialogListener? = null

    /**
     * Subtracted from the server wait count before display; at its initial 0 the count is shown as
     * received.
     */
    private var waitNumOffset = 0

    interface DialogListener {
        fun onAction(action: () -> Unit)
    }

    fun setDialogListener(dialogListener: DialogListener) {
        this.dialogListener = dialogListener
    }

    private fun handlePayEntrance() {
        // Nothing happens when the view model holds no entrance. Kind 1 and any unlisted kind exit
        // dispatch and then open the entrance through the listener; kinds 2 and 3 keep the queue
        // and show the web bottom dialog instead.
        viewModel.payEntrance?.let { entrance ->
            when (entrance.payKind) {
                1 -> {
                    dialogListener?.onAction {
                        IDispatchServiceProvider.exitDispatch()
                        openPayEntrance(entrance)
                    }
                }
                2, 3 -> {
                    // While the fragment is detached, activity is null and no dialog is shown.
                    activity?.let { act ->
                        MainServiceProvider.showPayWebBottomDialog(
                            context = act,
                            payEntranceAppBean = entrance,
                            dismiss = { },
                            buySuccess = {
                                viewModel.refreshUserInfo()
                            },
                            infoCallback = { eventStr ->
                                val jsonObject = JSONObject(eventStr)
                                val cmd = jsonObject.optString("cmd")
                                if (cmd == "use_card") {
                                    // Of the info events, only cmd "use_card" refreshes user info,
                                    // the same as a purchase; events without that cmd are ignored.
                                    viewModel.refreshUserInfo()
                                }
                            }
                        )
                    }
                }
                else -> {
                    dialogListener?.onAction {
                        IDispatchServiceProvider.exitDispatch()
                        openPayEntrance(entrance)
                    }
                }
            }
        }
    }

    override fun onSetupView(view: View, savedInstanceState: Bundle?) {
        binding.btnExit.setOnClickListener { onExitClick(it) }
        updateQueueInfo(arguments?.getParcelable("queue_info"))
        // One full turn every 5000 ms, repeated until stopCenterAnimation.
        startCenterAnimation(5000)
        binding.btnFloat.visibility = View.GONE

        viewModel.getFastQueueAdvertisingSpaceState()

        ClickUtils.applyGlobalDebouncing(binding.layoutFastPlay, 200L) { onFastPlayClick(it) }
        // The ad acceleration button is only shown and wired when the device id manager is not
        // enabled.
        if (!DeviceIdManager.getInstance().isEnabled) {
            ClickUtils.applyGlobalDebouncing(binding.btnAdAcceleration, 200L) { onAdAccelerationClick(it) }
            binding.btnAdAcceleration.visibility = View.VISIBLE
        } else {
            binding.btnAdAcceleration.visibility = View.GONE
        }

        updateTitle()
        // Each login status emission retries dispatch and then re-picks the title for guest or
        // non-guest.
        viewModel.loginStatus.observe(viewLifecycleOwner) {
            IDispatchServiceProvider.retryDispatch()
            updateTitle()
        }
    }

    private fun updateTitle() {
        if (UserManager.userInfo?.isGuest() == true) {
            binding.tvTitle.text = "秒进队列"
            binding.tvTitle.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.white))
        } else {
            binding.tvTitle.text = "普通队列"
            binding.tvTitle.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.white))
        }
    }

    fun updateQueueInfo(dispatchQueueInfo: DispatchQueueInfo?) {
        val state = lifecycle.currentState
        // Pushes that arrive before the fragment is created or after it is destroyed are dropped.
        val isAlive = state != Lifecycle.State.INITIALIZED && state != Lifecycle.State.DESTROYED
        if (dispatchQueueInfo == null || !isAlive) return
        queueInfo = dispatchQueueInfo
        val waitNum = dispatchQueueInfo.waitNum
        // The shown count never drops below 1: with waitNum 0 and offset 0, "1" is shown; with
        // waitNum 7, "7".
        if (waitNum - waitNumOffset <= 0) {
            binding.tvQueueWaitNum.text = "1"
        } else {
            binding.tvQueueWaitNum.text = (waitNum - waitNumOffset).toString()
        }
        binding.tvQueueTotalNum.text = requireContext().getString(StringRes.queue_total_num, dispatchQueueInfo.totalNum)
        val waitFastQueueNum = dispatchQueueInfo.waitFastQueueNum
        binding.tvFastQueueCount.text = "${waitFastQueueNum}人排队中"
    }

    private fun onFastPlayClick(view: View) {
        // When OAID is supported, only a queue event is logged; otherwise the pay entrance flow
        // runs.
        if (DeviceIdManager.getInstance().isOaidSupported) {
            viewModel.logQueueEvent()
        } else {
            handlePayEntrance()
        }
    }

    private fun onAdAccelerationClick(view: View) {

    }

    private fun onExitClick(view: View) {
        showQuitDialog()
    }

    private fun showQuitDialog() {
        quitDialog = QueueQuitStayDialog.show(requireContext())
        // The first callback leaves the queue in three steps: exit dispatch, leave the controller
        // queue, then tell the view model. The second callback opens the pay entrance.
        quitDialog?.setCallbacks({
            dialogListener?.onAction {
                IDispatchServiceProvider.exitDispatch("exit_queue")
                PriviLioGameController.leaveQueue()
                viewModel.quitQueue(true)
            }
        }, {
            handlePayEntrance()
        })
    }

    private fun startCenterAnimation(durationMs: Long) {
        // Rotates from 0 to 359 degrees about the view's center, with linear speed so the loop has
        // no visible pause.
        val rotateAnimation = RotateAnimation(
            0f,
            359f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = LinearInterpolator()
            duration = durationMs
            repeatCount = Animation.INFINITE
            fillAfter = true
        }
        binding.ivQueueCenterNormalQueue2.animation = rotateAnimation
    }

    private fun stopCenterAnimation() {
        binding.ivQueueCenterNormalQueue2.animation?.cancel()
    }

    override fun onDestroyView() {
        // The quit dialog is dismissed only if it is still showing; the listener is cleared last,
        // after super.onDestroyView.
        quitDialog?.takeIf { it.isShow() }?.dismiss()
        MainServiceProvider.dismissPayWebBottomDialog()
        stopCenterAnimation()
        super.onDestroyView()
        dialogListener = null
    }
}
