/*
 * Centered prompt popup with a title, a bounce text, a checkbox and cancel and confirm buttons.
 * onCreate copies title and bounceText into the layout and wires the buttons. Cancel just
 * dismisses, while confirm reads the checkbox and hands its state to callback once the popup has
 * closed.
 */
package com.braberio.watermelon.detail.ui.dialog

import android.annotation.SuppressLint
import android.view.View
import com.braberio.watermelon.detail.LayoutRes
import com.braberio.watermelon.detail.databinding.DialogGamePromptBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
internal class GameDetailPromptDialog protected constructor() : CenterPopupView(null) {

    private lateinit var binding: DialogGamePromptBinding

    private var title: String? = null

    private var bounceText: String? = null

    /**
     * Receives the checkbox state on confirm; it must be assigned before the sure button is
     * tapped, or the lateinit access throws.
     */
    private lateinit var callback: (Boolean) -> Unit

    companion object {

    }

    override fun onCreate() {
        binding = DialogGamePromptBinding.bind(popupImplView)

        binding.tvTitle.text = title
        binding.tvBounce.text = bounceText
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
        binding.btnSure.setOnClickListener { onSureClick(it) }
    }

    override fun getImplLayoutId(): Int = LayoutRes.dialog_game_prompt

    /**
     * 取消点击处理
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * 确定点击处理
     */
    private fun onSureClick(view: View) {
        // Read before dismissing, so the value reflects what the user saw when tapping.
        val isChecked = binding.checkBox.isChecked
        dismissWith {
            onConfirmAction(isChecked)
        }
    }

    private fun onConfirmAction(isChecked: Boolean) {
        callback(isChecked)
    }

}
