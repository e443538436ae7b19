/*
 * Shows a centered, modal error popup with a message and a close button, built through XPopup.
 * show() builds and displays it. onCreate binds the layout and fills in the message. Closing only
 * dismisses the popup and logs.
 */
package com.braberio.watermelon.detail.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.braberio.watermelon.detail.LayoutRes
import com.braberio.watermelon.detail.databinding.DialogErrorBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.orhanobut.logger.Logger
import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
internal class ErrorDialog(
    context: Context,
    private val errorMessage: String
) : CenterPopupView(context) {
    /** 视图绑定 */
    private lateinit var binding: DialogErrorBinding


    companion object {

        /**
         * Touch outside and back press are both disabled, so the close button is the only way out.
         * The cast holds because asCustom is given an ErrorDialog.
         */
        fun show(context: Context, errorMessage: String): ErrorDialog {
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(ErrorDialog(context, errorMessage))
                .show() as ErrorDialog

        }
    }


    override fun onCreate() {
        // Binding must happen here, after XPopup has inflated popupImplView from getImplLayoutId.
        binding = DialogErrorBinding.bind(popupImplView)

        binding.tvDialogMessage.text = errorMessage

        // 关闭按钮
        binding.btnClose.setOnClickListener { onCloseClick(it) }
    }

    override fun getImplLayoutId(): Int = LayoutRes.dialog_error


    /**
     * 关闭点击处理
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onDismiss() {
        Logger.d("ErrorDialog onDismiss")
    }

}
