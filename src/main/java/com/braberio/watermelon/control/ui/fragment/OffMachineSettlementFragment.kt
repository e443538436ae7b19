/*
 * Shows a modal settlement dialog that, on setup, fetches the user's account details and fills in
 * the remaining play time and day-card expiry labels. Cancel only dismisses it, while confirm
 * dismisses it and then notifies the listener set through setDialogListener. The listener is
 * cleared when the view is destroyed, so it must be set again for each new view.
 */
package com.braberio.watermelon.control.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.braberio.watermelon.control.databinding.DialogOffMachineSettlementBinding
import com.braberio.watermelon.control.viewmodel.OperationSettingsViewModel
import com.braberio.watermelon.core.model.login.UserInfo
import app.device.DeviceIdManager
import app.storage.TokenStore
import com.orhanobut.logger.Logger
import com.hjq.toast.Toaster
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class OffMachineSettlementFragment : Hilt_OffMachineSettlementFragment<DialogOffMachineSettlementBinding>() {

    private val viewModel: OperationSettingsViewModel by viewModels()
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private var dialogListener: DialogListener? = null

    override fun onSetupView(view: View, savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(false)

        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.confirm.setOnClickListener {
            dismiss()
            dialogListener?.onConfirm()
        }

        timeFormat.timeZone = TimeZone.getTimeZone("UTC")

        // 请求获取用户信息，失败时忽略异常
        lifecycleScope.launch {
            // When isOaidSupported returns true the lookup is skipped entirely and both labels
            // keep their layout text.
            if (DeviceIdManager.getInstance().isOaidSupported()) return@launch
            Logger.d("OffMachineSettlementFragment getUserDetail")
            // The login flow is collected for as long as it emits, so each UserInfo it sends
            // rewrites both labels.
            runCatching {
                viewModel.login(
                    TokenStore.getTokenInfo()!!,
                    onError = { message ->
                        Toaster.show(message)
                    }
                ).collect { userInfo: UserInfo ->
                    Logger.d("gameDetail: 下机：getUserInfo: $userInfo")
                    binding.leftDur.text = "游戏剩余时长：${formatMinutes(userInfo.duration)}"
                    binding.leftDayCard.text = "游戏天卡：${formatExpireTime(userInfo.expires)}"
                }
            }
        }
    }

    /**
     * Takes an epoch time in milliseconds and reports only the largest whole unit left, for
     * example a 90,000,000 ms gap gives 1 day and a 7,200,000 ms gap gives 2 hours.
     */
    fun formatExpireTime(expireTime: Long): String {
        val current = System.currentTimeMillis()
        val diff = expireTime - current

        if (diff <= 0) return "已过期"

        val oneDay = 24 * 60 * 60 * 1000L
        val oneHour = 60 * 60 * 1000L

        val days = diff / oneDay
        val hours = (diff % oneDay) / oneHour

        return when {
            days >= 1 -> "还剩${days}天"
            hours >= 1 -> "还剩${hours}小时"
            else -> "不足1小时"
        }
    }

    /**
     * Splits minutes into hours and remainder, so 125 gives 2 hours 5 minutes and 45 gives just 45
     * minutes.
     */
    fun formatMinutes(minutes: Int): String {
        val h = minutes / 60
        val m = minutes % 60
        return if (h > 0) "${h}小时${m}分钟" else "${m}分钟"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialogListener = null
    }

    fun setDialogListener(listener: DialogListener) {
        dialogListener = listener
    }

    interface DialogListener {
        fun onConfirm()
    }

    companion object {
        val TAG: String = OffMachineSettlementFragment::class.java.simpleName

        /**
         * Read-only alias that returns the same class-name string as TAG.
         */
        val tag: String get() = TAG

        fun newInstance(): OffMachineSettlementFragment = OffMachineSettlementFragment()
    }
}
