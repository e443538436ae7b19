/*
 * Shows a dialog saying the user's play time is too short to start a game, and offers a way to top
 * up. show() hands configure() a DialogCallback that supplies the layout, theme and window colour,
 * and binds the views once the content view exists. onCreate creates and refreshes the view model,
 * and the pay button reads it only when clicked. The navigation bar colour is set both in
 * configureWindow and again in onStart.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.device.DeviceIdManager
import app.res.ColorRes
import app.res.StyleRes
import app.router.openPayEntrance
import app.router.openRecharge
import com.braberio.watermelon.core.base.ui.dialog.BaseDialogFragment
import com.braberio.watermelon.core.base.ui.dialog.DialogCallback
import com.braberio.watermelon.detail.DrawableRes
import com.braberio.watermelon.detail.LayoutRes
import com.braberio.watermelon.detail.databinding.DialogInsufficientBalanceNormalBinding
import com.braberio.watermelon.game.detail.ui.dialog.InsufficientBalanceViewModel

class InsufficientBalanceDialog : HiltDialogFragment() {
  private lateinit var binding: DialogInsufficientBalanceNormalBinding
  private lateinit var viewModel: InsufficientBalanceViewModel

  fun show(context: Context): BaseDialogFragment {
    super.configure(context, object : DialogCallback {
      override fun getLayoutId(): Int {
        return LayoutRes.dialog_insufficient_balance_normal
      }

      override fun getThemeResId(): Int {
        return StyleRes.CommonContentDialogStyle
      }

      override fun configureWindow(window: Window?) {
        window?.navigationBarColor = ContextCompat.getColor(context, ColorRes.white)
      }

      override fun onDialogViewCreated(
        dialog: BaseDialogFragment,
        contentView: View
      ) {
        // Tapping outside does not close the dialog, so the cancel and pay buttons are the usual
        // ways out.
        dialog.dialog?.setCanceledOnTouchOutside(false)
        binding = DialogInsufficientBalanceNormalBinding.bind(contentView)
        binding.tvDialogTitle.text = "游戏时长不足"
        val sp = SpannableStringBuilder()
        sp.append("因你的游戏时长不足1分钟\n无法启动游戏")
        // The colour span runs from just after the newline to the end, so only the second line of
        // the message is tinted. Because the range is INCLUSIVE_INCLUSIVE, text inserted at either
        // edge also takes the colour.
        val index = sp.indexOf("\n")

        sp.setSpan(
          ForegroundColorSpan(context.getColor(ColorRes.color_d19626)),
          index + 1,
          sp.length,
          Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvDialogMsg.text = sp

        binding.btnCancel.setOnClickListener {
          this@InsufficientBalanceDialog.dismiss()
        }

        // Only a pay entrance whose payKind is 1 opens the pay entrance screen. A null entrance,
        // or any other payKind, falls back to the recharge screen with the device's OAID support
        // flag. Either way the dialog then dismisses.
        binding.btnToPay.setOnClickListener { _ ->
          val payEntrance = viewModel.getPayEntrance()
          if (payEntrance != null) {
            if (payEntrance.payKind == 1) {
              openPayEntrance(payEntrance)
            } else {
              openRecharge(DeviceIdManager.getInstance().isOaidSupported())
            }
          } else {
            openRecharge(DeviceIdManager.getInstance().isOaidSupported())
          }
          this@InsufficientBalanceDialog.dismiss()
        }

        binding.tvPositiveBtn.text = "立即充值"

        binding.ivDialogImg.setImageResource(DrawableRes.img_dialog_insufficient_balance)
      }

      override fun onDialogDismiss(dialog: BaseDialogFragment) {

      }

      override fun onDialogCancel(dialog: BaseDialogFragment) {

      }
    })

    return this
  }

  override fun onStart() {
    super.onStart()

    // This sets the colour again once the dialog window exists, using the fragment's own context.
    dialog?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), ColorRes.white)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The view model is scoped to this fragment. refresh() runs once per creation, before any pay
    // click can call getPayEntrance().
    viewModel = ViewModelProvider(this)[InsufficientBalanceViewModel::class.java]
    viewModel.refresh()
  }
}
