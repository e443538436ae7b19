/*
 * Shows a waiting-queue screen for a dispatch session: it displays the position, total and
 * fast-queue counts from a DispatchQueueInfo, spins a center icon, shows a banner ad, and offers
 * quit, fast-play and ad-acceleration actions. onViewReady reads the arguments, wires the buttons
 * and loads the banner, and that load also creates the adNative that the reward-ad acceleration
 * later reuses. accelerateMode, rewardValid and queueProgress are shared across the reward-ad
 * callbacks. Any action that leaves the queue is handed to dispatchListener, so the host decides
 * when it runs.
 */
package com.braberio.watermelon.main.ui.queue

import adlistener.DislikeCallbackAdapter
import adlistener.ExpressAdInteractionAdapter
import adlistener.RewardAdInteractionAdapter
import adlistener.RewardVideoAdListenerAdapter
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ClickUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.braberio.watermelon.channel.ChannelManager
import com.braberio.watermelon.core.base.ui.activity.BaseActivity
import com.braberio.watermelon.core.common.provider.IDispatchServiceProvider
import com.braberio.watermelon.core.common.provider.MainServiceProvider
import com.braberio.watermelon.core.model.dispatch.DispatchQueueInfo
import com.braberio.watermelon.core.res.R
import com.braberio.watermelon.main.databinding.DialogQueueBinding
import com.braberio.watermelon.main.ui.dialog.QueueQuitStayDialog
import dagger.hilt.android.AndroidEntryPoint
import helper.QueueStateHolder
import helper.QueueStayHelper
import helper.isQuickQueueVip
import com.orhanobut.logger.Logger
import navigation.CustomerServiceNavigator
import org.json.JSONObject
import user.UserManager
import com.hjq.toast.Toaster

@AndroidEntryPoint
class QueueFragment : Hilt_QueueFragment<DialogQueueBinding>() {

    /**
     * The fragment never runs the lambdas it passes here; the host does. If no listener is set,
     * exit and navigation actions are silently dropped.
     */
    fun interface DispatchActionListener {
        fun onAction(action: () -> Unit)
    }

    private val viewModel: QueueViewModel by viewModels()

    /**
     * Kept so onDestroyView can dismiss a dialog that is still showing.
     */
    private var quitDialog: QueueQuitStayDialog? = null

    /**
     * 模拟排队进度
     */
    private var queueProgress = 0

    /**
     * 0: 无加速 1： 增益卡加速 2: 广告加速
     */
    private var accelerateMode: Int = 0

    /**
     * 排队信息
     */
    private var queueInfo: DispatchQueueInfo? = null

    /**
     * Cleared in onDestroyView, so queue-exit actions requested after that do nothing.
     */
    private var dispatchListener: DispatchActionListener? = null


    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.btnExit.setOnClickListener {
            showQuitDialog()
        }

        // The key must match the one written in newInstance. A missing or null value makes
        // bindQueueInfo a no-op.
        val info = arguments?.getParcelable<DispatchQueueInfo>("queue_info")
        bindQueueInfo(info)

        // One full turn every 5000 ms, repeating forever.
        startCenterSpin(5000)
        binding.btnFloat.visibility = View.GONE


        viewModel.preloadNativeAd()
        // Debounced to 200 ms. Fast-play channels request fast play directly, while all others go
        // through the entry-guard flow in handleFastPlayClick.
        ClickUtils.applyGlobalDebouncing(binding.layoutFastPlay, 200L) { view ->
            if (ChannelManager.getInstance().isFastPlayChannel()) {
                viewModel.requestFastPlay()
            } else {
                handleFastPlayClick()
            }
        }
        // The acceleration click listener is only attached when ads are enabled, matching the
        // button's visibility.
        if (!ChannelManager.getInstance().isAdDisabled()) {
            ClickUtils.applyGlobalDebouncing(binding.btnAdAcceleration, 200L) {
                loadRewardAd()
            }
            binding.btnAdAcceleration.visibility = View.VISIBLE
        } else {
            binding.btnAdAcceleration.visibility = View.GONE
        }
        // Besides the banner, this call creates adNative, which loadRewardAd also uses; when ads
        // are disabled it returns early and adNative stays null.
        loadBannerAd()
        updateTitle()

