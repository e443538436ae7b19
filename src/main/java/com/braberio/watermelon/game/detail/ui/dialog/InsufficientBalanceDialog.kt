/*
 * Shows the insufficient-balance dialog, telling the user their play time is under one minute,
 * with a cancel button and a recharge button. onCreate obtains InsufficientBalanceViewModel and
 * calls refresh on it. configure hands the base dialog a callback that supplies the layout, theme,
 * window setup and view binding, and returns the dialog itself for chaining. When the recharge
 * button is pressed, it reads the pay entrance from the view model to choose between the recharge
 * page and customer service.
 */
package com.braberio.watermelon.game.detail.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.braberio.watermelon.channel.ChannelManager
import com.braberio.watermelon.core.base.ui.dialog.BaseDialogFragment
import com.braberio.watermelon.core.base.ui.dialog.DialogCallback
import com.braberio.watermelon.detail.R.layout
import com.braberio.watermelon.detail.R.mipmap
import com.braberio.watermelon.detail.databinding.DialogInsufficientBalanceNormalBinding
import navigation.CustomerServiceNavigator

class InsufficientBalanceDialog : Hilt_InsufficientBalanceDialog() {

    /**
     * Assigned only in onDialogViewCreated; since it is lateinit, reading it before the content
     * view is created throws.
     */
    private lateinit var binding: DialogInsufficientBalanceNormalBinding

    private lateinit var viewModel: InsufficientBalanceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so it survives configuration changes along with it; refresh
        // runs on each creation, before any button can be pressed.
        viewModel = ViewModelProvider(this)[InsufficientBalanceViewModel::class.java]
        viewModel.refresh()
    }

    fun configure(context: Context): BaseDialogFragment {
        super.configure(context, object : DialogCallback {
            override fun onDialogViewCreated(dialog: BaseDialogFragment, contentView: View) {
                // 设置点击空白处不关闭 dialog
                dialog.dialog?.setCanceledOnTouchOutside(false)
                this@InsufficientBalanceDialog.binding =
                    DialogInsufficientBalanceNormalBinding.bind(contentView)
                binding.run {
                    //弹窗标题
                    tvDialogTitle.text = "游戏时长不足"

                    //弹窗描述
                    val spannableString = SpannableStringBuilder()
                    spannableString.append("因你的游戏时长不足1分钟\n无法启动游戏")
                    // Colors only the second line: the newline sits at index 12, so start is 13
                    // and the span runs to the length of 19, covering the six characters after the
                    // break.
                    val start = spannableString.indexOf("\n") + 1
                    spannableString.setSpan(
                        ForegroundColorSpan(context.getColor(com.braberio.watermelon.core.res.R.color.color_d19626)),
                        start,
                        spannableString.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    tvDialogMsg.text = spannableString

                    //取消按钮
                    btnCancel.setOnClickListener {
                        dismiss()
                    }

                    //去充值按钮
                    btnToPay.setOnClickListener {
                        // The entrance is read at click time, so it reflects whatever refresh has
                        // loaded by then; a null entrance or any payType other than 1 opens
                        // customer service for the current channel.
                        val payEntranceAppBean = viewModel.getPayEntrance()
                        if (payEntranceAppBean != null) {
                            if (payEntranceAppBean.getPayType() == 1) {
                                CustomerServiceNavigator.openRecharge(payEntranceAppBean)
                            } else {
                                CustomerServiceNavigator.openCustomerService(
                                    ChannelManager.getInstance().getChannel()
                                )
                            }
                        } else {
                            CustomerServiceNavigator.openCustomerService(
                                ChannelManager.getInstance().getChannel()
                            )
                        }
                        // Dismissal follows navigation in every branch, so the dialog never stays
                        // open after a recharge tap.
                        dismiss()
                    }

                    //充值按钮文字
                    tvPositiveBtn.text = "立即充值"
                    //弹窗图片
                    ivDialogImg.setImageResource(mipmap.img_dialog_insufficient_balance)
                }
            }

            // The navigation bar color is also set in onStart, so the white bar is applied through
            // both paths.
            override fun configureWindow(window: Window?) {
                // 设置导航栏颜色
                window?.navigationBarColor =
                    ContextCompat.getColor(context, com.braberio.watermelon.core.res.R.color.white)
            }

            // Cancel and dismiss need no extra handling here.
            override fun onDialogCancel(dialog: BaseDialogFragment) {
            }

            override fun onDialogDismiss(dialog: BaseDialogFragment) {
            }

            override fun getLayoutId(): Int {
                return layout.dialog_insufficient_balance_normal
            }

            override fun getThemeResId(): Int {
                return com.braberio.watermelon.core.res.R.style.CommonContentDialogStyle
            }

        })
        // Returns this same instance so the configured dialog can be used directly in a call
        // chain.
        return this
    }

    override fun onStart() {
        super.onStart()
        // dialog and its window may be null, so the safe calls skip the color when no window
        // exists.
        val window = dialog?.window
        // 设置导航栏颜色
        window?.navigationBarColor =
            ContextCompat.getColor(requireContext(), com.braberio.watermelon.core.res.R.color.white)
    }
}