        // On each refresh the dispatch is retried and the title is re-evaluated, because the
        // user's quick-queue VIP status may have changed.
        viewModel.refreshDispatchUi.observe(viewLifecycleOwner) {
            IDispatchServiceProvider.retryDispatch()
            updateTitle()
        }

    }

    /**
     * Exposes the acceleration mode to the host: 0 for none, 1 for card acceleration, 2 for ad
     * acceleration.
     */
    fun getAccelerateMode(): Int {
        return accelerateMode
    }

    fun setAccelerateMode(mode: Int) {
        accelerateMode = mode
    }

    fun setDialogListener(mDialogListener: DispatchActionListener) {
        dispatchListener = mDialogListener
    }

    /**
     * Only the text differs between the VIP and normal branches; both set the colour to white.
     */
    private fun updateTitle() {
        val userInfo = UserManager.getUser()
        if (userInfo?.isQuickQueueVip() == true) {
            binding.tvTitle.text = "秒进队列"
            binding.tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            binding.tvTitle.text = "普通队列"
            binding.tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    /**
     * 显示退出排队对话框
     */
    private fun showQuitDialog() {
        quitDialog = QueueQuitStayDialog.show(requireContext())
        // The quit steps run through the host in this order: exit the dispatch with reason
        // "exit_queue", reset the stay helper, clear the shared queue state, then call
        // viewModel.request(true). The "use fast queue" choice reuses the same path as the
        // fast-play button.
        quitDialog?.setCallbacks(quitQueue = {
            dispatchListener?.onAction {
                IDispatchServiceProvider.exitDispatch("exit_queue")
                QueueStayHelper.reset()
                QueueStateHolder.clear()
                viewModel.request(true)
            }
        }, userFastQueue = {
            handleFastPlayClick()
        })
    }

    /**
     * 开始旋转动画
     * @param duration 动画时长 (毫秒)
     */
    private fun startCenterSpin(duration: Long) {
        // The rotation pivots on the view's own center (0.5, 0.5 relative to itself).
        val rotate = RotateAnimation(
            0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.interpolator = LinearInterpolator()
        rotate.duration = duration
        rotate.repeatCount = Animation.INFINITE
        rotate.fillAfter = true
        binding.ivQueueCenterNormalQueue2.animation = rotate
    }

    /**
     * 停止旋转动画
     */
    private fun stopCenterSpin() {
        // The animation is cancelled only if one is attached, so calling this twice is harmless.
        if (binding.ivQueueCenterNormalQueue2.animation != null) {
            binding.ivQueueCenterNormalQueue2.animation?.cancel()
        }
    }

    private fun loadBannerAd() {
        if (ChannelManager.getInstance().isAdDisabled()) {
            return
        }
        binding.expressContainer.removeAllViews()

        // The banner is sized in dp from the screen width, with height = width × 0.43333334. For
        // example, a width of 360 dp gives a height of 156 dp.
        val sw = resources.displayMetrics.widthPixels
        val expectWidth = pxToDp(sw)
        val expectHeight = expectWidth * 0.43333334f

        // A new adNative replaces the previous one on every call.
        adNative = TTAdSdk.getAdManager().createAdNative(requireContext())
        val slot = AdSlot.Builder().setCodeId("BANNER_AD_CODE_ID") // banner 广告位id
            .setAdCount(1)
            .setExpressViewAcceptedSize(expectWidth, expectHeight).build()
        adNative?.loadBannerExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                if (lifecycle.currentState == Lifecycle.State.STARTED) {
                    binding.expressContainer.removeAllViews()
                }
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                if (ads.isNullOrEmpty()) return
                // If the view is already gone, every returned ad is destroyed and none is bound.
                if (this@QueueFragment.view == null) {
                    ads.forEach { it.destroy() }
                    return
                }
                // The previous banner is destroyed before being replaced, so only one express ad
                // is held at a time.
                expressAd?.destroy()
                expressAd = ads.first()
                // The carousel interval is 30 × 1000 = 30000 ms.
                expressAd?.setSlideIntervalTime(30 * 1000)
                // The listeners are bound before render() so that onRenderSuccess reaches the
                // container.
                expressAd!!.bindExpressAd()
                expressAd?.render()
            }
        })
    }

    /**
     * A successful render replaces the container's contents with the ad view, and picking a
     * dislike reason empties the container.
     */
    private fun TTNativeExpressAd.bindExpressAd() {
        setExpressInteractionListener(object : ExpressAdInteractionAdapter() {
            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                binding.expressContainer.removeAllViews()
                binding.expressContainer.addView(view)
            }
        })
        setDislikeCallback(activity, object : DislikeCallbackAdapter() {
            override fun onSelected(p0: Int, p1: String?, p2: Boolean) {
                binding.expressContainer.removeAllViews()
            }
        })

    }

    /**
     * Owned by the fragment and destroyed both when it is replaced and in onDestroyView.
     */
    private var expressAd: TTNativeExpressAd? = null
    private var adNative: TTAdNative? = null

    /**
     * Reset to false in onAdShow, set by onRewardArrived, and read in onAdClose to decide whether
     * acceleration is granted.
     */
    private var rewardValid = false

    /**
     * 加载激励广告
     */
    private fun loadRewardAd() {
        (activity as? BaseActivity)?.showLoading()
        // The mode is fixed before the ad loads. A silent subscription check selects card mode 1
        // and raises the card-accelerating flag; otherwise the queue state is cleared and mode 2
        // is used. Each failure path undoes this: mode 1 lowers the flag, mode 2 reconnects the
        // dispatch, and the mode returns to 0.
        if (viewModel.checkSubscriptionSilently()) {
            viewModel.setCardAccelerating(true)
            accelerateMode = 1
        } else {
            QueueStateHolder.clear()
            accelerateMode = 2
        }
        val adSlot =
            AdSlot.Builder().setCodeId("REWARD_AD_CODE_ID") // 广告位id
                .setAdLoadType(TTAdLoadType.LOAD).build()
        adNative?.loadRewardVideoAd(adSlot, object : RewardVideoAdListenerAdapter() {
            override fun onError(code: Int, message: String) {
                Logger.e("loadRewardVideoAd code: $code message: $message")
                Toaster.show("广告获取失败,加速失败")
                (activity as? BaseActivity)?.hideLoading()
                if (accelerateMode == 1) {
                    viewModel.setCardAccelerating(false)
                } else if (accelerateMode == 2) {
                    IDispatchServiceProvider.reconnectDispatch()
                }
                accelerateMode = 0
            }

            // The ad is shown as soon as it is cached, with its interaction listener bound first.
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                ad?.let {
                    bindRewardAd(it)
                    it.showRewardVideoAd(activity)
                }
            }
        })

    }

    /**
     * If there is no entry guard, the click does nothing.
     */
    private fun handleFastPlayClick() {
        val entryGuard = viewModel.getColdStartEntryGuard()
        if (entryGuard == null) {
            return
        }
        // States 1 and any unknown value both exit the dispatch and open customer service through
        // the host; states 2 and 3 show the pay dialog instead.
        when (entryGuard.entryState) {
            1 -> {
                dispatchListener?.onAction {
                    IDispatchServiceProvider.exitDispatch()
                    QueueStateHolder.clear()
                    CustomerServiceNavigator.open(entryGuard)
                }
            }

            2, 3 -> {
                // Checked first because requireActivity() throws once the fragment is detached.
                if (activity == null) {
                    return
                }
                // After a successful payment, or a JS bridge message whose cmd is "use_card", the
                // entry guard is re-checked against the local subscription.
                MainServiceProvider.showPayWebBottomDialog(
                    activity = requireActivity(),
                    entryInfo = entryGuard,
                    onContactClick = {},
                    onPaySuccess = {
                        viewModel.checkAndOpenEntryGuardWithLocalSub()
                    },
                    onJsBridge = { params ->
                        // 处理 use_card 桥接命令
                        val jsonObj = JSONObject(params)
                        if (jsonObj.optString("cmd") == "use_card") {
                            viewModel.checkAndOpenEntryGuardWithLocalSub()
                        }
                    }
                )
            }

            else -> {
                dispatchListener?.onAction {
                    IDispatchServiceProvider.exitDispatch()
                    QueueStateHolder.clear()
                    CustomerServiceNavigator.open(entryGuard)
                }
            }
        }
    }

    /**
     * The expected order is onAdShow, then optionally onRewardArrived, then onAdClose.
     */
    private fun bindRewardAd(ad: TTRewardVideoAd) {
        ad.setRewardAdInteractionListener(object : RewardAdInteractionAdapter() {
            override fun onAdShow() {
                rewardValid = false
                (activity as? BaseActivity)?.hideLoading()
            }

            override fun onAdClose() {
                // With no valid reward, the mode-specific state is restored exactly as on a load
                // error, and no progress is added.
                if (!rewardValid) {
                    if (accelerateMode == 1) {
                        viewModel.setCardAccelerating(false)
                    } else if (accelerateMode == 2) {
                        IDispatchServiceProvider.reconnectDispatch()
                    }
                    accelerateMode = 0
                    return
                }
                // A random step from 2 to 5 (inclusive) advances only the locally simulated
                // progress.
                val targetStep = (2..5).random()
                queueProgress += targetStep

                // For example, with position 10 and progress 7, 10 − 7 = 3 ≥ 0, so the step count
                // is shown; with progress 12 the result is −2, so the generic message is shown. A
                // null queueInfo counts as 0, so the generic message appears.
                if ((queueInfo?.queuePosition ?: 0) - queueProgress >= 0) {
                    Toaster.show("广告加速成功, 前进${targetStep}名")
                } else {
                    Toaster.show("广告加速成功")
                }

                // In card mode the flag is lowered before the acceleration is applied. In ad mode
                // the dispatch is reconnected.
                if (accelerateMode == 1) {
                    viewModel.setCardAccelerating(false)
                    viewModel.applyCardAcceleration()
                } else if (accelerateMode == 2) {
                    IDispatchServiceProvider.reconnectDispatch()
                }
                accelerateMode = 0
            }

            override fun onRewardArrived(
                isRewardValid: Boolean,
                rewardType: Int,
                extra: Bundle?
            ) {
                Logger.d("onRewardArrived isRewardValid: $isRewardValid")
                rewardValid = isRewardValid
            }
        })
    }

    /**
     * Public so the host can push updates. The update is ignored when info is null or the
     * lifecycle is INITIALIZED or DESTROYED, and queueInfo is stored only when it is applied.
     */
    fun bindQueueInfo(info: DispatchQueueInfo?) {
        val state = lifecycle.currentState
        if (info != null && state != Lifecycle.State.INITIALIZED && state != Lifecycle.State.DESTROYED) {
            this.queueInfo = info
            val queueNum = info.queuePosition

            // 排队人数
            val about = if (queueNum - queueProgress <= 0) "1" else (queueNum - queueProgress)
            // The wait count is position − progress, shown as "1" when that is ≤ 0. For example,
            // 10 − 4 shows 6, and 3 − 5 shows 1.
            binding.tvQueueWaitNum.text = "$about"

            val total = info.totalCount
            binding.tvQueueTotalNum.text = requireContext().getString(R.string.queue_total_num, total)

            val count = info.fastQueueCount
            binding.tvFastQueueCount.text = "${count}人排队中"
        }
    }

    /**
     * The dialogs and the spin are torn down before super; the listener and the ads are released
     * afterwards, so later acceleration clicks find adNative null.
     */
    override fun onDestroyView() {
        if (quitDialog?.isShow() == true) {
            quitDialog?.dismiss()
        }
        MainServiceProvider.dismissPayWebBottomDialog()
        stopCenterSpin()
        super.onDestroyView()
        dispatchListener = null
        expressAd?.destroy()
        expressAd = null
        adNative = null
    }

    companion object {
        /**
         * The info is stored under "queue_info", the key onViewReady reads. A null value is
         * allowed and leaves the counts unset.
         */
        fun newInstance(dispatchQueueInfo: DispatchQueueInfo?): QueueFragment {
            val fragment = QueueFragment()
            val args = Bundle()
            args.putParcelable("queue_info", dispatchQueueInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
